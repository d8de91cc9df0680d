package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.obtador.module_home.R;
import com.obtador.module_home.ui.home_sub.HomeSubVM;

public abstract class FragmentHomeSubBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout srl;

    @Bindable
    protected HomeSubVM mVm;

    protected FragmentHomeSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvList,
        SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.srl = srl;
    }

    public abstract void setVm(@Nullable HomeSubVM vm);

    @Nullable
    public HomeSubVM getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentHomeSubBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentHomeSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeSubBinding>inflateInternal(inflater, R.layout.fragment_home_sub, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeSubBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentHomeSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeSubBinding>inflateInternal(inflater, R.layout.fragment_home_sub, null, false, component);
    }

    public static FragmentHomeSubBinding bind(@NonNull View view) {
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
    public static FragmentHomeSubBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeSubBinding)bind(component, view, R.layout.fragment_home_sub);
    }
}
