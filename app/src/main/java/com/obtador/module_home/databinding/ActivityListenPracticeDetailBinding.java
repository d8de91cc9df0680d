package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtador.lib_common.widget.html.HtmlView;

import com.obtador.module_home.R;

public abstract class ActivityListenPracticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView banner;

    @NonNull
    public final TextView btnBeisu;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final HtmlView htmlView;

    @NonNull
    public final ImageView ivVideoDown;

    @NonNull
    public final ImageView ivVideoUp;

    @NonNull
    public final LinearLayout llHide;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView tvTitle;

    protected ActivityListenPracticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView banner,
        TextView btnBeisu,
        ImageView btnPlay,
        TextView currentTime,
        TextView endTime,
        HtmlView htmlView,
        ImageView ivVideoDown,
        ImageView ivVideoUp,
        LinearLayout llHide,
        SeekBar seekbar,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnBeisu = btnBeisu;
        this.btnPlay = btnPlay;
        this.currentTime = currentTime;
        this.endTime = endTime;
        this.htmlView = htmlView;
        this.ivVideoDown = ivVideoDown;
        this.ivVideoUp = ivVideoUp;
        this.llHide = llHide;
        this.seekbar = seekbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityListenPracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_view, root, attachToRoot, component)
     *   instead.
     */
    @NonNull
    @Deprecated
    public static ActivityListenPracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityListenPracticeDetailBinding>inflateInternal(inflater, R.layout.activity_listen_practice_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityListenPracticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.my_view, null, false, component)
     *   instead.
     */
    @NonNull
    @Deprecated
    public static ActivityListenPracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityListenPracticeDetailBinding>inflateInternal(inflater, R.layout.activity_listen_practice_detail, null, false, component);
    }

    public static ActivityListenPracticeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     *  type DataBindingComponent to avoid causing too many compilation errors if
     *  compilation fails for another component.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *   instead.
     */
    @Deprecated
    public static ActivityListenPracticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityListenPracticeDetailBinding)bind(component, view, R.layout.activity_listen_practice_detail);
    }
}
