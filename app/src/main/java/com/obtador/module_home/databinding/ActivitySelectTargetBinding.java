/*
 * Typed holder for the activity_select_target layout, exposing the TextView btnOk and the
 * RecyclerView rvMain. The inflate overloads create the tree from the layout resource, and bind
 * wraps one already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component on, and a concrete subclass supplies the two views in this constructor's
 * parameter order.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_home.R;

public abstract class ActivitySelectTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView rvMain;

  /**
   * btnOk comes before rvMain; both are assigned once and then stay fixed.
   */
  protected ActivitySelectTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, RecyclerView rvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.rvMain = rvMain;
  }

  @NonNull
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given with attachToRoot false, it only lends layout parameters and the view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTargetBinding>inflateInternal(inflater, R.layout.activity_select_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller receives a detached root and must add it to a
    // window or parent itself.
    return ViewDataBinding.<ActivitySelectTargetBinding>inflateInternal(inflater, R.layout.activity_select_target, null, false, component);
  }

  /**
   * For a view already inflated from activity_select_target; uses the default component.
   */
  public static ActivitySelectTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_select_target.
    return (ActivitySelectTargetBinding)bind(component, view, R.layout.activity_select_target);
  }
}
