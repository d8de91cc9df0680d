package com.obtador.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.player.view.VideoView;

import com.obtador.module_mine.R;

public abstract class ActivityDownloadedVideoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final VideoView video;

    @NonNull
    public final RecyclerView videoList;

    protected ActivityDownloadedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llParent,
        VideoView video,
        RecyclerView videoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llParent = llParent;
        this.video = video;
        this.videoList = videoList;
    }

    @NonNull
    public static ActivityDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadedVideoBinding>inflateInternal(inflater, R.layout.activity_downloaded_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityDownloadedVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDownloadedVideoBinding>inflateInternal(inflater, R.layout.activity_downloaded_video, null, false, component);
    }

    public static ActivityDownloadedVideoBinding bind(@NonNull View view) {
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
    public static ActivityDownloadedVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDownloadedVideoBinding)bind(component, view, R.layout.activity_downloaded_video);
    }
}
