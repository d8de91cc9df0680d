package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtador.lib_common.widget.DarkImageView;

import com.obtador.module_course.R;

public abstract class FragmentCourseDetailRecommendBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final TextView courseDes;

    @NonNull
    public final DarkImageView ivCover;

    protected FragmentCourseDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clParent,
        TextView courseDes,
        DarkImageView ivCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.courseDes = courseDes;
        this.ivCover = ivCover;
    }

    @NonNull
    public static FragmentCourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentCourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCourseDetailRecommendBinding>inflateInternal(inflater, R.layout.fragment_course_detail_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentCourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCourseDetailRecommendBinding>inflateInternal(inflater, R.layout.fragment_course_detail_recommend, null, false, component);
    }

    public static FragmentCourseDetailRecommendBinding bind(@NonNull View view) {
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
    public static FragmentCourseDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCourseDetailRecommendBinding)bind(component, view, R.layout.fragment_course_detail_recommend);
    }
}
