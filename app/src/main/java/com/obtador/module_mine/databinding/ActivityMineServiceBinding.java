package com.obtador.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_mine.R;

public abstract class ActivityMineServiceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView serviceRv;

    protected ActivityMineServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView serviceRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceRv = serviceRv;
    }

    @NonNull
    public static ActivityMineServiceBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityMineServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineServiceBinding>inflateInternal(inflater, R.layout.activity_mine_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineServiceBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityMineServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMineServiceBinding>inflateInternal(inflater, R.layout.activity_mine_service, null, false, component);
    }

    public static ActivityMineServiceBinding bind(@NonNull View view) {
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
    public static ActivityMineServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMineServiceBinding)bind(component, view, R.layout.activity_mine_service);
    }
}
