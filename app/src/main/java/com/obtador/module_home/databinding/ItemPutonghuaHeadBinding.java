/*
 * Abstract binding for the item_putonghua_head layout, exposing twenty views as public final
 * fields: five ConstraintLayouts, a CircleProgress, two DarkImageViews, a LinearLayout, ten
 * TextViews and one DarkTextView. The subclass constructor fills the fields once. Every public
 * factory reaches inflateInternal or the static bind with this layout's id, and uses
 * DataBindingUtil's default component when none is passed.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.DarkTextView;
import com.obtador.lib_progress_orb.CircleProgress;
import com.obtador.module_home.R;

public abstract class ItemPutonghuaHeadBinding extends ViewDataBinding {
  @NonNull
  public final DarkTextView arrowGo;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final CircleProgress cpProgress;

  @NonNull
  public final DarkImageView ivTarget;

  @NonNull
  public final DarkImageView ivTime;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView testNumTitle;

  @NonNull
  public final TextView testRecordTitle;

  @NonNull
  public final TextView tvAverageScore;

  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNumText1;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVip;

  /**
   * The parameters follow alphabetical field-name order rather than position in the layout, so the
   * subclass must pass each view in exactly this order. Swapping two views of the same type, such
   * as two TextViews, would still compile but would put the wrong view in a field.
   */
  protected ItemPutonghuaHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkTextView arrowGo, TextView btnTest, ConstraintLayout cl1, ConstraintLayout cl2,
      ConstraintLayout cl3, ConstraintLayout cl4, ConstraintLayout clResult,
      CircleProgress cpProgress, DarkImageView ivTarget, DarkImageView ivTime, LinearLayout llNum,
      TextView testNumTitle, TextView testRecordTitle, TextView tvAverageScore, TextView tvFreeNum,
      TextView tvLevel, TextView tvNumText1, TextView tvRecordText, TextView tvTime,
      TextView tvVip) {
    // The local field count goes straight to ViewDataBinding, which sizes its tracking of
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowGo = arrowGo;
    this.btnTest = btnTest;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.clResult = clResult;
    this.cpProgress = cpProgress;
    this.ivTarget = ivTarget;
    this.ivTime = ivTime;
    this.llNum = llNum;
    this.testNumTitle = testNumTitle;
    this.testRecordTitle = testRecordTitle;
    this.tvAverageScore = tvAverageScore;
    this.tvFreeNum = tvFreeNum;
    this.tvLevel = tvLevel;
    this.tvNumText1 = tvNumText1;
    this.tvRecordText = tvRecordText;
    this.tvTime = tvTime;
    this.tvVip = tvVip;
  }

  @NonNull
  public static ItemPutonghuaHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent and attach flag go straight to the layout inflater, so a non-null parent supplies
    // the root's layout params even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPutonghuaHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPutonghuaHeadBinding>inflateInternal(inflater, R.layout.item_putonghua_head, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPutonghuaHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPutonghuaHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return ViewDataBinding.<ItemPutonghuaHeadBinding>inflateInternal(inflater, R.layout.item_putonghua_head, null, false, component);
  }

  public static ItemPutonghuaHeadBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, so the view must come from
    // item_putonghua_head.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPutonghuaHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPutonghuaHeadBinding)bind(component, view, R.layout.item_putonghua_head);
  }
}
