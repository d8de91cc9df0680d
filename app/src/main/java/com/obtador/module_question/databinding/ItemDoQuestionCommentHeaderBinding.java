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

/**
 * Binding for item_do_question_comment_header. It exposes the layout's only view with an id,
 * textCommentHeader, which is assigned once in the constructor and never null.
 */
public abstract class ItemDoQuestionCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCommentHeader;

  protected ItemDoQuestionCommentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textCommentHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCommentHeader = textCommentHeader;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ItemDoQuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionCommentHeaderBinding>inflateInternal(inflater, R.layout.item_do_question_comment_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemDoQuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionCommentHeaderBinding>inflateInternal(inflater, R.layout.item_do_question_comment_header, null, false, component);
  }

  /**
   * The view must be the root of item_do_question_comment_header, because the result is cast
   * straight to this type.
   */
  public static ItemDoQuestionCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDoQuestionCommentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDoQuestionCommentHeaderBinding)bind(component, view, R.layout.item_do_question_comment_header);
  }
}
