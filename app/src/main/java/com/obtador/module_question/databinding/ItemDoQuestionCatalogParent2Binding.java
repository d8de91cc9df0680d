package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public abstract class ItemDoQuestionCatalogParent2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final TextView textTitle;

    protected ItemDoQuestionCatalogParent2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageArrow,
        TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageArrow = imageArrow;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemDoQuestionCatalogParent2Binding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDoQuestionCatalogParent2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCatalogParent2Binding>inflateInternal(inflater, R.layout.item_do_question_catalog_parent2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDoQuestionCatalogParent2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDoQuestionCatalogParent2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCatalogParent2Binding>inflateInternal(inflater, R.layout.item_do_question_catalog_parent2, null, false, component);
    }

    public static ItemDoQuestionCatalogParent2Binding bind(@NonNull View view) {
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
    public static ItemDoQuestionCatalogParent2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDoQuestionCatalogParent2Binding)bind(component, view, R.layout.item_do_question_catalog_parent2);
    }
}
