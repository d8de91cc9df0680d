package com.obtador.lib_common.utils;

import android.text.TextUtils;

import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.Supplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks and casts for values that come from the server.
 */
public final class DataUtil {

    private DataUtil() {
    }

    /**
     * True for a non-blank string that is not the text "null".
     */
    public static boolean isAvailableStr(String str) {
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str.trim()) && !"null".equalsIgnoreCase(str.trim());
    }

    /**
     * A number, or text holding one ("12", "12.0"), as an int; anything else is 0.
     */
    public static int castInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof CharSequence) {
            try {
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * A number, or text holding one, as a double; anything else is 0.
     */
    public static double castDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof CharSequence) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The value as text: null gives "", a whole number read from JSON as a double (12.0) gives
     * "12".
     */
    public static String castString(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < Long.MAX_VALUE) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(value);
    }

    /**
     * A Boolean, the text "true"/"false", or a number (non-zero is true); anything else,
     * null included, gives the fallback.
     */
    public static boolean castBoolean(Object value, boolean fallback) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof CharSequence) {
            String s = value.toString().trim();
            if ("true".equalsIgnoreCase(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s)) {
                return false;
            }
        }
        return fallback;
    }

    /**
     * The value as a map when it is one; anything else gives a new empty map.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> castMap(Object value) {
        if (value instanceof Map) {
            return (Map<K, V>) value;
        }
        return new HashMap<>();
    }

    /**
     * The elements of a list that are of the given type; anything that is not a list gives an
     * empty list.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> castList(Object value, Class<T> type) {
        List<T> result = new ArrayList<>();
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                if (type.isInstance(o)) {
                    result.add((T) o);
                }
            }
        }
        return result;
    }

    /**
     * Runs the action with the value only when it is not null.
     */
    public static <T> void checkNotNull(T value, Consumer<T> action) {
        if (value != null && action != null) {
            action.accept(value);
        }
    }

    /**
     * A deep copy made by writing the object to JSON and reading it back as the given type.
     */
    public static <T> T copy(Object source, Class<T> type) {
        return GsonUtil.get().fromJson(GsonUtil.get().toJson(source), type);
    }

    /**
     * The value as JSON text ("null" for null).
     */
    public static String toJsonString(Object value) {
        return GsonUtil.get().toJson(value);
    }

    /**
     * The supplied number as an int; 0 when it is null or getting it throws.
     */
    public static int getIntValue(Supplier<Integer> supplier) {
        try {
            Integer value = supplier.get();
            return value == null ? 0 : value;
        } catch (Exception e) {
            return 0;
        }
    }
}
