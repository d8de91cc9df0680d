package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_home.R;

/**
 * Binding for R.layout.item_english_list_level2, which exposes only a title view.
 */
public abstract class ItemEnglishListLevel2Binding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    /**
     * tvTitle must be the instance found in the inflated layout. _localFieldCount sets how many
     * observable fields the base class tracks.
     */
    protected ItemEnglishListLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemEnglishListLevel2Binding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemEnglishListLevel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the layout is added to root right away. Adapters usually pass
        // false.
        return ViewDataBinding.<ItemEnglishListLevel2Binding>inflateInternal(inflater, R.layout.item_english_list_level2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEnglishListLevel2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemEnglishListLevel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false.
        return ViewDataBinding.<ItemEnglishListLevel2Binding>inflateInternal(inflater, R.layout.item_english_list_level2, null, false, component);
    }

    public static ItemEnglishListLevel2Binding bind(@NonNull View view) {
        // The view must be the root of an inflated item_english_list_level2 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     * @Deprecated Use {@link #bind(View)} or {@link #DataBindingUtil#bind(View, DataBindingComponent)}
     */
    @Deprecated
    public static ItemEnglishListLevel2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_english_list_level2.
        return (ItemEnglishListLevel2Binding)bind(component, view, R.layout.item_english_list_level2);
    }
}
