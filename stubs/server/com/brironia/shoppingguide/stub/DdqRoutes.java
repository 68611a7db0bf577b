/*
 * Part of the stand-in shop server: the rush-buy (ddq) routes, from stubs/data/ddq.json: ddq/rounds answers the
 * day's rounds (the current one has is_current 1), ddq/goods the goods of the round named by the
 * "round" param (404 for an unknown round).
 */
package com.brironia.shoppingguide.stub;

import com.google.gson.JsonElement;

final class DdqRoutes {
    private DdqRoutes() {
    }

    static void register(ShopServer server) {
        server.route("ddq/rounds", params -> server.data("ddq_rounds"));
        server.route("ddq/goods", params -> {
            JsonElement goods = server.data("ddq_goods").getAsJsonObject().get(params.get("round"));
            if (goods == null) {
                throw new ShopServer.NotFound("no round " + params.get("round"));
            }
            return goods;
        });
    }
}
