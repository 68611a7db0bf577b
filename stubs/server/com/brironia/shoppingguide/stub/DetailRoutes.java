/*
 * Stand-in server routes for goods detail and share, answered from the "goods" table of
 * stubs/data/detail.json, or from any goods the other data files list (looked up by id; a missing
 * id answers 404).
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
            goods.add("share", share(find(server, params.get("id"))));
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
     * The goods as share data: a goods that a list carries gets the price labels and an end a
     * week from now, which the detail table gives its own goods.
     */
    private static JsonObject share(JsonObject goods) {
        JsonObject share = goods.deepCopy();
        if (!share.has("goods_price_type")) {
            share.addProperty("goods_price_type", "到手价");
            share.addProperty("goods_price_text", "券后");
            share.addProperty("goods_end_time", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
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
