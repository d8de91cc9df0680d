/* Stand-in for MMKV (the served AAR ships only Android native libraries, which don't load on this
 * JVM): a typed key-value store per ID, kept in files/mmkv/<id> under the context given to
 * initialize (a Properties file; each value is stored with a type tag). The file is rewritten on
 * every change and read when the ID is first opened after initialize, so values survive a restart
 * of the app. Both process modes use the same file. */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static File sRootDir;
    private static final Map<String, MMKV> sInstances = new HashMap<>();

    // Type tags: the first character of each stored value.
    private static final char T_INT = 'i';
    private static final char T_LONG = 'l';
    private static final char T_FLOAT = 'f';
    private static final char T_DOUBLE = 'd';
    private static final char T_BOOL = 'b';
    private static final char T_STRING = 's';
    private static final char T_BYTES = 'y';
    private static final char T_SET = 'S';

    private final File mFile;
    private final Properties mValues = new Properties();

    private MMKV(File file) {
        mFile = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                mValues.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /** Sets the root to files/mmkv of the context; instances opened afterwards are read anew. */
    public static String initialize(Context context) {
        synchronized (sInstances) {
            sRootDir = new File(context.getFilesDir(), "mmkv");
            sInstances.clear();
            return sRootDir.getAbsolutePath();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (sInstances) {
            if (sRootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = sInstances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(sRootDir, mmapID));
                sInstances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, T_BOOL, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, T_INT, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, T_LONG, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, T_FLOAT, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, T_DOUBLE, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, T_STRING, value);
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, T_BYTES, Base64.getEncoder().encodeToString(value));
    }

    /** Each element is Base64-encoded and ended by ';'. */
    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        StringBuilder sb = new StringBuilder();
        for (String s : value) {
            sb.append(Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8))).append(';');
        }
        return put(key, T_SET, sb.toString());
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, T_BOOL);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    /** An int also reads a stored long (as Java narrows it), and a long a stored int. */
    public int decodeInt(String key, int defaultValue) {
        String v = getInteger(key);
        return v == null ? defaultValue : (int) Long.parseLong(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = getInteger(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    /** A float also reads a stored double, and a double a stored float. */
    public float decodeFloat(String key, float defaultValue) {
        String v = getReal(key);
        return v == null ? defaultValue : (float) Double.parseDouble(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = getReal(key);
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, T_STRING);
        return v == null ? defaultValue : v;
    }

    /** null when the key holds no bytes. */
    public byte[] decodeBytes(String key) {
        String v = get(key, T_BYTES);
        return v == null ? null : Base64.getDecoder().decode(v);
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        String v = get(key, T_SET);
        if (v == null) {
            return defaultValue;
        }
        Set<String> set = new HashSet<>();
        if (!v.isEmpty()) {
            for (String part : v.substring(0, v.length() - 1).split(";", -1)) {
                set.add(new String(Base64.getDecoder().decode(part), StandardCharsets.UTF_8));
            }
        }
        return set;
    }

    public void remove(String key) {
        removeValueForKey(key);
    }

    public void removeValueForKey(String key) {
        synchronized (mValues) {
            if (mValues.remove(key) != null) {
                save();
            }
        }
    }

    public void removeValuesForKeys(String[] keys) {
        synchronized (mValues) {
            boolean changed = false;
            for (String key : keys) {
                changed |= mValues.remove(key) != null;
            }
            if (changed) {
                save();
            }
        }
    }

    public String[] allKeys() {
        synchronized (mValues) {
            return mValues.stringPropertyNames().toArray(new String[0]);
        }
    }

    public void clear() {
        synchronized (mValues) {
            mValues.clear();
            save();
        }
    }

    private boolean put(String key, char type, String value) {
        synchronized (mValues) {
            mValues.setProperty(key, type + value);
            return save();
        }
    }

    /** The stored text of key if it has the given type tag, else null. */
    private String get(String key, char type) {
        synchronized (mValues) {
            String v = mValues.getProperty(key);
            return v != null && !v.isEmpty() && v.charAt(0) == type ? v.substring(1) : null;
        }
    }

    private String getInteger(String key) {
        String v = get(key, T_INT);
        return v != null ? v : get(key, T_LONG);
    }

    private String getReal(String key) {
        String v = get(key, T_FLOAT);
        return v != null ? v : get(key, T_DOUBLE);
    }

    /** Writes the whole ID to a temporary file, then renames it over the old one. */
    private boolean save() {
        File dir = mFile.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File tmp = new File(dir, mFile.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            mValues.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(mFile);
    }
}
