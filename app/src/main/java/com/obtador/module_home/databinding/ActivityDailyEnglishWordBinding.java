package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.obtador.lib_common.databinding.EmptyView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_home.R;

public abstract class ActivityDailyEnglishWordBinding extends ViewDataBinding {

    @NonNull
    public final TextView downShare;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView ivCover;

    protected ActivityDailyEnglishWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView downShare,
        EmptyView emptyView,
        ImageView ivCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downShare = downShare;
        this.emptyView = emptyView;
        setContainedBinding(this.emptyView);
        this.ivCover = ivCover;
    }

    @NonNull
    public static ActivityDailyEnglishWordBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityDailyEnglishWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDailyEnglishWordBinding>inflateInternal(inflater, R.layout.activity_daily_english_word, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDailyEnglishWordBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityDailyEnglishWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityDailyEnglishWordBinding>inflateInternal(inflater, R.layout.activity_daily_english_word, null, false, component);
    }

    public static ActivityDailyEnglishWordBinding bind(@NonNull View view) {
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
    public static ActivityDailyEnglishWordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDailyEnglishWordBinding)bind(component, view, R.layout.activity_daily_english_word);
    }
}
