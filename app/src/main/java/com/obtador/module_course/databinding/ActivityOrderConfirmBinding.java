/*
 * Holds final references to the 35 views of the activity_order_confirm layout. Static entry points
 * either inflate that layout or attach to a view already inflated from it. Each entry point ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_order_confirm, substituting
 * DataBindingUtil's default component when none is given. The fields are set once, by the
 * protected constructor, which ActivityOrderConfirmBindingImpl calls with views cast from its
 * bindings array.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.avatarview.DiscussionAvatarView;
import com.obtador.module_course.R;

/**
 * Abstract, so a subclass supplies the view lookup; callers receive that subclass instance through
 * inflate or bind.
 */
public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {

  /**
   * The fields are declared in alphabetical order of name, the same order in which the constructor
   * takes them.
   */
  public final TextView btnAdd;

  public final TextView btnBuy;

  public final TextView btnReduce;

  public final ConstraintLayout clAddress;

  public final DarkImageView courseCover;

  public final TextView courseFlag;

  public final TextView courseName;

  public final TextView coursePrice;

  public final TextView coursePriceInit;

  public final TextView coursePriceUnit;

  public final TextView courseType;

  /**
   * Typed as the lib_common DiscussionAvatarView, so that widget's own methods can be called
   * without a cast.
   */
  public final DiscussionAvatarView dav;

  public final DarkImageView groupIv1;

  public final DarkImageView groupIv2;

  public final DarkImageView groupIv3;

  public final TextView groupTv1;

  /**
   * groupView1 to groupView4 and view1 are plain View references, so only View methods are
   * available on them without a cast.
   */
  public final View groupView1;

  public final View groupView2;

  public final View groupView3;

  public final View groupView4;

  public final ImageView ivArrow;

  public final DarkImageView ivBg;

  public final LinearLayout llBottom;

  public final LinearLayout llGroup;

  public final LinearLayout llNum;

  public final TextView priceDesc;

  public final TextView titleFlag;

  public final TextView tvAddress;

  public final TextView tvGroupNumDesc;

  public final TextView tvGroupTitle;

  public final TextView tvNamePhone;

  public final TextView tvNum;

  public final TextView tvPrice;

  public final TextView tvTag;

  public final View view1;

  /**
   * Constructor
   */
  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, TextView btnBuy, TextView btnReduce,
      ConstraintLayout clAddress, DarkImageView courseCover, TextView courseFlag,
      TextView courseName, TextView coursePrice, TextView coursePriceInit, TextView coursePriceUnit,
      TextView courseType, DiscussionAvatarView dav, DarkImageView groupIv1,
      DarkImageView groupIv2, DarkImageView groupIv3, TextView groupTv1, View groupView1,
      View groupView2, View groupView3, View groupView4, ImageView ivArrow, DarkImageView ivBg,
      LinearLayout llBottom, LinearLayout llGroup, LinearLayout llNum, TextView priceDesc,
      TextView titleFlag, TextView tvAddress, TextView tvGroupNumDesc, TextView tvGroupTitle,
      TextView tvNamePhone, TextView tvNum, TextView tvPrice, TextView tvTag, View view1) {
    // Each parameter is stored in the field of the same name. Many parameters share the type
    // TextView, so a caller that swaps two of them still compiles but leaves the fields pointing
    // at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBuy = btnBuy;
    this.btnReduce = btnReduce;
    this.clAddress = clAddress;
    this.courseCover = courseCover;
    this.courseFlag = courseFlag;
    this.courseName = courseName;
    this.coursePrice = coursePrice;
    this.coursePriceInit = coursePriceInit;
    this.coursePriceUnit = coursePriceUnit;
    this.courseType = courseType;
    this.dav = dav;
    this.groupIv1 = groupIv1;
    this.groupIv2 = groupIv2;
    this.groupIv3 = groupIv3;
    this.groupTv1 = groupTv1;
    this.groupView1 = groupView1;
    this.groupView2 = groupView2;
    this.groupView3 = groupView3;
    this.groupView4 = groupView4;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.llBottom = llBottom;
    this.llGroup = llGroup;
    this.llNum = llNum;
    this.priceDesc = priceDesc;
    this.titleFlag = titleFlag;
    this.tvAddress = tvAddress;
    this.tvGroupNumDesc = tvGroupNumDesc;
    this.tvGroupTitle = tvGroupTitle;
    this.tvNamePhone = tvNamePhone;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.view1 = view1;
  }
  // Inflate

  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component; the chain ends in inflateInternal with a null parent and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The root ViewGroup, when given, supplies layout parameters; the view is attached to it only
    // when attachToRoot is true.
    ActivityOrderConfirmBinding binding=(ActivityOrderConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, bindingComponent);
    return binding;
  }

  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view has no layout parameters from a
    // container.
    return (ActivityOrderConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_confirm, null, false, bindingComponent);
  }

  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    // Finds the binding for a view that was already inflated from activity_order_confirm, using
    // the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view coming from activity_order_confirm; a binding for another layout
    // would fail the cast.
    return (ActivityOrderConfirmBinding) bind(bindingComponent, view, R.layout.activity_order_confirm);
  }
}
