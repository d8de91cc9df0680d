package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.view.BannerViewPager;

import com.obtador.module_course.R;

public abstract class CourseDetailRecommend extends ViewDataBinding {

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final BannerViewPager recommendViewpage;

    protected CourseDetailRecommend(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llIndicator,
        BannerViewPager recommendViewpage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIndicator = llIndicator;
        this.recommendViewpage = recommendViewpage;
    }

    @NonNull
    public static CourseDetailRecommend inflate(@NonNull LayoutInflater inflater,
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
    public static CourseDetailRecommend inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseDetailRecommend>inflateInternal(inflater, R.layout.layout_course_detail_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static CourseDetailRecommend inflate(@NonNull LayoutInflater inflater) {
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
    public static CourseDetailRecommend inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CourseDetailRecommend>inflateInternal(inflater, R.layout.layout_course_detail_recommend, null, false, component);
    }

    public static CourseDetailRecommend bind(@NonNull View view) {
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
    public static CourseDetailRecommend bind(@NonNull View view, @Nullable Object component) {
        return (CourseDetailRecommend)bind(component, view, R.layout.layout_course_detail_recommend);
    }
}
