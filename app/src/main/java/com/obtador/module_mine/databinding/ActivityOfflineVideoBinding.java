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

public abstract class ActivityOfflineVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCheckbox;

    @NonNull
    public final TextView tvRealDelete;

    @NonNull
    public final RecyclerView videoList;

    protected ActivityOfflineVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView checkbox,
        LinearLayout llBottom,
        LinearLayout llCheckbox,
        TextView tvRealDelete,
        RecyclerView videoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.llBottom = llBottom;
        this.llCheckbox = llCheckbox;
        this.tvRealDelete = tvRealDelete;
        this.videoList = videoList;
    }

    @NonNull
    public static ActivityOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfflineVideoBinding>inflateInternal(inflater, R.layout.activity_offline_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOfflineVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityOfflineVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOfflineVideoBinding>inflateInternal(inflater, R.layout.activity_offline_video, null, false, component);
    }

    public static ActivityOfflineVideoBinding bind(@NonNull View view) {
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
    public static ActivityOfflineVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOfflineVideoBinding)bind(component, view, R.layout.activity_offline_video);
    }
}
