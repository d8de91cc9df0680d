/*
 * Abstract binding for the item_puto_menu layout that exposes five views as public final fields.
 * These are the root as clRoot, two image views (ivCover uses the module's DarkImageViewThirtyFive
 * type) and two text views. Instances come from inflate overloads, which differ only in whether a
 * parent, an attach flag and a component are given, or from bind on an existing view. Every path
 * names the same layout id.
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

import com.obtador.lib_common.widget.DarkConstraintLayout;
import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_home.R;
import com.obtador.module_home.ui.putonghua.DarkImageViewThirtyFive;

public abstract class ItemPutoMenuBinding extends ViewDataBinding {
  @NonNull
  public final DarkConstraintLayout clRoot;

  @NonNull
  public final DarkImageView iv1;

  @NonNull
  public final DarkImageViewThirtyFive ivCover;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies views already cast to the types declared here, so a layout whose view at
   * a given id has another class fails in those casts, not here.
   */
  protected ItemPutoMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkConstraintLayout clRoot, DarkImageView iv1, DarkImageViewThirtyFive ivCover, TextView tv1,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.iv1 = iv1;
    this.ivCover = ivCover;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPutoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component comes from DataBindingUtil and is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPutoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPutoMenuBinding>inflateInternal(inflater, R.layout.item_puto_menu, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPutoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPutoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemPutoMenuBinding>inflateInternal(inflater, R.layout.item_puto_menu, null, false, component);
  }

  public static ItemPutoMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPutoMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPutoMenuBinding)bind(component, view, R.layout.item_puto_menu);
  }
}
