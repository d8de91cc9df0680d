/*
 * Shows a full-screen popup with a promotional image loaded from the cover URL. Tapping the image
 * routes to the course webview path with the detail URL. The cancel button saves a shown flag in
 * key-value storage and then closes the popup. Both constructor strings are stored for onCreate,
 * where the views are wired.
 */
package com.obtador.bxmm;

import android.content.Context;
import android.widget.ImageView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.KVUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.xiaojinzi.component.impl.Router;

public class ActivityBigImageDialog extends FullScreenPopupView {

    private final String cover;
    private final String detail;

    public ActivityBigImageDialog(Context context, String cover, String detail) {
        super(context);
        this.cover = cover;
        this.detail = detail;
    }

    @Override
    protected void onCreate() {
        ImageView imageView = findViewById(R.id.activity_image);
        // Glide is given the application context from App.getApp() rather than this popup's
        // context, so the load is tied to the app instead of the view.
        Glide.with(App.getApp()).load(cover).into(imageView);
        imageView.setOnClickListener(v -> {
            Router.with()
                    .hostAndPath("course/webview/activity")
                    .putString("url", detail)
                    .forward();
        });

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            // The flag is written only on cancel, and before dismiss; tapping the image navigates
            // but neither sets the flag nor dismisses.
            KVUtils.put("activity_showed", true);
            ActivityBigImageDialog.this.dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_activity_big_image;
    }
}
