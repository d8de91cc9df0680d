package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.obtador.lib_common.widget.flycotablayout.SkinSlidingTabLayout;
import com.zhpan.bannerview.BannerViewPager;

import com.obtador.module_home.R;

public abstract class ActivityListenPracticeBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final SkinSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewpage;

    protected ActivityListenPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerViewPager banner,
        SkinSlidingTabLayout tabLayout,
        ViewPager viewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tabLayout = tabLayout;
        this.viewpage = viewpage;
    }

    @NonNull
    public static ActivityListenPracticeBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityListenPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityListenPracticeBinding>inflateInternal(inflater, R.layout.activity_listen_practice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityListenPracticeBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityListenPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityListenPracticeBinding>inflateInternal(inflater, R.layout.activity_listen_practice, null, false, component);
    }

    public static ActivityListenPracticeBinding bind(@NonNull View view) {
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
    public static ActivityListenPracticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityListenPracticeBinding)bind(component, view, R.layout.activity_listen_practice);
    }
}
