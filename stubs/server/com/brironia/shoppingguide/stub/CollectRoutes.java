/*
 * Part of the stand-in shop server: the favourites routes. Each user's collected goods are kept under
 * collect_goods.<token> (the token is the user name the stand-in login stores): "collect/list"
 * answers them, "collect/delete" removes the goods whose comma-separated "ids" are given, for good.
 * A request without a token is answered 404.
 */
package com.brironia.shoppingguide.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class CollectRoutes {
    private CollectRoutes() {
    }

    static void register(ShopServer server) {
        server.route("collect/list", params -> goods(server, params));
        server.route("collect/delete", params -> {
            JsonArray goods = goods(server, params);
            List<String> ids = Arrays.asList(params.getOrDefault("ids", "").split(","));
            int before = goods.size();
            for (Iterator<JsonElement> it = goods.iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().getAsJsonObject().get("id").getAsString())) {
                    it.remove();
                }
            }
            return new JsonPrimitive(before - goods.size());
        });
    }

    /** The user's goods; a user without any gets an empty list. */
    private static JsonArray goods(ShopServer server, Map<String, String> params) {
        String token = params.get("token");
        if (token == null || token.isEmpty()) {
            throw new ShopServer.NotFound("not logged in");
        }
        JsonObject users = server.data("collect_goods").getAsJsonObject();
        if (!users.has(token)) {
            users.add(token, new JsonArray());
        }
        return users.getAsJsonArray(token);
    }
}
