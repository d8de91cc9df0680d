/*
 * Holds typed references to the views of the activity_group_buy_order_confirm layout. These
 * include TextViews, ConstraintLayout and LinearLayout containers, plain Views, an ImageView, and
 * the DarkImageView and DiscussionAvatarView widgets from lib_common. All fields are final and are
 * assigned once in the protected constructor, which a concrete subclass calls with the views it
 * found in the inflated layout. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view inflated elsewhere. Each overload without
 * a component argument takes DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that has one.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.avatarview.DiscussionAvatarView;
import com.obtador.module_course.R;

/**
 * Abstract because a subclass locates the views; this class only declares the fields and the ways
 * to obtain an instance.
 */
public abstract class ActivityGroupBuyOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final DarkImageView courseCover;

  @NonNull
  public final TextView courseFlag;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView coursePriceInit;

  @NonNull
  public final TextView coursePriceUnit;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final DiscussionAvatarView dav;

  @NonNull
  public final DarkImageView groupIv1;

  @NonNull
  public final DarkImageView groupIv2;

  @NonNull
  public final DarkImageView groupIv3;

  @NonNull
  public final TextView groupTv1;

  /**
   * The groupView fields and view1 are typed as plain View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View groupView1;

  @NonNull
  public final View groupView2;

  @NonNull
  public final View groupView3;

  @NonNull
  public final View groupView4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final DarkImageView ivBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView titleFlag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGroupNumDesc;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View view1;

  /**
   * Parameters follow the field declaration order; many share the type TextView or View, so a
   * subclass that swaps two of them still compiles but wires the wrong views, and the order here
   * and in the caller must change together.
   */
  protected ActivityGroupBuyOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBuy, ConstraintLayout clAddress, DarkImageView courseCover,
      TextView courseFlag, TextView courseName, TextView coursePrice, TextView coursePriceInit,
      TextView coursePriceUnit, TextView courseType, DiscussionAvatarView dav,
      DarkImageView groupIv1, DarkImageView groupIv2, DarkImageView groupIv3, TextView groupTv1,
      View groupView1, View groupView2, View groupView3, View groupView4, ImageView ivArrow,
      DarkImageView ivBg, LinearLayout llBottom, LinearLayout llGroup, TextView priceDesc,
      TextView titleFlag, TextView tvAddress, TextView tvGroupNumDesc, TextView tvGroupTitle,
      TextView tvNamePhone, TextView tvPrice, View view1) {
    // The base stores the component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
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
    this.priceDesc = priceDesc;
    this.titleFlag = titleFlag;
    this.tvAddress = tvAddress;
    this.tvGroupNumDesc = tvGroupNumDesc;
    this.tvGroupTitle = tvGroupTitle;
    this.tvNamePhone = tvNamePhone;
    this.tvPrice = tvPrice;
    this.view1 = view1;
  }

  /**
   * Use this overload to supply the parent and the attach flag; a null parent is allowed.
   */
  @NonNull
  public static ActivityGroupBuyOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes straight to inflateInternal together with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityGroupBuyOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupBuyOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_group_buy_order_confirm, root, attachToRoot, component);
  }

  /**
   * Returns a binding whose root is attached nowhere, because the delegated call uses a null
   * parent and false.
   */
  @NonNull
  public static ActivityGroupBuyOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupBuyOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupBuyOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_group_buy_order_confirm, null, false, component);
  }

  /**
   * For a view already inflated from activity_group_buy_order_confirm, delegates to the
   * two-argument bind with the default component.
   */
  public static ActivityGroupBuyOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupBuyOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime found a binding made for this layout id.
    return (ActivityGroupBuyOrderConfirmBinding)bind(component, view, R.layout.activity_group_buy_order_confirm);
  }
}
