/*
 * Gives typed access to the question_answer_pop_head layout through two LinearLayout fields,
 * layoutDelete and llResultTitle. The inflate overloads inflate that layout with
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent() on to the ones that take it. The constructor hands
 * the component, root and local field count to the superclass and then stores both view
 * references.
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

@SuppressWarnings("unchecked")
public abstract class QuestionAnswerHead extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout llResultTitle;


  protected QuestionAnswerHead(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDelete, LinearLayout llResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDelete = layoutDelete;
    this.llResultTitle = llResultTitle;
  }

  @NonNull
  public static QuestionAnswerHead inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionAnswerHead inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionAnswerHead>inflateInternal(inflater, R.layout.question_answer_pop_head, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionAnswerHead inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionAnswerHead inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller decides
    // where it goes.
    return ViewDataBinding.<QuestionAnswerHead>inflateInternal(inflater, R.layout.question_answer_pop_head, null, false, component);
  }

  public static QuestionAnswerHead bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionAnswerHead bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from question_answer_pop_head.
    return (QuestionAnswerHead)bind(component, view, R.layout.question_answer_pop_head);
  }
}
