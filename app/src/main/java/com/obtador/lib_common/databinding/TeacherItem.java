package com.obtador.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtador.lib_common.widget.DarkCircleImageView;

import com.obtador.lib_common.R;

public abstract class TeacherItem extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTeacher;

    @NonNull
    public final DarkCircleImageView teacherHead;

    @NonNull
    public final TextView teacherName;

    protected TeacherItem(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llTeacher,
        DarkCircleImageView teacherHead,
        TextView teacherName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTeacher = llTeacher;
        this.teacherHead = teacherHead;
        this.teacherName = teacherName;
    }

    @NonNull
    public static TeacherItem inflate(@NonNull LayoutInflater inflater,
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
    public static TeacherItem inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TeacherItem>inflateInternal(inflater, R.layout.view_course_teacher_list, root, attachToRoot, component);
    }

    @NonNull
    public static TeacherItem inflate(@NonNull LayoutInflater inflater) {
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
    public static TeacherItem inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TeacherItem>inflateInternal(inflater, R.layout.view_course_teacher_list, null, false, component);
    }

    public static TeacherItem bind(@NonNull View view) {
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
    public static TeacherItem bind(@NonNull View view, @Nullable Object component) {
        return (TeacherItem)bind(component, view, R.layout.view_course_teacher_list);
    }
}
