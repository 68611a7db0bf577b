/*
 * Part of the stand-in shop server: the category route, answered from "categories" in
 * stubs/data/category.json.
 */
package com.brironia.shoppingguide.stub;

public final class CategoryRoutes {
    private CategoryRoutes() {
    }

    static void register(ShopServer server) {
        // r=list/cates: every level-1 category with its level-2 categories.
        server.route("list/cates", params -> server.data("categories"));
    }
}
