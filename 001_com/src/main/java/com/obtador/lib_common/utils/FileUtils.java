package com.obtador.lib_common.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtador.lib_common.App;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.VoidCallback;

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
}
