package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtador.module_home.ui.putonghua.PutoRecommendView;

import com.obtador.module_home.R;

public abstract class ItemPutonghuaRecommendBinding extends ViewDataBinding {

    @NonNull
    public final PutoRecommendView rpv;

    protected ItemPutonghuaRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PutoRecommendView rpv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rpv = rpv;
    }

    @NonNull
    public static ItemPutonghuaRecommendBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemPutonghuaRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPutonghuaRecommendBinding>inflateInternal(inflater, R.layout.item_putonghua_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPutonghuaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemPutonghuaRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemPutonghuaRecommendBinding>inflateInternal(inflater, R.layout.item_putonghua_recommend, null, false, component);
    }

    public static ItemPutonghuaRecommendBinding bind(@NonNull View view) {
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
    public static ItemPutonghuaRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPutonghuaRecommendBinding)bind(component, view, R.layout.item_putonghua_recommend);
    }
}
