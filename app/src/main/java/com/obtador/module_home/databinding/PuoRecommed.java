/*
 * Binding for the recommend layout that holds its banner pager and indicator row as public final
 * fields and gives static ways to inflate or bind it. Each overload without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. The twin hands the fixed
 * layout id to the ViewDataBinding helpers, and the concrete subclass fills the two fields.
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

import com.obtador.module_home.R;
import com.youth.banner.view.BannerViewPager;

public abstract class PuoRecommed extends ViewDataBinding {
  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final BannerViewPager recommendViewpage;

  /**
   * Takes the two views already found in the inflated layout so they can be kept as final fields;
   * the local field count goes straight to ViewDataBinding.
   */
  protected PuoRecommed(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIndicator, BannerViewPager recommendViewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicator = llIndicator;
    this.recommendViewpage = recommendViewpage;
  }

  @NonNull
  public static PuoRecommed inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PuoRecommed inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_putonghua_recommend and returns the binding made for it; with
    // a null root the view is never attached, whatever attachToRoot says.
    return ViewDataBinding.<PuoRecommed>inflateInternal(inflater, R.layout.view_putonghua_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static PuoRecommed inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PuoRecommed inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller places the
    // root view itself.
    return ViewDataBinding.<PuoRecommed>inflateInternal(inflater, R.layout.view_putonghua_recommend, null, false, component);
  }

  public static PuoRecommed bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PuoRecommed bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_putonghua_recommend, the layout
    // id given to bind.
    return (PuoRecommed)bind(component, view, R.layout.view_putonghua_recommend);
  }
}
