package com.obtador.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.R;

public abstract class DefaultActionBar extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final View splitLine;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    protected DefaultActionBar(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack,
        ImageView ivRight,
        View splitLine,
        TextView tvRight,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.ivRight = ivRight;
        this.splitLine = splitLine;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DefaultActionBar inflate(@NonNull LayoutInflater inflater,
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
    public static DefaultActionBar inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DefaultActionBar>inflateInternal(inflater, R.layout.actionbar_default, root, attachToRoot, component);
    }

    @NonNull
    public static DefaultActionBar inflate(@NonNull LayoutInflater inflater) {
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
    public static DefaultActionBar inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DefaultActionBar>inflateInternal(inflater, R.layout.actionbar_default, null, false, component);
    }

    public static DefaultActionBar bind(@NonNull View view) {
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
    public static DefaultActionBar bind(@NonNull View view, @Nullable Object component) {
        return (DefaultActionBar)bind(component, view, R.layout.actionbar_default);
    }
}
