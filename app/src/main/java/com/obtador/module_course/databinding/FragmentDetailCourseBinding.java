package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_course.R;

public abstract class FragmentDetailCourseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView teacherRv;

    protected FragmentDetailCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView teacherRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teacherRv = teacherRv;
    }

    @NonNull
    public static FragmentDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailCourseBinding>inflateInternal(inflater, R.layout.fragment_detail_course, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailCourseBinding>inflateInternal(inflater, R.layout.fragment_detail_course, null, false, component);
    }

    public static FragmentDetailCourseBinding bind(@NonNull View view) {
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
    public static FragmentDetailCourseBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDetailCourseBinding)bind(component, view, R.layout.fragment_detail_course);
    }
}
