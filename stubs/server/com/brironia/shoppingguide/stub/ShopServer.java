/*
 * Stand-in for the shop's API server (the maker's server can't be had here): a small HTTP server on
 * 127.0.0.1 that answers each route the app calls from JSON data files, paging and filtering for
 * real. Every request is a GET of "/" whose "r" param names the route; the answer is
 * {"status":0,"msg":"ok","data":...}, or HTTP 404/500 with the reason when a route fails.
 * Data: every *.json file in stubs/data (the setting shop.data names another folder), their
 * top-level keys merged.
 */
package com.brironia.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer {
    public static final String DATA_SETTING = "shop.data";

    /** A route's answer to one request: the "data" part of the response. */
    public interface Route {
        JsonElement answer(Map<String, String> params) throws Exception;
    }

    /** Thrown by a route for a thing that isn't there: the answer is HTTP 404. */
    public static class NotFound extends RuntimeException {
        public NotFound(String message) {
            super(message);
        }
    }

    private final JsonObject data = new JsonObject();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public ShopServer() throws IOException {
        this(new File(System.getProperty(DATA_SETTING, "stubs/data")));
    }

    public ShopServer(File dataPath) throws IOException {
        for (File file : dataPath.listFiles((dir, name) -> name.endsWith(".json"))) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                data.add(entry.getKey(), entry.getValue());
            }
        }
        registerRoutes();
    }

    private void registerRoutes() {
        CategoryRoutes.register(this);
        PersonalRoutes.register(this);
        CollectRoutes.register(this);
        DetailRoutes.register(this);
        DdqRoutes.register(this);
        NineRoutes.register(this);
        HomeRoutes.register(this);
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** All the data, every file's top-level keys merged. */
    public JsonObject data() {
        return data;
    }

    /** The data file's top-level value under key. */
    public JsonElement data(String key) {
        return data.get(key);
    }

    /**
     * Page "page" (from 1) of "page_size" items (10 by default) of the list, as
     * {"list":[...],"page":p,"total":n}.
     */
    public static JsonObject page(JsonArray items, Map<String, String> params) {
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(params.getOrDefault("page_size", "10")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("total", items.size());
        return result;
    }

    /** Starts on 127.0.0.1 at port (0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        Route route = routes.get(params.get("r"));
        int code = 200;
        JsonObject body = new JsonObject();
        try {
            if (route == null) {
                throw new NotFound("no route " + params.get("r"));
            }
            JsonElement answer;
            synchronized (this) {
                answer = route.answer(params);
            }
            body.addProperty("status", 0);
            body.addProperty("msg", "ok");
            body.add("data", answer);
        } catch (NotFound e) {
            code = 404;
            body.addProperty("status", 404);
            body.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            code = 500;
            body.addProperty("status", 500);
            body.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }
}
