/*
 * Draws banner images for the carousel through Glide. Each BannerBean's image address is resolved
 * and shown with a rounded-corner fit-center transform.
 */
package com.obtador.lib_common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other path type is ignored and leaves the view unchanged.
        if (path instanceof BannerBean) {
            BannerBean banner = (BannerBean) path;
            // Uses App.getApp() instead of the context argument, which this method never reads.
            Glide.with(App.getApp())
                    .load(CommonUtils.getImageUrl(banner.getImg_url()))
                    .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner10dp()))
                    .into(imageView);
        }
    }
}
