/*
 * Part of the stand-in shop server: the routes for the start and the home page: index config, user state (per
 * token), home tabs, hot words, strategy, float ad and each feed tab's goods pages.
 */
package com.brironia.shoppingguide.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {
    static void register(ShopServer server) {
        server.route("index/config", params -> server.data("homeIndexConfig"));
        server.route("index/user_state", params -> {
            JsonObject users = server.data("homeUserState").getAsJsonObject();
            JsonElement user = users.get(params.getOrDefault("token", ""));
            return user != null ? user : users.get("guest");
        });
        server.route("home/tabs", params -> server.data("homeTabs"));
        server.route("home/hot_words", params -> server.data("homeHotWords"));
        server.route("home/strategy", params -> server.data("homeStrategy"));
        server.route("home/float_ad", params -> server.data("homeFloatAd"));
        // the feed tab named by "page_id", sorted by "sort", with the goods named by "jump" (a push's) first
        server.route("home/goods", params -> {
            JsonObject tab = server.data("homeGoods").getAsJsonObject().getAsJsonObject(params.get("page_id"));
            if (tab == null) {
                throw new ShopServer.NotFound("no feed tab " + params.get("page_id"));
            }
            JsonArray goods = tab.getAsJsonArray(params.getOrDefault("sort", "picked"));
            JsonArray ordered = new JsonArray();
            for (JsonElement item : goods) {
                if (item.getAsJsonObject().get("id").getAsString().equals(params.get("jump"))) {
                    ordered.add(item);
                }
            }
            for (JsonElement item : goods) {
                if (!ordered.contains(item)) {
                    ordered.add(item);
                }
            }
            return ShopServer.page(ordered, params);
        });
    }
}
