/*
 * Abstract binding for the item_new_listen_circle layout that exposes its two banner image views
 * and its title text view as public final fields, set once by the subclass constructor. Every
 * static factory ends in inflateInternal or the static bind with that layout id. The overloads
 * without a component argument fill in DataBindingUtil's default component.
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

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_home.R;

public abstract class ItemNewListenCircleBinding extends ViewDataBinding {
  @NonNull
  public final DarkImageView banner1;

  @NonNull
  public final DarkImageView banner2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count is passed to ViewDataBinding, which sizes its tracking of observable
   * fields from it.
   */
  protected ItemNewListenCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkImageView banner1, DarkImageView banner2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewListenCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewListenCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemNewListenCircleBinding>inflateInternal(inflater, R.layout.item_new_listen_circle, parent, attachToParent, component);
  }

  @NonNull
  public static ItemNewListenCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as the parent and false for attaching, so the inflated root is returned without
    // being added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewListenCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewListenCircleBinding>inflateInternal(inflater, R.layout.item_new_listen_circle, null, false, component);
  }

  public static ItemNewListenCircleBinding bind(@NonNull View view) {
    // Binds to a view of this layout that is already inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewListenCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewListenCircleBinding)bind(component, view, R.layout.item_new_listen_circle);
  }
}
