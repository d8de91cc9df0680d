package com.obtador.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.R;

public abstract class DialogTwoButtonBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvTitle;

    protected DialogTwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel,
        TextView btnConfirm,
        TextView tvBody,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvBody = tvBody;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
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
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_two_button, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_two_button, null, false, component);
    }

    public static DialogTwoButtonBinding bind(@NonNull View view) {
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
    public static DialogTwoButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogTwoButtonBinding)bind(component, view, R.layout.dialog_two_button);
    }
}
