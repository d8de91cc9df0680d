/*
 * Holds final references to the eight views of the activity_shopping_order_detail layout, two of
 * them the custom OrderPriceView and OrderShopView from the order_detail UI package. Static entry
 * points inflate that layout or attach to a view already inflated from it. Each entry point ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_shopping_order_detail, using
 * DataBindingUtil's default component when the caller gives none, and casts the result to this
 * type.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_course.R;
import com.obtador.module_course.ui.order_detail.OrderPriceView;
import com.obtador.module_course.ui.order_detail.OrderShopView;

public abstract class ActivityShoppingOrderDetailBinding extends ViewDataBinding {

  public final LinearLayout layoutLogistics;

  public final LinearLayout layoutMain;

  public final LinearLayout layoutOrder;

  public final TextView textKefu;

  public final TextView textRemark;

  public final TextView textTrade;

  /**
   * viewPrice and viewShop are typed as the order_detail views, so their own methods can be
   * reached without a cast.
   */
  public final OrderPriceView viewPrice;

  public final OrderShopView viewShop;

  /**
   * Constructor
   */
  protected ActivityShoppingOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutLogistics, LinearLayout layoutMain,
      LinearLayout layoutOrder, TextView textKefu, TextView textRemark, TextView textTrade,
      OrderPriceView viewPrice, OrderShopView viewShop) {
    // Each parameter is stored in the field of the same name. The parameters follow the
    // alphabetical order of the fields, so two LinearLayouts or two TextViews passed in swapped
    // positions would compile but be stored under the wrong names.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLogistics = layoutLogistics;
    this.layoutMain = layoutMain;
    this.layoutOrder = layoutOrder;
    this.textKefu = textKefu;
    this.textRemark = textRemark;
    this.textTrade = textTrade;
    this.viewPrice = viewPrice;
    this.viewShop = viewShop;
  }
  // Inflate

  public static ActivityShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component; the chain ends in inflateInternal with no parent and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A non-null root gives layout parameters; the view is added to it only when attachToRoot is
    // true.
    ActivityShoppingOrderDetailBinding binding=(ActivityShoppingOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_order_detail, root, attachToRoot, bindingComponent);
    return binding;
  }

  @Deprecated
  public static ActivityShoppingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root view is not attached to any container.
    return (ActivityShoppingOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shopping_order_detail, null, false, bindingComponent);
  }

  public static ActivityShoppingOrderDetailBinding bind(@NonNull View view) {
    // Finds the binding for an existing view inflated from this layout, with the default
    // component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingOrderDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding found for view belongs to activity_shopping_order_detail; any
    // other binding type fails the cast.
    return (ActivityShoppingOrderDetailBinding) bind(bindingComponent, view, R.layout.activity_shopping_order_detail);
  }
}
