/*
 * Stores and reads typed values in MMKV key-value stores, picking the store by an optional ID
 * (null means the default store) and the encode or decode method by the runtime type of the value
 * or of the default. The typed put and get overloads pass down to the ID-taking forms. String sets
 * and entities always use the default store, and entities travel as Gson JSON strings through the
 * plain put and get. The remove and clear helpers open stores the same way as get, with no process
 * mode.
 */
package com.obtador.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obtador.lib_common.App;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "unused", "WeakerAccess"})
public final class KVUtils {

    /**
     * KVUtils初始化,在Application中调用
     *
     * @param context 可以为Application Context
     */
    public static void init(Context context) {
        // Must run before any other method here, since each of them opens a store through MMKV.
        MMKV.initialize(context);
    }

    /**
     * 存value到它的类型对应的SharedPreferences文件中, 存有默认ID
     *
     * @param key   key
     * @param value value
     */
    public static boolean put(final String key, final Object value) {
        // A null ID makes the full overload use MMKV.defaultMMKV(), where the process flag has no
        // effect.
        return put(null, key, value);
    }

    /**
     * 存value到它的类型对应的SharedPreferences文件中, 单进程
     *
     * @param mmkvID SharedPreferences文件名
     * @param key    key
     * @param value  value
     */
    public static boolean put(final String mmkvID, final String key, final Object value) {
        // Always single-process; the four-argument overload is the only place in this class that
        // opens a store in multi-process mode.
        return put(mmkvID, false, key, value);
    }


    /**
     * 存value到它的类型对应的SharedPreferences文件中
     *
     * @param mmkvID  SharedPreferences文件名
     * @param process true多进程, false单进程
     * @param key     key
     * @param value   value
     */
    public static boolean put(final String mmkvID, boolean process, final String key, final Object value) {
        // An empty or null key is refused before any store is opened, so the call returns false
        // with nothing written.
        if (TextUtils.isEmpty(key)) return false;

        // ret stays false unless one of the type branches below runs, so a null value or an
        // unsupported type such as a List or Character writes nothing and returns false.
        boolean ret = false;
        //noinspection ConstantConditions
        MMKV mmkv = mmkvID == null ? MMKV.defaultMMKV()
                : (process ? MMKV.mmkvWithID(mmkvID, MMKV.MULTI_PROCESS_MODE) : MMKV.mmkvWithID(mmkvID, MMKV.SINGLE_PROCESS_MODE));
        // Each branch matches one boxed type and no widening happens, so put("k", 5) stores an
        // int, which get returns as an Integer only when given an Integer default such as 0.
        if (value instanceof byte[]) {
            ret = mmkv.encode(key, (byte[]) value);
        } else if (value instanceof Integer) {
            ret = mmkv.encode(key, (int) value);
        } else if (value instanceof Float) {
            ret = mmkv.encode(key, (float) value);
        } else if (value instanceof Double) {
            ret = mmkv.encode(key, (double) value);
        } else if (value instanceof Long) {
            ret = mmkv.encode(key, (long) value);
        } else if (value instanceof String) {
            ret = mmkv.encode(key, (String) value);
        } else if (value instanceof Boolean) {
            ret = mmkv.encode(key, (boolean) value);
        }
        return ret;
    }

    /**
     * 存有默认ID的SharedPreferences文件
     * <p>{@link #put(String, String, Object)}
     * <p>不支持{@code Set<String>}, 使用{@link #put(String, Set)}存
     *
     * @param key   key
     * @param value value
     */
    public static boolean put(final String key, final Set<String> value) {
        // Sets need their own overload because the Object overload has no Set branch and would
        // return false for them; Java picks this one whenever the static type is Set<String>.
        if (TextUtils.isEmpty(key)) return false;
        return MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * 从存有默认ID的SharedPreferences文件取出key的值
     *
     * @param key          key
     * @param defaultValue 参数default的值的类型决定取的对应文件的类型, String类型需为非空串
     * @return 如果key没有对应的值或对应的值与default类型不符, 返回default
     */
    public static Object get(final String key, final Object defaultValue) {
        return get(null, key, defaultValue);
    }

    /**
     * 从对应mmkvID的mmkv文件取出key的值
     *
     * @param mmkvID       mmkv文件名
     * @param key          key
     * @param defaultValue 参数default的值的类型决定取的对应文件的类型, String类型需为非空串
     * @return 如果key没有对应的值或对应的值与default类型不符, 返回default
     */
    public static Object get(final String mmkvID, final String key, final Object defaultValue) {
        // An empty or null key returns null rather than defaultValue.
        if (TextUtils.isEmpty(key)) return null;

        // No process mode is passed here, unlike the four-argument put.
        MMKV mmkv = mmkvID == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(mmkvID);
        // The default's runtime type picks the decode call and so the type of the result: get("k",
        // 0L) calls decodeLong and returns a Long. For byte[] the default itself is never
        // returned, only what decodeBytes yields.
        if (defaultValue instanceof byte[]) {
            return mmkv.decodeBytes(key);
        } else if (defaultValue instanceof Integer) {
            return mmkv.decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mmkv.decodeFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            return mmkv.decodeDouble(key, (Double) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mmkv.decodeLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            return mmkv.decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mmkv.decodeBool(key, (Boolean) defaultValue);
        }
        // A null default, or one of any other type, reaches here and yields null without reading
        // the store.
        return null;
    }

    /**
     * 取出以json格式存的实体类
     */
    public static <T> T getEntity(String key, Class<T> clazz) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // The empty-string default makes get return a String, and a missing key comes back as that
        // empty string, which the next check turns into null.
        String jsonData = (String) KVUtils.get(key, "");
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }

        // Gson builds an instance of clazz from the JSON, so the stored text must match the shape
        // putEntity wrote for that class.
        return App.getGson().fromJson(jsonData, clazz);
    }

    /**
     * 使用json格式化实体类存
     */
    public static void putEntity(String key, Object obj) {
        // A null object is skipped rather than stored as JSON null, so getEntity still sees the
        // earlier value for that key, or nothing.
        if (TextUtils.isEmpty(key) || obj == null) {
            return;
        }

        String json = App.getGson().toJson(obj);
        // A String value routes to put(String, Object), which writes to the default store in
        // single-process mode.
        KVUtils.put(key, json);
    }

    /**
     * 从存有默认ID的SharedPreferences文件取出对应文件的{@code Set<String>}类型值
     * <p>注: 这里的{@code Set<String>}对应存{@code Set<String>}的函数{@link #put(String, Set)}
     *
     * @param key key
     * @return key为空返回null, 没有对应key返回defaultValue
     */
    public static Set<String> getStringSet(final String key, final Set<String> defaultValue) {
        if (TextUtils.isEmpty(key)) return null;
        // Reads only the default store, the one put(String, Set) writes to.
        return MMKV.defaultMMKV().decodeStringSet(key, defaultValue);
    }

    /**
     * 从存有默认ID的SharedPreferences文件取出对应文件的{@code Set<String>}类型值
     */
    public static Set<String> getStringSet(final String key) {
        if (TextUtils.isEmpty(key)) return null;
        // No default is supplied here; a missing key yields whatever MMKV's decodeStringSet
        // returns in that case.
        return MMKV.defaultMMKV().decodeStringSet(key);
    }

    /**
     * 删除对应mmkvId的key对应的数据
     */
    public static void remove(String key) {
        remove(null, key);
    }

    public static void remove(String mmkvId, String key) {
        // An empty or null key returns without touching the store.
        if (TextUtils.isEmpty(key)) return;
        MMKV mmkv = mmkvId == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(mmkvId);
        mmkv.remove(key);
    }

    /**
     * 删除default_mmkv文件指定的key的数据
     */
    public static void removeValue(String key) {
        removeValue(null, key);
    }

    /**
     * 删除指定mmkvId文件指定的key的数据
     */
    public static void removeValue(String mmkvId, String key) {
        if (TextUtils.isEmpty(key)) return;
        MMKV mmkv = mmkvId == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(mmkvId);
        mmkv.removeValueForKey(key);
    }

    /**
     * 删除default_mmkv文件的keys数组中所有key
     */
    public static void removeValues(String[] keys) {
        removeValues(null, keys);
    }

    /**
     * 删除指定mmkvID文件的keys数组中所有key
     */
    public static void removeValues(String mmkvID, String[] keys) {
        // Only a null array is checked; the keys inside are passed on as given.
        if (keys == null) return;
        MMKV mmkv = mmkvID == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(mmkvID);
        mmkv.removeValuesForKeys(keys);
    }

    /**
     * 删除default_mmkv文件所有key
     */
    public static void clear() {
        // With a single null argument Java prefers the non-varargs clear(String) over
        // clear(String, String...), so this wipes the whole default store with nothing excluded.
        clear(null);
    }

    /**
     * 删除指定mmkvID文件中除excludeKey外的所有key
     */
    public static void clear(String mmkvID, String...excludeKey) {
        MMKV mmkv = mmkvID == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(mmkvID);
        // The keys are copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and its removeAll would throw as soon as it had to drop an element.
        List<String> allKeys = new ArrayList<>(Arrays.asList(mmkv.allKeys()));
        // Every key named in excludeKey survives: for stored keys a, b, c and excludeKey b, only a
        // and c are removed.
        allKeys.removeAll(Arrays.asList(excludeKey));
        mmkv.removeValuesForKeys(allKeys.toArray(new String[]{}));
    }


    /**
     * 清除对应mmkvID文件
     */
    public static void clear(String mmkvID) {
        (mmkvID == null ? MMKV.defaultMMKV() : MMKV.mmkvWithID(mmkvID)).clear();
    }


}
