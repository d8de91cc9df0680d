/*
 * Stores keyed values as files in the app's cache directory. Each put overload turns its value
 * into bytes (UTF-8, Java serialization or a marshalled Parcel) and hands them to write, which
 * prefixes an expiry time. The getters call read, which checks that expiry, deletes the file once
 * it has passed and returns the payload for decoding. The instance is a lazily created singleton,
 * and write and read are synchronized on it so that they do not interleave on the same file.
 */
package com.obtador.lib_common.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtador.lib_common.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A disk cache in the app's cache folder: one file per key holding the time it runs out and the
 * value (text, a Serializable or a Parcelable). A value put with a save time in seconds is gone
 * once that time has passed; without one it stays until removed or the cache is cleared.
 */
public final class CacheDiskUtils {
    private static final String DIR_NAME = "cacheUtils";
    /**
     * This sentinel is stored as the expiry for entries with no save time, and read never treats
     * it as expired.
     */
    private static final long FOREVER = -1L;
    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile CacheDiskUtils sInstance;

    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static CacheDiskUtils getInstance() {
        if (sInstance == null) {
            synchronized (CacheDiskUtils.class) {
                if (sInstance == null) {
                    sInstance = new CacheDiskUtils(new File(App.getApp().getCacheDir(), DIR_NAME));
                }
            }
        }
        return sInstance;
    }

    public void put(String key, String value) {
        // Any saveTime of 0 or less becomes FOREVER in write, so -1 means the entry has no expiry.
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        // A null value deletes the entry, so a later getString returns the default value.
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // If serialization fails, nothing is written and any earlier entry under the key
            // stays.
            return;
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    public void put(String key, Parcelable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // Parcelables are always written with no expiry. The pooled Parcel is recycled in finally,
        // even if writeToParcel throws.
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            write(key, parcel.marshall(), -1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The text kept under the key, or null.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        byte[] bytes = read(key);
        return bytes == null ? defaultValue : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The object kept under the key, or null (also when it no longer reads back).
     */
    public Object getSerializable(String key) {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    /**
     * The Parcelable kept under the key, rebuilt by its creator, or null.
     */
    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            // unmarshall leaves the data position at the end of the data, so it must be reset to 0
            // before the creator can read from the start.
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean remove(String key) {
        File file = file(key);
        // This returns true when the file was already absent, so false means only that a delete
        // failed.
        return !file.exists() || file.delete();
    }

    private File file(String key) {
        // Hashing gives a fixed 32-character hex file name, so any key text, slashes included,
        // maps to a valid file in dir.
        return new File(dir, CommonUtils.md5(key));
    }

    private synchronized void write(String key, byte[] value, int saveTime) {
        // The directory is created on the first write, and if that fails nothing is stored.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The multiplication by 1000L is done in long to avoid int overflow. For example, saveTime
        // 60 gives now + 60000 ms.
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : FOREVER;
        // FileOutputStream truncates any existing file, so a put replaces the earlier value and
        // its expiry.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expiry);
            out.write(value);
        } catch (IOException e) {
            // A failed write removes the partly written file so that read never returns a
            // truncated value.
            file(key).delete();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expiry = in.readLong();
            if (expiry != FOREVER && System.currentTimeMillis() > expiry) {
                // The stream is closed before the delete so the file is not held open while it is
                // removed.
                in.close();
                file.delete();
                return null;
            }
            // The payload is whatever follows the 8-byte expiry header. For example, a 20-byte
            // file yields 12 bytes.
            byte[] value = new byte[(int) file.length() - 8];
            in.readFully(value);
            return value;
        } catch (IOException e) {
            return null;
        }
    }
}
