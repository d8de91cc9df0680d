/*
 * Gives typed access to the six id-bearing views of layout activity_do_question_answer (a
 * RecyclerView plus a bottom bar with resolve, again and delete controls) and static inflate and
 * bind entry points that return this type. The fields are final and non-null and are assigned once
 * in the constructor. inflate and bind resolve through ViewDataBinding to the concrete subclass;
 * the overloads taking a component object are deprecated, and the others use DataBindingUtil's
 * default component.
 */
package com.obtador.module_question.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root RelativeLayout is not exposed here; ActivityDoQuestionAnswerBindingImpl keeps it
 * privately as layoutRoot.
 */
public abstract class ActivityDoQuestionAnswerBinding extends  androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.LinearLayout layoutBottomLinear;
    @NonNull
    public final android.widget.RelativeLayout layoutDelete;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textAgain;
    @NonNull
    public final android.widget.TextView textResolve;
    /**
     * The parameter order must match the casts in ActivityDoQuestionAnswerBindingImpl, which
     * passes 0 for _localFieldCount because nothing is observed.
     */
    protected ActivityDoQuestionAnswerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout layoutBottom, android.widget.LinearLayout layoutBottomLinear
        , android.widget.RelativeLayout layoutDelete, androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textAgain, android.widget.TextView textResolve) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutBottomLinear = layoutBottomLinear;
        this.layoutDelete = layoutDelete;
        this.recyclerView = recyclerView;
        this.textAgain = textAgain;
        this.textResolve = textResolve;
    }
    @NonNull
    public static ActivityDoQuestionAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoQuestionAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityDoQuestionAnswerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obtador.module_question.R.layout.activity_do_question_answer, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityDoQuestionAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoQuestionAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityDoQuestionAnswerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obtador.module_question.R.layout.activity_do_question_answer, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout rather than inflating it again.
     */
    public static ActivityDoQuestionAnswerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoQuestionAnswerBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityDoQuestionAnswerBinding)bind(component, view, com.obtador.module_question.R.layout.activity_do_question_answer);
    }
}
