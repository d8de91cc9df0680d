package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

public abstract class ItemDoQuestionAnswerTitleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutAnswer;

    @NonNull
    public final TextView textHalfRight;

    @NonNull
    public final TextView textPartDescription;

    @NonNull
    public final TextView textPartScore;

    @NonNull
    public final TextView textPartTitle;

    @NonNull
    public final TextView textRight;

    @NonNull
    public final TextView textWrong;

    protected ItemDoQuestionAnswerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutAnswer,
        TextView textHalfRight,
        TextView textPartDescription,
        TextView textPartScore,
        TextView textPartTitle,
        TextView textRight,
        TextView textWrong) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAnswer = layoutAnswer;
        this.textHalfRight = textHalfRight;
        this.textPartDescription = textPartDescription;
        this.textPartScore = textPartScore;
        this.textPartTitle = textPartTitle;
        this.textRight = textRight;
        this.textWrong = textWrong;
    }

    @NonNull
    public static ItemDoQuestionAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ItemDoQuestionAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionAnswerTitleBinding>inflateInternal(inflater, R.layout.item_do_question_answer_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDoQuestionAnswerTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemDoQuestionAnswerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDoQuestionAnswerTitleBinding>inflateInternal(inflater, R.layout.item_do_question_answer_title, null, false, component);
    }

    public static ItemDoQuestionAnswerTitleBinding bind(@NonNull View view) {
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
    public static ItemDoQuestionAnswerTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDoQuestionAnswerTitleBinding)bind(component, view, R.layout.item_do_question_answer_title);
    }
}
