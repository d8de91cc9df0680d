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
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_mine.R;

public abstract class ActivityDownloadingVideoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView cacheList;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCheckbox;

    @NonNull
    public final TextView tvRealDelete;

    protected ActivityDownloadingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView cacheList,
        ImageView checkbox,
        LinearLayout llBottom,
        LinearLayout llCheckbox,
        TextView tvRealDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheList = cacheList;
        this.checkbox = checkbox;
        this.llBottom = llBottom;
        this.llCheckbox = llCheckbox;
        this.tvRealDelete = tvRealDelete;
    }

    @NonNull
    public static ActivityDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadingVideoBinding>inflateInternal(inflater, R.layout.activity_downloading_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadingVideoBinding>inflateInternal(inflater, R.layout.activity_downloading_video, null, false, component);
    }

    public static ActivityDownloadingVideoBinding bind(@NonNull View view) {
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
    public static ActivityDownloadingVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDownloadingVideoBinding)bind(component, view, R.layout.activity_downloading_video);
    }
}
