/*
 * Gives typed, non-null access to the six views of layout activity_code_order_confirm: four
 * TextViews, a RecyclerView and a ConstraintLayout. A concrete subclass supplies them through the
 * protected constructor. Callers obtain instances through the inflate and bind factories; each
 * short overload adds DataBindingUtil's default component and forwards to a deprecated overload
 * backed by ViewDataBinding.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_course.R;

public abstract class ActivityCodeOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSf;

  @NonNull
  public final TextView tvYf;

  /**
   * The parameter order is alphabetical by field name, not the order of slots in the layout map,
   * so the subclass must cast each slot into the matching parameter.
   */
  protected ActivityCodeOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBuy, RecyclerView list, ConstraintLayout llBottom,
      TextView tvPriceUnit, TextView tvSf, TextView tvYf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.list = list;
    this.llBottom = llBottom;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSf = tvSf;
    this.tvYf = tvYf;
  }

  @NonNull
  public static ActivityCodeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout activity_code_order_confirm and returns it typed as this binding.
    return ViewDataBinding.<ActivityCodeOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_code_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, which leaves the root detached for the caller
    // to place.
    return ViewDataBinding.<ActivityCodeOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_code_order_confirm, null, false, component);
  }

  public static ActivityCodeOrderConfirmBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCodeOrderConfirmBinding)bind(component, view, R.layout.activity_code_order_confirm);
  }
}
