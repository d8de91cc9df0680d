/* Stand-in for ImagePreview's ImageBuilder (com.jiushig.imgpreview, library not served): start() opens a full-screen dialog with a
 * ViewPager of the images (loaded through Glide), at the current url when it is one of them, with an "n/total" counter; a tap closes it.
 * Its views are built in code. */
package com.jiushig.imgpreview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

public class ImageBuilder {
    private final Activity activity;
    private String[] urls = new String[0];
    private String currentUrl;

    public ImageBuilder(Activity activity) {
        this.activity = activity;
    }

    public ImageBuilder setUrls(String[] urls) {
        this.urls = urls == null ? new String[0] : urls;
        return this;
    }

    public ImageBuilder setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
        return this;
    }

    public void start() {
        if (urls.length == 0 || activity.isFinishing()) return;
        final String[] images = urls;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        FrameLayout.LayoutParams counterLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterLp.topMargin = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        root.addView(counter, counterLp);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(activity).load(images[position]).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.length);
            }
        });
        int index = 0;
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null && images[i].equals(currentUrl)) {
                index = i;
                break;
            }
        }
        pager.setCurrentItem(index, false);
        counter.setText((index + 1) + "/" + images.length);

        dialog.setContentView(root);
        dialog.show();
    }
}
