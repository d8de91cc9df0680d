package com.obtador.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_mine.R;

public abstract class ItemOfflineOverdueTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDeleteOverdue;

    protected ItemOfflineOverdueTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvDeleteOverdue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeleteOverdue = tvDeleteOverdue;
    }

    @NonNull
    public static ItemOfflineOverdueTitleBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemOfflineOverdueTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOfflineOverdueTitleBinding>inflateInternal(inflater, R.layout.item_offline_overdue_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOfflineOverdueTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemOfflineOverdueTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOfflineOverdueTitleBinding>inflateInternal(inflater, R.layout.item_offline_overdue_title, null, false, component);
    }

    public static ItemOfflineOverdueTitleBinding bind(@NonNull View view) {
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
    public static ItemOfflineOverdueTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOfflineOverdueTitleBinding)bind(component, view, R.layout.item_offline_overdue_title);
    }
}
