package com.obtador.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_mine.R;

public abstract class ItemDownloadingVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final LinearLayout itemMain;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTitle;

    protected ItemDownloadingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checkbox,
        LinearLayout itemMain,
        ImageView ivCover,
        LinearLayout llDelete,
        ProgressBar pbProgress,
        TextView tvSize,
        TextView tvSpeed,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.itemMain = itemMain;
        this.ivCover = ivCover;
        this.llDelete = llDelete;
        this.pbProgress = pbProgress;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDownloadingVideoBinding>inflateInternal(inflater, R.layout.item_downloading_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDownloadingVideoBinding>inflateInternal(inflater, R.layout.item_downloading_video, null, false, component);
    }

    public static ItemDownloadingVideoBinding bind(@NonNull View view) {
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
    public static ItemDownloadingVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDownloadingVideoBinding)bind(component, view, R.layout.item_downloading_video);
    }
}
