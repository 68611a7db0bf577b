/*
 * Part of the stand-in shop server: the 9.9 gather routes, from the keys nine_navigation, nine_tabs, nine_modules
 * (a tab's modules, their goods named by id) and nine_goods (each in the gather its "gather" names).
 */
package com.brironia.shoppingguide.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class NineRoutes {
    static void register(ShopServer server) {
        server.route("nine/navigation", params -> server.data("nine_navigation"));
        server.route("nine/tabs", params -> server.data("nine_tabs"));
        server.route("nine/modules", params -> {
            JsonElement modules = server.data("nine_modules").getAsJsonObject().get(params.get("tab"));
            if (modules == null) {
                throw new ShopServer.NotFound("no tab " + params.get("tab"));
            }
            JsonArray answer = new JsonArray();
            for (JsonElement element : modules.getAsJsonArray()) {
                JsonObject module = element.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement id : module.remove("goods").getAsJsonArray()) {
                    list.add(goods(server, "id", id.getAsString()).get(0));
                }
                module.add("list", list);
                answer.add(module);
            }
            return answer;
        });
        server.route("nine/gather", params -> ShopServer.page(goods(server, "gather", params.get("tag")), params));
    }

    /** The goods whose field has the value. */
    private static JsonArray goods(ShopServer server, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement goods : server.data("nine_goods").getAsJsonArray()) {
            if (value.equals(goods.getAsJsonObject().get(field).getAsString())) {
                found.add(goods);
            }
        }
        return found;
    }
}
