/* Stands in for the app's backend: maps a request path (and optionally its method) to a Handler
 * and wraps the handler's answer in the envelope the app reads, {"code":0,"msg":"ok","data":...}
 * (HttpResult; field names snake_case); a byte[] answer (a file) goes out as it is, in pieces as
 * over a network. An ApiError answers {"code":c,"msg":m} with HTTP 200; an unknown path answers
 * HTTP 404; a handler's crash answers HTTP 500. */
package com.obtador.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Router {
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .disableHtmlEscaping()
            .create();

    /** One registered endpoint; the setters return it so a registration stays one line. */
    public static class Route {
        final Handler handler;
        boolean signedIn;
        boolean statusOnly;
        boolean bare;

        Route(Handler handler) {
            this.handler = handler;
        }

        /** Answer ApiError.NOT_SIGNED_IN unless the Authorization token names a user. */
        public Route signedIn() {
            signedIn = true;
            return this;
        }

        /**
         * The caller reads only the HTTP status, so every error answer (an injected failure, not
         * signed in, an ApiError) goes out with HTTP 500 instead of 200.
         */
        public Route statusOnly() {
            statusOnly = true;
            return this;
        }

        /**
         * The caller reads the body itself, not through the envelope (e.g. {"errcode":0,"data":...}):
         * the handler's answer, a JSON object, is the whole body.
         */
        public Route bare() {
            bare = true;
            return this;
        }
    }

    private static class Failure {
        final int code;
        final String msg;

        Failure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /** "METHOD /path" or "* /path" -> route. */
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Deque<Failure>> failures = new HashMap<>();
    /** Paths whose requests get no answer: the connection is closed, as when the network is down. */
    private final Set<String> unreachable = new HashSet<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    /** Registers path for any method. */
    public Route on(String path, Handler handler) {
        return on("*", path, handler);
    }

    /** Registers path for one method (GET, POST, ...); it wins over an any-method route. */
    public Route on(String method, String path, Handler handler) {
        Route route = new Route(handler);
        routes.put(method.toUpperCase() + " " + path, route);
        return route;
    }

    synchronized void failNext(String path, int code, String msg) {
        failures.computeIfAbsent(path, p -> new ArrayDeque<>()).add(new Failure(code, msg));
    }

    synchronized void clearFailures() {
        failures.clear();
        unreachable.clear();
    }

    synchronized void setUnreachable(String path, boolean down) {
        if (down) {
            unreachable.add(path);
        } else {
            unreachable.remove(path);
        }
    }

    private synchronized boolean isUnreachable(String path) {
        return unreachable.contains(path);
    }

    private synchronized Failure takeFailure(String path) {
        Deque<Failure> queue = failures.get(path);
        return queue == null ? null : queue.poll();
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Call call;
            try {
                call = Call.read(ex, store);
            } catch (RuntimeException e) {
                send(ex, 200, error(ApiError.BAD_PARAMS, "请求格式错误"));
                return;
            }
            if (isUnreachable(call.path())) {
                // No answer at all: closing the exchange before any header closes the connection.
                return;
            }
            Route route = routes.get(call.method().toUpperCase() + " " + call.path());
            if (route == null) {
                route = routes.get("* " + call.path());
            }
            if (route == null) {
                send(ex, 404, error(ApiError.NOT_FOUND, "no such endpoint: " + call.method() + " " + call.path()));
                return;
            }
            int errorStatus = route.statusOnly ? 500 : 200;
            Failure failure = takeFailure(call.path());
            if (failure != null) {
                send(ex, errorStatus, error(failure.code, failure.msg));
                return;
            }
            if (route.signedIn && call.userId() == null) {
                send(ex, errorStatus, error(ApiError.NOT_SIGNED_IN, "请先登录"));
                return;
            }
            Object data;
            try {
                data = route.handler.handle(call);
            } catch (ApiError e) {
                send(ex, errorStatus, error(e.code, e.msg));
                return;
            }
            if (data instanceof byte[]) {
                sendFile(ex, (byte[]) data);
                return;
            }
            if (route.bare) {
                send(ex, 200, GSON.toJsonTree(data).getAsJsonObject());
                return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "ok");
            if (data != null) {
                envelope.add("data", GSON.toJsonTree(data));
            }
            send(ex, 200, envelope);
        } catch (RuntimeException e) {
            send(ex, 500, error(500, "stand-in backend failed: " + e));
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return envelope;
    }

    /** A file (a handler's byte[]), sent in 4 KiB pieces 200 ms apart, as over a modest network. */
    private static void sendFile(HttpExchange ex, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < bytes.length; i += 4096) {
                out.write(bytes, i, Math.min(4096, bytes.length - i));
                out.flush();
                Thread.sleep(200);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
