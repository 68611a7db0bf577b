/*
 * Part of the stand-in shop server: the routes for goods detail and share, answered from the
 * "goods" table of stubs/data/detail.json, or from any goods the other data files list (looked up
 * by id; a missing id answers 404).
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
            JsonObject found = find(server, params.get("id"));
            JsonObject goods = found.deepCopy();
            JsonArray hot = new JsonArray();
            if (goods.has("hot_sale")) {
                for (JsonElement id : goods.getAsJsonArray("hot_sale")) {
                    hot.add(find(server, id.getAsString()));
                }
            }
            JsonObject hotSale = new JsonObject();
            hotSale.add("goodsList", hot);
            goods.add("hot_sale", hotSale);
            goods.add("share", share(server, found));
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

    /**
     * The goods as share data: what the goods leaves out (a goods that a list carries has no price
     * labels or end time) comes from the data's share_defaults, and its one picture stands for the
     * pictures it has not.
     */
    private static JsonObject share(ShopServer server, JsonObject goods) {
        JsonObject share = goods.deepCopy();
        if (!share.has("pics") && share.has("pic")) {
            JsonArray pics = new JsonArray();
            pics.add(share.get("pic"));
            share.add("pics", pics);
        }
        for (java.util.Map.Entry<String, JsonElement> entry : server.data("share_defaults").getAsJsonObject().entrySet()) {
            if (!share.has(entry.getKey())) {
                share.add(entry.getKey(), entry.getValue());
            }
        }
        return share;
    }

    /**
     * The goods with this id: from the detail table, else as any page's lists carry it (a goods
     * with no detail pictures, comments or hot-sale goods).
     */
    static JsonObject find(ShopServer server, String id) {
        JsonObject goods = search(server.data("goods"), id);
        if (goods == null) {
            goods = search(server.data(), id);
        }
        if (goods == null) {
            throw new ShopServer.NotFound("no goods " + id);
        }
        return goods;
    }

    private static JsonObject search(JsonElement element, String id) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                JsonObject found = search(item, id);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("id") && object.has("title") && object.get("id").getAsString().equals(id)) {
                return object;
            }
            for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonObject found = search(entry.getValue(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
