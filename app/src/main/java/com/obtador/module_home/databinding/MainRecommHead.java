package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtador.module_home.widget.RecyclerViewBar;
import com.zhpan.bannerview.BannerViewPager;

import com.obtador.module_home.R;

public abstract class MainRecommHead extends ViewDataBinding {

    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final RecyclerViewBar rvBar;

    @NonNull
    public final RecyclerView rvFunction;

    @NonNull
    public final RecyclerView rvFunction2;

    protected MainRecommHead(Object _bindingComponent, View _root, int _localFieldCount,
        BannerViewPager bannerView,
        RecyclerViewBar rvBar,
        RecyclerView rvFunction,
        RecyclerView rvFunction2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.rvBar = rvBar;
        this.rvFunction = rvFunction;
        this.rvFunction2 = rvFunction2;
    }

    @NonNull
    public static MainRecommHead inflate(@NonNull LayoutInflater inflater,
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
    public static MainRecommHead inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainRecommHead>inflateInternal(inflater, R.layout.layout_main_recommend_head, root, attachToRoot, component);
    }

    @NonNull
    public static MainRecommHead inflate(@NonNull LayoutInflater inflater) {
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
    public static MainRecommHead inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MainRecommHead>inflateInternal(inflater, R.layout.layout_main_recommend_head, null, false, component);
    }

    public static MainRecommHead bind(@NonNull View view) {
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
    public static MainRecommHead bind(@NonNull View view, @Nullable Object component) {
        return (MainRecommHead)bind(component, view, R.layout.layout_main_recommend_head);
    }
}
