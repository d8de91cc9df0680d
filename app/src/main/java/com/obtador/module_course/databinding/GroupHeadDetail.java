package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_course.R;

public abstract class GroupHeadDetail extends ViewDataBinding {

    @NonNull
    public final ImageView ivGroup;

    @NonNull
    public final TextView teacherTitle;

    protected GroupHeadDetail(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivGroup,
        TextView teacherTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGroup = ivGroup;
        this.teacherTitle = teacherTitle;
    }

    @NonNull
    public static GroupHeadDetail inflate(@NonNull LayoutInflater inflater,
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
    public static GroupHeadDetail inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GroupHeadDetail>inflateInternal(inflater, R.layout.layout_head_join_group_course_detail, root, attachToRoot, component);
    }

    @NonNull
    public static GroupHeadDetail inflate(@NonNull LayoutInflater inflater) {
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
    public static GroupHeadDetail inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GroupHeadDetail>inflateInternal(inflater, R.layout.layout_head_join_group_course_detail, null, false, component);
    }

    public static GroupHeadDetail bind(@NonNull View view) {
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
    public static GroupHeadDetail bind(@NonNull View view, @Nullable Object component) {
        return (GroupHeadDetail)bind(component, view, R.layout.layout_head_join_group_course_detail);
    }
}
