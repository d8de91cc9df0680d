/*
 * Static helpers that read device build fields, the app's version name, an MD5 hex digest, and
 * Java serialization of an object to and from a file path. Lookups and I/O that fail give "" or
 * null instead of throwing, and file errors are also logged through Timber.
 */
package com.taltaro.lib_sensors.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import timber.log.Timber;

/**
 * Device facts, the upload signature and the event cache file.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getAppVersionName(Context context) {
        try {
            // A package name that is not found gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the digest as a positive number, and %032x pads it to 32
            // digits, so a digest that starts with a zero byte still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static void writeFile(String path, Serializable data) {
        // FileOutputStream replaces any earlier content. try-with-resources closes both streams,
        // even when writing fails.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(data);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The cached object, or null when there is no cache file or it can't be read.
     */
    public static Serializable readFile(String path) {
        // A missing file returns null without a log entry; read errors are logged before they
        // return null.
        if (!new File(path).exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            // A stored object that is not Serializable throws ClassCastException, which the catch
            // turns into null.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }
}
