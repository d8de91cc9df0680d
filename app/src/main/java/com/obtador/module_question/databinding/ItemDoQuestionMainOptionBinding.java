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

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.html.HtmlView;
import com.obtador.module_question.R;

/**
 * Binding for item_do_question_main_option, one answer option row. It exposes four views, each
 * assigned once in the constructor and never null.
 */
public abstract class ItemDoQuestionMainOptionBinding extends ViewDataBinding {
  /**
   * This uses the DarkImageView widget from lib_common, so the layout must declare that class at
   * this id.
   */
  @NonNull
  public final DarkImageView ivFlag;

  /**
   * This is the row's root LinearLayout, not a child view; the subclass takes it from slot 0.
   */
  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final HtmlView textContent;

  @NonNull
  public final TextView textOption;

  protected ItemDoQuestionMainOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DarkImageView ivFlag, LinearLayout llOption, HtmlView textContent,
      TextView textOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.llOption = llOption;
    this.textContent = textContent;
    this.textOption = textOption;
  }

  /**
   * When attachToRoot is true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemDoQuestionMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionMainOptionBinding>inflateInternal(inflater, R.layout.item_do_question_main_option, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller must add the returned row view itself.
   */
  @NonNull
  public static ItemDoQuestionMainOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionMainOptionBinding>inflateInternal(inflater, R.layout.item_do_question_main_option, null, false, component);
  }

  /**
   * The view must be the root of item_do_question_main_option, because the result is cast to this
   * type.
   */
  public static ItemDoQuestionMainOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDoQuestionMainOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDoQuestionMainOptionBinding)bind(component, view, R.layout.item_do_question_main_option);
  }
}
