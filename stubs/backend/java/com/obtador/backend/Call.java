/* Stands in for the app's backend: one request as a handler sees it. Parameters come from the
 * query string, a urlencoded form body or a JSON object body (in that order); the Authorization
 * header "Basic <token>" names the signed-in user. A multipart body is kept only as raw bytes. */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {
    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject json;
    private final byte[] body;
    private final String token;
    private final String userId;
    /** http://127.0.0.1:port of the server that took the call, as StandInBackend.baseUrl(). */
    private String baseUrl;

    private Call(String method, String path, Map<String, String> query, Map<String, String> form,
                 JsonObject json, byte[] body, String token, String userId) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.json = json;
        this.body = body;
        this.token = token;
        this.userId = userId;
    }

    static Call read(HttpExchange ex, Store store) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String text = new String(body, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject json = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form = parseQuery(text);
        } else if (type.startsWith("application/json") || text.trim().startsWith("{")) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = null;
        if (auth != null && auth.startsWith("Basic ")) {
            token = auth.substring("Basic ".length()).trim();
        }
        Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                parseQuery(ex.getRequestURI().getRawQuery()), form, json, body, token,
                store.userForToken(token));
        call.baseUrl = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
        return call;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A parameter from the query, the form body or the JSON body; null when absent. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** A parameter that must be present and non-empty, else ApiError BAD_PARAMS. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 " + name);
        }
        return v;
    }

    /** An integer parameter, or def when absent; ApiError BAD_PARAMS when not a number. */
    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAMS, "参数错误 " + name);
        }
    }

    /** The JSON object body, or null when the body was not one. */
    public JsonObject json() {
        return json;
    }

    public byte[] body() {
        return body;
    }

    /** The token of the Authorization header, or null. */
    public String token() {
        return token;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The signed-in user the token belongs to, or null. */
    public String userId() {
        return userId;
    }
}
