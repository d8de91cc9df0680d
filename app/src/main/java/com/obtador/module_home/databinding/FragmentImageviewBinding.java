/*
 * Typed handle for the fragment_imageview layout, exposing its DarkImageView and its root
 * LinearLayout as final fields set once by the constructor. Callers get an instance either through
 * the inflate overloads or through bind, which wraps a view that is already inflated. The inflate
 * overloads differ only in whether a parent, an attach flag and a component are given, and all of
 * them end in inflateInternal with the same layout id. A subclass locates the actual views and
 * passes them up.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_home.R;

public abstract class FragmentImageviewBinding extends ViewDataBinding {
  @NonNull
  public final DarkImageView ivImage;

  @NonNull
  public final LinearLayout llRecommend;

  protected FragmentImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkImageView ivImage, LinearLayout llRecommend) {
    // _localFieldCount tells the base class how many observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llRecommend = llRecommend;
  }

  @NonNull
  public static FragmentImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default one, so callers need not
    // pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageviewBinding>inflateInternal(inflater, R.layout.fragment_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached, and its layout_
    // attributes have no parent to produce layout params.
    return ViewDataBinding.<FragmentImageviewBinding>inflateInternal(inflater, R.layout.fragment_imageview, null, false, component);
  }

  public static FragmentImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from fragment_imageview, because the base bind
    // resolves the binding by that layout id.
    return (FragmentImageviewBinding)bind(component, view, R.layout.fragment_imageview);
  }
}
