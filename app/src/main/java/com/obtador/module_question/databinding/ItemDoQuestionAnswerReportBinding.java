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

public abstract class ItemDoQuestionAnswerReportBinding extends ViewDataBinding {

    @NonNull
    public final TextView textScore;

    @NonNull
    public final TextView textScoreDescribe;

    @NonNull
    public final TextView textTip;

    protected ItemDoQuestionAnswerReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textScore,
        TextView textScoreDescribe,
        TextView textTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textScore = textScore;
        this.textScoreDescribe = textScoreDescribe;
        this.textTip = textTip;
    }

    @NonNull
    public static ItemDoQuestionAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDoQuestionAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionAnswerReportBinding>inflateInternal(inflater, R.layout.item_do_question_answer_report, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDoQuestionAnswerReportBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDoQuestionAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionAnswerReportBinding>inflateInternal(inflater, R.layout.item_do_question_answer_report, null, false, component);
    }

    public static ItemDoQuestionAnswerReportBinding bind(@NonNull View view) {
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
    public static ItemDoQuestionAnswerReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDoQuestionAnswerReportBinding)bind(component, view, R.layout.item_do_question_answer_report);
    }
}
