/*
 * Three public factories pass a fixed dp radius (2, 5 or 10) to one private builder, which returns
 * a new transformation on each call.
 */
package com.obtador.lib_common.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide transformations: the image fitted inside the view, then all four corners rounded.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    public static Transformation<Bitmap> createFitCenterAllCorner2dp() {
        return createFitCenterAllCorner(2);
    }

    public static Transformation<Bitmap> createFitCenterAllCorner5dp() {
        return createFitCenterAllCorner(5);
    }

    public static Transformation<Bitmap> createFitCenterAllCorner10dp() {
        return createFitCenterAllCorner(10);
    }

    private static Transformation<Bitmap> createFitCenterAllCorner(float radiusDp) {
        // FitCenter runs first, so the corners are rounded on the scaled bitmap; dip2px rounds to
        // whole pixels, e.g. 5 dp at density 3 gives 15 px.
        return new MultiTransformation<>(new FitCenter(), new RoundedCorners(ScreenUtils.dip2px(radiusDp)));
    }
}
