package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtador.lib_common.widget.html.HtmlView;

import com.obtador.module_course.R;

public abstract class CourseDetailFoot extends ViewDataBinding {

    @NonNull
    public final HtmlView htmlView;

    @NonNull
    public final TextView tvValTime;

    protected CourseDetailFoot(Object _bindingComponent, View _root, int _localFieldCount,
        HtmlView htmlView,
        TextView tvValTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.htmlView = htmlView;
        this.tvValTime = tvValTime;
    }

    @NonNull
    public static CourseDetailFoot inflate(@NonNull LayoutInflater inflater,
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
    public static CourseDetailFoot inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CourseDetailFoot>inflateInternal(inflater, R.layout.layout_foot_course_detail, root, attachToRoot, component);
    }

    @NonNull
    public static CourseDetailFoot inflate(@NonNull LayoutInflater inflater) {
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
    public static CourseDetailFoot inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CourseDetailFoot>inflateInternal(inflater, R.layout.layout_foot_course_detail, null, false, component);
    }

    public static CourseDetailFoot bind(@NonNull View view) {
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
    public static CourseDetailFoot bind(@NonNull View view, @Nullable Object component) {
        return (CourseDetailFoot)bind(component, view, R.layout.layout_foot_course_detail);
    }
}
