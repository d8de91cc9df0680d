/*
 * Exposes the eight views of layout activity_course_comment as non-null final fields: a CheckBox,
 * a CommentStarView, an EditText, a RecyclerView and four TextViews. A concrete subclass supplies
 * them through the protected constructor. Callers get an instance from the inflate and bind
 * factories. Each short overload adds DataBindingUtil's default component and forwards to a
 * deprecated overload that calls ViewDataBinding.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.widget.CommentStarView;
import com.obtador.module_course.R;

public abstract class ActivityCourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAnon;

  /**
   * The field is typed as the lib_common CommentStarView, so that widget's own methods are
   * available without casting.
   */
  @NonNull
  public final CommentStarView cvStar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RecyclerView rvFlag;

  @NonNull
  public final TextView tvCommentLength;

  @NonNull
  public final TextView tvPostComment;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical field order, cbAnon first and tvTitle last, and each must
   * be the view the layout holds for that field.
   */
  protected ActivityCourseCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAnon, CommentStarView cvStar, EditText etComment,
      RecyclerView rvFlag, TextView tvCommentLength, TextView tvPostComment, TextView tvPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAnon = cbAnon;
    this.cvStar = cvStar;
    this.etComment = etComment;
    this.rvFlag = rvFlag;
    this.tvCommentLength = tvCommentLength;
    this.tvPostComment = tvPostComment;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_course_comment under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityCourseCommentBinding>inflateInternal(inflater, R.layout.activity_course_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so layout parameters from a container are not applied and the caller must
    // attach the root.
    return ViewDataBinding.<ActivityCourseCommentBinding>inflateInternal(inflater, R.layout.activity_course_comment, null, false, component);
  }

  public static ActivityCourseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the result to this binding type.
    return (ActivityCourseCommentBinding)bind(component, view, R.layout.activity_course_comment);
  }
}
