/*
 * Holds typed references to the views of the activity_do_question layout and one bindable
 * view-model variable, and offers static factories that inflate that layout or wrap a view that is
 * already inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_do_question, so the object returned is whatever concrete binding the
 * data-binding library maps that layout to, cast to this type. The constructor sets each view
 * field once and the fields are final, so callers read them directly instead of calling
 * findViewById. The variable is written through the abstract setVm and read back through getVm.
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtador.module_question.R;
import com.obtador.module_question.ui.do_question.DoQuestionVM;

/**
 * Abstract so that a subclass decides how the variable is stored and applied. Because the
 * constructor is protected, code outside the package gets instances through the inflate and bind
 * factories below.
 */
public abstract class ActivityDoQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final ImageView imageCalculator;

  @NonNull
  public final ImageView imageNotes;

  @NonNull
  public final ImageView imageQuestionLast;

  @NonNull
  public final ImageView imageQuestionNext;

  @NonNull
  public final ImageView ivQuestionStar;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBottomComment;

  @NonNull
  public final LinearLayout layoutBottomDefault;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutQuestionLast;

  @NonNull
  public final LinearLayout layoutQuestionNext;

  @NonNull
  public final LinearLayout layoutQuestionSheet;

  @NonNull
  public final LinearLayout layoutQuestionStar;

  @NonNull
  public final LinearLayout layoutQuestionSubmit;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final TextView textDayi;

  @NonNull
  public final TextView textEditCancel;

  @NonNull
  public final TextView textQuestionLast;

  @NonNull
  public final TextView textQuestionNext;

  @NonNull
  public final TextView textQuestionStar;

  @NonNull
  public final TextView textSheet;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleModel;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected DoQuestionVM mVm;

  /**
   * Receives views that the subclass has already looked up and passes the binding component, root
   * and local field count to ViewDataBinding. It then stores each view in its matching final
   * field, so the argument order must match the order in which the subclass passes the views it
   * found.
   */
  protected ActivityDoQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, EditText editComment, ImageView imageCalculator, ImageView imageNotes,
      ImageView imageQuestionLast, ImageView imageQuestionNext, ImageView ivQuestionStar,
      RelativeLayout layoutActionBar, RelativeLayout layoutBottom,
      RelativeLayout layoutBottomComment, LinearLayout layoutBottomDefault, LinearLayout layoutLeft,
      RelativeLayout layoutMain, LinearLayout layoutQuestionLast,
      LinearLayout layoutQuestionNext, LinearLayout layoutQuestionSheet,
      LinearLayout layoutQuestionStar, LinearLayout layoutQuestionSubmit,
      LinearLayout layoutTimer, TextView textDayi, TextView textEditCancel,
      TextView textQuestionLast, TextView textQuestionNext, TextView textQuestionStar,
      TextView textSheet, TextView textTimer, TextView title, TextView titleModel,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.editComment = editComment;
    this.imageCalculator = imageCalculator;
    this.imageNotes = imageNotes;
    this.imageQuestionLast = imageQuestionLast;
    this.imageQuestionNext = imageQuestionNext;
    this.ivQuestionStar = ivQuestionStar;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottom = layoutBottom;
    this.layoutBottomComment = layoutBottomComment;
    this.layoutBottomDefault = layoutBottomDefault;
    this.layoutLeft = layoutLeft;
    this.layoutMain = layoutMain;
    this.layoutQuestionLast = layoutQuestionLast;
    this.layoutQuestionNext = layoutQuestionNext;
    this.layoutQuestionSheet = layoutQuestionSheet;
    this.layoutQuestionStar = layoutQuestionStar;
    this.layoutQuestionSubmit = layoutQuestionSubmit;
    this.layoutTimer = layoutTimer;
    this.textDayi = textDayi;
    this.textEditCancel = textEditCancel;
    this.textQuestionLast = textQuestionLast;
    this.textQuestionNext = textQuestionNext;
    this.textQuestionStar = textQuestionStar;
    this.textSheet = textSheet;
    this.textTimer = textTimer;
    this.title = title;
    this.titleModel = titleModel;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implements this, and a null argument is accepted, which leaves the variable
   * empty.
   */
  public abstract void setVm(@Nullable DoQuestionVM vm);

  @Nullable
  public DoQuestionVM getVm() {
    return mVm;
  }

  /**
   * Inflates with the default component set on DataBindingUtil. As with LayoutInflater, a non-null
   * root supplies layout parameters, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ActivityDoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, this variant lets a caller pass a component explicitly instead of using the
   * default one. The type argument of inflateInternal carries the cast to this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityDoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoQuestionBinding>inflateInternal(inflater, R.layout.activity_do_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and takes no layout parameters from a
   * container. The caller must attach the returned root, for example through setContentView.
   */
  @NonNull
  public static ActivityDoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoQuestionBinding>inflateInternal(inflater, R.layout.activity_do_question, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_do_question, using the default component.
   */
  public static ActivityDoQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id on the given view, hence the cast
    // to this type.
    return (ActivityDoQuestionBinding)bind(component, view, R.layout.activity_do_question);
  }
}
