/*
 * Typed data-binding holder for the activity_bind_weixin layout that exposes its bind and skip
 * views as final fields. It declares no layout variable, so there is no model setter or getter.
 * The inflate and bind overloads differ only in parent, attach flag and binding component, and
 * each hands the layout id to ViewDataBinding.
 */
package com.obtador.module_register_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_register_login.R;

public abstract class ActivityBindWeixinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBind;

  @NonNull
  public final TextView btnSkip;

  /**
   * Stores the two views located by the subclass and passes _localFieldCount to the base class
   * unchanged.
   */
  protected ActivityBindWeixinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBind, TextView btnSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.btnSkip = btnSkip;
  }

  @NonNull
  public static ActivityBindWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindWeixinBinding>inflateInternal(inflater, R.layout.activity_bind_weixin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ActivityBindWeixinBinding>inflateInternal(inflater, R.layout.activity_bind_weixin, null, false, component);
  }

  public static ActivityBindWeixinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindWeixinBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return (ActivityBindWeixinBinding)bind(component, view, R.layout.activity_bind_weixin);
  }
}
