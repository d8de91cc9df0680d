package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public abstract class ItemDoQuestionAnswerStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final TextView textHalfRight;

    @NonNull
    public final TextView textRight;

    @NonNull
    public final TextView textWrong;

    protected ItemDoQuestionAnswerStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textHalfRight,
        TextView textRight,
        TextView textWrong) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textHalfRight = textHalfRight;
        this.textRight = textRight;
        this.textWrong = textWrong;
    }

    @NonNull
    public static ItemDoQuestionAnswerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDoQuestionAnswerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionAnswerStatisticsBinding>inflateInternal(inflater, R.layout.item_do_question_answer_statistics, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDoQuestionAnswerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDoQuestionAnswerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionAnswerStatisticsBinding>inflateInternal(inflater, R.layout.item_do_question_answer_statistics, null, false, component);
    }

    public static ItemDoQuestionAnswerStatisticsBinding bind(@NonNull View view) {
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
    public static ItemDoQuestionAnswerStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDoQuestionAnswerStatisticsBinding)bind(component, view, R.layout.item_do_question_answer_statistics);
    }
}
