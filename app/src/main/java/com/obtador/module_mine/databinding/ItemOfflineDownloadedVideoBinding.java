package com.obtador.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_mine.R;

public abstract class ItemOfflineDownloadedVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final LinearLayout itemMain;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoNum;

    protected ItemOfflineDownloadedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checkbox,
        LinearLayout itemMain,
        ImageView ivCover,
        LinearLayout llDelete,
        TextView tvSize,
        TextView tvTitle,
        TextView tvVideoNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.itemMain = itemMain;
        this.ivCover = ivCover;
        this.llDelete = llDelete;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.tvVideoNum = tvVideoNum;
    }

    @NonNull
    public static ItemOfflineDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemOfflineDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOfflineDownloadedVideoBinding>inflateInternal(inflater, R.layout.item_offline_downloaded_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOfflineDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemOfflineDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOfflineDownloadedVideoBinding>inflateInternal(inflater, R.layout.item_offline_downloaded_video, null, false, component);
    }

    public static ItemOfflineDownloadedVideoBinding bind(@NonNull View view) {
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
    public static ItemOfflineDownloadedVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOfflineDownloadedVideoBinding)bind(component, view, R.layout.item_offline_downloaded_video);
    }
}
