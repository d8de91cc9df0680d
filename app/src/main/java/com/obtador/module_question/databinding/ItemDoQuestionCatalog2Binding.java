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

public abstract class ItemDoQuestionCatalog2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final ImageView questionError;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final TextView textProgress;

    @NonNull
    public final TextView textTitle;

    protected ItemDoQuestionCatalog2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageLock,
        ImageView questionError,
        TextView textNum,
        TextView textProgress,
        TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLock = imageLock;
        this.questionError = questionError;
        this.textNum = textNum;
        this.textProgress = textProgress;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemDoQuestionCatalog2Binding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDoQuestionCatalog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCatalog2Binding>inflateInternal(inflater, R.layout.item_do_question_catalog2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDoQuestionCatalog2Binding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDoQuestionCatalog2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionCatalog2Binding>inflateInternal(inflater, R.layout.item_do_question_catalog2, null, false, component);
    }

    public static ItemDoQuestionCatalog2Binding bind(@NonNull View view) {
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
    public static ItemDoQuestionCatalog2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDoQuestionCatalog2Binding)bind(component, view, R.layout.item_do_question_catalog2);
    }
}
