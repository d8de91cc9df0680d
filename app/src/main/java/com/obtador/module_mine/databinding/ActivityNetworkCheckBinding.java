package com.obtador.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.baoyachi.stepview.VerticalStepView;

import com.obtador.module_mine.R;

public abstract class ActivityNetworkCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnTest;

    @NonNull
    public final VerticalStepView stepview;

    protected ActivityNetworkCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnTest,
        VerticalStepView stepview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTest = btnTest;
        this.stepview = stepview;
    }

    @NonNull
    public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNetworkCheckBinding>inflateInternal(inflater, R.layout.activity_network_check, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNetworkCheckBinding>inflateInternal(inflater, R.layout.activity_network_check, null, false, component);
    }

    public static ActivityNetworkCheckBinding bind(@NonNull View view) {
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
    public static ActivityNetworkCheckBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNetworkCheckBinding)bind(component, view, R.layout.activity_network_check);
    }
}
