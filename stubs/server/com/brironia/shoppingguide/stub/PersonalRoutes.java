/*
 * Part of the stand-in shop server: the personal centre's routes, the user's info by token (a name
 * not in the data is a new user with no points) and the configured modules.
 */
package com.brironia.shoppingguide.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PersonalRoutes {
    private PersonalRoutes() {
    }

    static void register(ShopServer server) {
        server.route("personal/user_info", params -> {
            String token = params.get("token");
            if (token == null || token.isEmpty()) {
                throw new ShopServer.NotFound("not logged in");
            }
            JsonElement user = server.data("personalUsers").getAsJsonObject().get(token);
            if (user != null) {
                return user;
            }
            JsonObject fresh = new JsonObject();
            fresh.addProperty("name", token);
            fresh.addProperty("signed", false);
            fresh.addProperty("point", 0);
            fresh.addProperty("estimate_this_month", "0.00");
            fresh.addProperty("estimate_last_month", "0.00");
            return fresh;
        });
        server.route("personal/modules", params -> server.data("personalModules"));
    }
}
