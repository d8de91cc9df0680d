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

public abstract class ItemDoQuestionCatalogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final TextView textTitle;

    protected ItemDoQuestionCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageLock,
        TextView textNum,
        TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLock = imageLock;
        this.textNum = textNum;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCatalogBinding>inflateInternal(inflater, R.layout.item_do_question_catalog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCatalogBinding>inflateInternal(inflater, R.layout.item_do_question_catalog, null, false, component);
    }

    public static ItemDoQuestionCatalogBinding bind(@NonNull View view) {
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
    public static ItemDoQuestionCatalogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDoQuestionCatalogBinding)bind(component, view, R.layout.item_do_question_catalog);
    }
}
