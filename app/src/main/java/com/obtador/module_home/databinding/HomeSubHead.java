package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_home.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for R.layout.home_sub_head, holding its banner pager and menu list. A subclass supplies
 * the actual views.
 */
public abstract class HomeSubHead extends ViewDataBinding {

    @NonNull
    public final BannerViewPager bannerView;
    @NonNull
    public final RecyclerView rvMenu;

    /**
     * _localFieldCount is how many observable fields the base class tracks. The views must be the
     * instances found in the inflated layout.
     */
    protected HomeSubHead(Object _bindingComponent, View _root, int _localFieldCount,
        BannerViewPager bannerView, RecyclerView rvMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.rvMenu = rvMenu;
    }

    @NonNull
    public static HomeSubHead inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     *
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
     * {@link #DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static HomeSubHead inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeSubHead>inflateInternal(inflater, R.layout.home_sub_head, root, attachToRoot, component);
    }

    @NonNull
    public static HomeSubHead inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added to
        // a parent that supplies params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     *
     * @Deprecated Use {@link #inflate(LayoutInflater)} or
     * {@link #DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static HomeSubHead inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root stands alone.
        return ViewDataBinding.<HomeSubHead>inflateInternal(inflater, R.layout.home_sub_head, null, false, component);
    }

    public static HomeSubHead bind(@NonNull View view) {
        // The view must be the root of an inflated home_sub_head layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     * @Deprecated Use {@link #bind(View)} or {@link #DataBindingUtil#bind(View, DataBindingComponent)}
     */
    @Deprecated
    public static HomeSubHead bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from home_sub_head.
        return (HomeSubHead)bind(component, view, R.layout.home_sub_head);
    }
}
