package com.obtador.lib_common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtador.lib_common.App;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.VoidCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and image helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Loads an image (URL or path) through Glide and hands the drawable to onLoaded on the main
     * thread; a failed load calls onFailed.
     */
    public static void getImageDrawable(String url, Consumer<Drawable> onLoaded, VoidCallback onFailed) {
        Glide.with(App.getApp()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                onLoaded.accept(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                onFailed.done();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Loads an image (URL or path) through Glide as a bitmap and hands it to onLoaded on the main
     * thread; a failed load hands a message to onFailed.
     */
    public static void getImageBitmap(Context context, String url, Consumer<Bitmap> onLoaded, Consumer<String> onFailed) {
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                onLoaded.accept(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (onFailed != null) {
                    onFailed.accept("image load failed: " + url);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * An image given either as a data URL / bare Base64 text or as a URL, as a bitmap; null when
     * it cannot be read. Base64 is decoded at once, a URL is loaded through Glide.
     */
    public static void compatBase64OrUrl(Context context, String source, Consumer<Bitmap> consumer) {
        compatBase64OrUrl(context, source, consumer, msg -> consumer.accept(null));
    }

    /**
     * As above, but a source that cannot be read goes to onFailed (with a message) instead of
     * handing null to the consumer.
     */
    public static void compatBase64OrUrl(Context context, String source, Consumer<Bitmap> consumer, Consumer<String> onFailed) {
        if (TextUtils.isEmpty(source)) {
            onFailed.accept("empty image source");
            return;
        }
        Bitmap decoded = source.startsWith("/") ? base64Image2Bitmap(source) : null;
        if (source.startsWith("http://") || source.startsWith("https://") || (source.startsWith("/") && decoded == null)) {
            getImageBitmap(context, source, consumer, onFailed);
        } else {
            Bitmap bitmap = decoded != null ? decoded : base64Image2Bitmap(source);
            if (bitmap == null) {
                onFailed.accept("not an image");
            } else {
                consumer.accept(bitmap);
            }
        }
    }

    /**
     * Decodes an image from Base64 text (with or without its "data:image/...;base64," prefix);
     * null when the text is not an image.
     */
    public static Bitmap base64Image2Bitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(CommonUtils.handleImgBase64Str(base64), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Copies a file; an existing target is replaced only when overwrite is set. False when the
     * source is missing or the copy fails.
     */
    public static boolean copyFile(File src, File dst, boolean overwrite) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        if (dst.exists()) {
            if (!overwrite) {
                return false;
            }
            if (!dst.delete()) {
                return false;
            }
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left at the path.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * The root of external storage when it is mounted, else the app's own files folder.
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return App.getApp().getFilesDir().getAbsolutePath();
    }

    /**
     * The root of external storage, where older versions kept their downloaded videos.
     */
    public static String getSDPathOldVideo() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The app's folder below the storage root (its own external files folder).
     */
    public static String getRootPath(String packageName) {
        return "/Android/data/" + packageName + "/files";
    }

    /**
     * The folder older versions used below the storage root.
     */
    public static String getOldRootPath(String packageName) {
        return "/" + packageName;
    }

    /**
     * Copies the bundled asset android.dat, byte for byte, to dir/fileName (the video player's
     * key file; it is copied, never read). An existing copy is kept. False when the asset is
     * missing or the copy fails.
     */
    public static boolean copyAndroidDatFile(Context context, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File target = new File(folder, fileName);
        if (target.exists()) {
            return true;
        }
        AssetManager assets = context.getAssets();
        try (InputStream in = assets.open("android.dat"); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
