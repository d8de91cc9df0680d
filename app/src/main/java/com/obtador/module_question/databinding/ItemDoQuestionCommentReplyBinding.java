/*
 * Declares the view handles for the item_do_question_comment_reply layout: two ImageViews, a
 * nested LinearLayout, five TextViews and one plain View, all final fields set once by the
 * protected constructor. The static inflate overloads load that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already holds it. Each
 * short overload forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), so
 * both paths end in the same framework call. Callers read the fields directly to fill in the row.
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_question.R;

/**
 * Abstract, so an instance exists only through a subclass that has already mapped the views and
 * passes them to the constructor.
 */
public abstract class ItemDoQuestionCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCommentReply;

  @NonNull
  public final ImageView imageGoodReply;

  @NonNull
  public final LinearLayout layoutCommentReply;

  @NonNull
  public final TextView textCommentReplayContent;

  @NonNull
  public final TextView textCommentReplyNick;

  /**
   * Held separately from textCommentReplyNick; each comes from its own id in the layout.
   */
  @NonNull
  public final TextView textCommentReplyNick1;

  @NonNull
  public final TextView textCommentTime;

  @NonNull
  public final TextView textGoodReplyNum;

  @NonNull
  public final View viewSplit;

  /**
   * _localFieldCount tells the parent how many observable fields to track, and the subclass passes
   * 0. Each view argument must already be cast to the type declared here, and same-typed arguments
   * must arrive in this exact order.
   */
  protected ItemDoQuestionCommentReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCommentReply, ImageView imageGoodReply,
      LinearLayout layoutCommentReply, TextView textCommentReplayContent,
      TextView textCommentReplyNick, TextView textCommentReplyNick1, TextView textCommentTime,
      TextView textGoodReplyNum, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCommentReply = imageCommentReply;
    this.imageGoodReply = imageGoodReply;
    this.layoutCommentReply = layoutCommentReply;
    this.textCommentReplayContent = textCommentReplayContent;
    this.textCommentReplyNick = textCommentReplyNick;
    this.textCommentReplyNick1 = textCommentReplyNick1;
    this.textCommentTime = textCommentTime;
    this.textGoodReplyNum = textGoodReplyNum;
    this.viewSplit = viewSplit;
  }

  @NonNull
  public static ItemDoQuestionCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionCommentReplyBinding>inflateInternal(inflater, R.layout.item_do_question_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoQuestionCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the deprecated overload passes null and false, and the root gets no
    // layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionCommentReplyBinding>inflateInternal(inflater, R.layout.item_do_question_comment_reply, null, false, component);
  }

  public static ItemDoQuestionCommentReplyBinding bind(@NonNull View view) {
    // Expects a view whose layout is item_do_question_comment_reply, the layout id the
    // two-argument form hands to the underlying bind call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDoQuestionCommentReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for that layout id to this type.
    return (ItemDoQuestionCommentReplyBinding)bind(component, view, R.layout.item_do_question_comment_reply);
  }
}
