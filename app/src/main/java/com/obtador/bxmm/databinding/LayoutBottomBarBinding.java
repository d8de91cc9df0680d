package com.obtador.bxmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.bxmm.R;

/**
 * Typed view holder for layout_bottom_bar, with one icon, label and container per tab (home,
 * course, mine). The subclass supplies every view through the constructor, and none of the fields
 * is null.
 */
public abstract class LayoutBottomBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCourse;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMine;

    @NonNull
    public final LinearLayout llCourse;

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llMine;

    @NonNull
    public final TextView tvCourse;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMine;

    protected LayoutBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCourse, ImageView ivHome, ImageView ivMine, LinearLayout llCourse,
        LinearLayout llHome, LinearLayout llMine, TextView tvCourse, TextView tvHome,
        TextView tvMine) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCourse = ivCourse;
        this.ivHome = ivHome;
        this.ivMine = ivMine;
        this.llCourse = llCourse;
        this.llHome = llHome;
        this.llMine = llMine;
        this.tvCourse = tvCourse;
        this.tvHome = tvHome;
        this.tvMine = tvMine;
    }

    @NonNull
    public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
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
    public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate overloads end here, with the layout id fixed to
        // layout_bottom_bar.
        return ViewDataBinding.<LayoutBottomBarBinding>inflateInternal(inflater, R.layout.layout_bottom_bar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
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
    public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutBottomBarBinding>inflateInternal(inflater, R.layout.layout_bottom_bar, null, false, component);
    }

    /**
     * The view must be the root of an inflated layout_bottom_bar; the result is then cast to this
     * type.
     */
    public static LayoutBottomBarBinding bind(@NonNull View view) {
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
    public static LayoutBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBottomBarBinding)bind(component, view, R.layout.layout_bottom_bar);
    }
}
