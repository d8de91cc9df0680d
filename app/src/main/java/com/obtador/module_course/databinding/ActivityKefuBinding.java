/*
 * Exposes the five views of the activity_kefu layout as final fields. Static entry points either
 * inflate that layout or attach to a view already inflated from it. Every entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_kefu, using DataBindingUtil's
 * default component when the caller gives none, and casts the result to this type.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_course.R;

public abstract class ActivityKefuBinding extends ViewDataBinding {

  public final TextView btnGo;

  public final DarkImageView ivCover;

  public final DarkImageView ivQrcode;

  public final TextView tvName;

  public final TextView tvTips;

  /**
   * Constructor
   */
  protected ActivityKefuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGo, DarkImageView ivCover, DarkImageView ivQrcode, TextView tvName,
      TextView tvTips) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ActivityKefuBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.ivCover = ivCover;
    this.ivQrcode = ivQrcode;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }
  // Inflate

  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component; the chain ends in inflateInternal with no parent and
    // attachToRoot false, so the returned root is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A non-null root supplies layout parameters; the inflated view is added to it only when
    // attachToRoot is true.
    ActivityKefuBinding binding=(ActivityKefuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kefu, root, attachToRoot, bindingComponent);
    return binding;
  }

  @Deprecated
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityKefuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_kefu, null, false, bindingComponent);
  }

  public static ActivityKefuBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKefuBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding found for view belongs to the activity_kefu layout; a binding
    // of another type would fail the cast.
    return (ActivityKefuBinding) bind(bindingComponent, view, R.layout.activity_kefu);
  }
}
