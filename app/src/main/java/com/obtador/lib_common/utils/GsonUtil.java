package com.obtador.lib_common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers over one shared Gson (field names as they are, no HTML escaping). Text that is not
 * the JSON asked for gives an empty result rather than an exception.
 */
public final class GsonUtil {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final JsonParser PARSER = new JsonParser();

    private GsonUtil() {
    }

    public static Gson get() {
        return GSON;
    }

    public static JsonParser getJsonParser() {
        return PARSER;
    }

    /**
     * The size of a JSON array, or 0 when the text is not an array (an object, blank, broken).
     */
    public static int isJsonArray(String json) {
        JsonElement element = parse(json);
        return element != null && element.isJsonArray() ? element.getAsJsonArray().size() : 0;
    }

    /**
     * A JSON object as a map (numbers come back as Double); empty for anything else.
     */
    public static Map<String, Object> toMap(String json) {
        JsonElement element = parse(json);
        if (element == null || !element.isJsonObject()) {
            return new HashMap<>();
        }
        Map<String, Object> map = GSON.fromJson(element, new TypeToken<Map<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /**
     * A JSON array of objects as a list of maps; empty for anything else.
     */
    public static List<Map<String, Object>> toListMap(String json) {
        JsonElement element = parse(json);
        if (element == null || !element.isJsonArray()) {
            return new ArrayList<>();
        }
        try {
            List<Map<String, Object>> list = GSON.fromJson(element, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    /**
     * A JSON array as a list of strings (numbers and other plain values as their text); empty for
     * anything else.
     */
    public static List<String> toListString(String json) {
        List<String> list = new ArrayList<>();
        JsonElement element = parse(json);
        if (element == null || !element.isJsonArray()) {
            return list;
        }
        for (JsonElement item : element.getAsJsonArray()) {
            if (item.isJsonNull()) {
                list.add(null);
            } else if (item.isJsonPrimitive()) {
                list.add(item.getAsString());
            } else {
                list.add(item.toString());
            }
        }
        return list;
    }

    /**
     * One member of a JSON object given as text; "" when it is missing or the text is not an
     * object.
     */
    public static String getString(String json, String key) {
        return getString(parse(json), key);
    }

    /**
     * One member of a JSON object as text (a nested object or array as its JSON); "" when it is
     * missing, null, or the element is not an object.
     */
    public static String getString(JsonElement element, String key) {
        if (element == null || !element.isJsonObject()) {
            return "";
        }
        JsonElement value = element.getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static JsonElement parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return PARSER.parse(json);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Builds a JSON object member by member: new Builder().set("ret", 0).set("data", x).getStr().
     */
    public static class Builder {
        private final JsonObject object = new JsonObject();

        public Builder set(String key, Object value) {
            object.add(key, GSON.toJsonTree(value));
            return this;
        }

        /**
         * The object as JSON text; a member set to null is written as null.
         */
        public String getStr() {
            return object.toString();
        }
    }
}
