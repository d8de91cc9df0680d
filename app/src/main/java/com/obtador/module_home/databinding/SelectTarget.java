/*
 * Binding for the select-target item layout that holds its title text and nested sub-list as
 * public final fields, with static ways to inflate or bind it. Overloads without a component
 * argument pass DataBindingUtil's default component to their deprecated twins. The twins hand the
 * fixed layout id to the ViewDataBinding helpers, and the concrete subclass fills the fields.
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

import com.obtador.lib_common.widget.NestedRecyclerView;
import com.obtador.module_home.R;

public abstract class SelectTarget extends ViewDataBinding {
  @NonNull
  public final NestedRecyclerView rvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the title and sub-list views already found in the layout; the local field count goes
   * straight to ViewDataBinding.
   */
  protected SelectTarget(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRecyclerView rvSub, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSub = rvSub;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SelectTarget inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTarget inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_select_target and returns its binding; with a null root
    // nothing is attached whatever attachToRoot says.
    return ViewDataBinding.<SelectTarget>inflateInternal(inflater, R.layout.item_select_target, root, attachToRoot, component);
  }

  @NonNull
  public static SelectTarget inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTarget inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<SelectTarget>inflateInternal(inflater, R.layout.item_select_target, null, false, component);
  }

  public static SelectTarget bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectTarget bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_select_target, the layout id
    // given to bind.
    return (SelectTarget)bind(component, view, R.layout.item_select_target);
  }
}
