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
import com.obtador.lib_common.widget.DarkImageView;

import com.obtador.lib_common.R;

public abstract class MainItemRecommendBinding extends ViewDataBinding {

    @NonNull
    public final DarkImageView ivCover;

    @NonNull
    public final LinearLayout llTeacher;

    @NonNull
    public final TextView tvBuyNum;

    @NonNull
    public final TextView tvLimitBuyNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceInit;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final TextView tvTitle;

    protected MainItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DarkImageView ivCover,
        LinearLayout llTeacher,
        TextView tvBuyNum,
        TextView tvLimitBuyNum,
        TextView tvPrice,
        TextView tvPriceInit,
        TextView tvPriceUnit,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.llTeacher = llTeacher;
        this.tvBuyNum = tvBuyNum;
        this.tvLimitBuyNum = tvLimitBuyNum;
        this.tvPrice = tvPrice;
        this.tvPriceInit = tvPriceInit;
        this.tvPriceUnit = tvPriceUnit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MainItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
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
    public static MainItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainItemRecommendBinding>inflateInternal(inflater, R.layout.main_item_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static MainItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static MainItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MainItemRecommendBinding>inflateInternal(inflater, R.layout.main_item_recommend, null, false, component);
    }

    public static MainItemRecommendBinding bind(@NonNull View view) {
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
    public static MainItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainItemRecommendBinding)bind(component, view, R.layout.main_item_recommend);
    }
}
