/*
 * Stand-in server routes for goods detail and share, answered from the "goods" table of
 * stubs/data/detail.json (looked up by id; a missing id answers 404).
 */
package com.brironia.shoppingguide.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DetailRoutes {
    private DetailRoutes() {
    }

    static void register(ShopServer server) {
        // The goods with its hot-sale ids replaced by those goods, and itself again as share data.
        server.route("goods/detail", params -> {
            JsonObject goods = find(server, params.get("id")).deepCopy();
            JsonArray hot = new JsonArray();
            if (goods.has("hot_sale")) {
                for (JsonElement id : goods.getAsJsonArray("hot_sale")) {
                    hot.add(find(server, id.getAsString()));
                }
            }
            JsonObject hotSale = new JsonObject();
            hotSale.add("goodsList", hot);
            goods.add("hot_sale", hotSale);
            goods.add("share", find(server, params.get("id")));
            return goods;
        });
        server.route("goods/share_link", params -> {
            JsonElement link = find(server, params.get("id")).get("share_link");
            if (link == null) {
                throw new ShopServer.NotFound("no share link for goods " + params.get("id"));
            }
            return link;
        });
    }

    static JsonObject find(ShopServer server, String id) {
        for (JsonElement goods : server.data("goods").getAsJsonArray()) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                return goods.getAsJsonObject();
            }
        }
        throw new ShopServer.NotFound("no goods " + id);
    }
}
