package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_home.R;

/**
 * Binding for R.layout.item_dialog_list_level1. cl1 is the layout's root ConstraintLayout, and the
 * title and arrow views sit inside it.
 */
public abstract class ItemDialogListLevel1Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl1;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvTitle;

    /**
     * The three views must be the instances from the inflated layout, with cl1 being the root
     * itself.
     */
    protected ItemDialogListLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cl1, ImageView ivArrow, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl1 = cl1;
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemDialogListLevel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component, which stays null unless one was set.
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
    public static ItemDialogListLevel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root immediately. Callers
        // such as list adapters usually pass false and let the container attach it.
        return ViewDataBinding.<ItemDialogListLevel1Binding>inflateInternal(inflater, R.layout.item_dialog_list_level1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogListLevel1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is placed
        // in a parent.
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
    public static ItemDialogListLevel1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false.
        return ViewDataBinding.<ItemDialogListLevel1Binding>inflateInternal(inflater, R.layout.item_dialog_list_level1, null, false, component);
    }

    public static ItemDialogListLevel1Binding bind(@NonNull View view) {
        // The view must be the root of an inflated item_dialog_list_level1 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     * @Deprecated Use {@link #bind(View)} or {@link #DataBindingUtil#bind(View, DataBindingComponent)}
     */
    @Deprecated
    public static ItemDialogListLevel1Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from item_dialog_list_level1.
        return (ItemDialogListLevel1Binding)bind(component, view, R.layout.item_dialog_list_level1);
    }
}
