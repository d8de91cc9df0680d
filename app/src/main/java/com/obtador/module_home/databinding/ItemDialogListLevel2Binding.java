package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_home.R;

/**
 * Binding for R.layout.item_dialog_list_level2, holding a tag image and a title. A subclass
 * supplies the views from the inflated layout.
 */
public abstract class ItemDialogListLevel2Binding extends ViewDataBinding {

    @NonNull
    public final DarkImageView ivTag;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views must come from the inflated layout. _localFieldCount sets how many observable
     * fields the base class tracks.
     */
    protected ItemDialogListLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        DarkImageView ivTag, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTag = ivTag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemDialogListLevel2Binding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDialogListLevel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the layout is added to root right away. Adapters creating
        // list rows usually pass false.
        return ViewDataBinding.<ItemDialogListLevel2Binding>inflateInternal(inflater, R.layout.item_dialog_list_level2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogListLevel2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until it is added to one.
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
    public static ItemDialogListLevel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false.
        return ViewDataBinding.<ItemDialogListLevel2Binding>inflateInternal(inflater, R.layout.item_dialog_list_level2, null, false, component);
    }

    public static ItemDialogListLevel2Binding bind(@NonNull View view) {
        // The view must be the root of an inflated item_dialog_list_level2 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     * @Deprecated Use {@link #bind(View)} or {@link #DataBindingUtil#bind(View, DataBindingComponent)}
     */
    @Deprecated
    public static ItemDialogListLevel2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_dialog_list_level2.
        return (ItemDialogListLevel2Binding)bind(component, view, R.layout.item_dialog_list_level2);
    }
}
