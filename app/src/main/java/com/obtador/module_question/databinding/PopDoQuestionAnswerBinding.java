/*
 * Gives typed access to the views of the pop_do_question_answer layout: a RecyclerView and two
 * plain Views held in final fields. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. The constructor lets the superclass record the component, root and local field count
 * before the view references are stored.
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_question.R;

@SuppressWarnings("unchecked")
public abstract class PopDoQuestionAnswerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTop;

  protected PopDoQuestionAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, View view, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.view = view;
    this.viewTop = viewTop;
  }

  @NonNull
  public static PopDoQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDoQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // caller must add the returned view itself.
    return ViewDataBinding.<PopDoQuestionAnswerBinding>inflateInternal(inflater, R.layout.pop_do_question_answer, root, attachToRoot, component);
  }

  @NonNull
  public static PopDoQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopDoQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopDoQuestionAnswerBinding>inflateInternal(inflater, R.layout.pop_do_question_answer, null, false, component);
  }

  public static PopDoQuestionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDoQuestionAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pop_do_question_answer, since that layout id
    // decides which binding is created for it.
    return (PopDoQuestionAnswerBinding)bind(component, view, R.layout.pop_do_question_answer);
  }
}
