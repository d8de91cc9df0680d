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

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.module_register_login.R;

/**
 * Binding for the activity_login_new layout. Each public field is a view from that layout that has
 * an id, so callers reach it without findViewById. The views are resolved once by the concrete
 * subclass and handed to the constructor.
 */
public abstract class ActivityLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final DarkImageView ivBg;

  @NonNull
  public final LinearLayout llLoginWeixin;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that are already looked up. _localFieldCount is how many observable fields the
   * subclass watches; the subclass passes 0 because this layout observes nothing.
   */
  protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkImageView ivBg, LinearLayout llLoginWeixin, TextView tvGoHome, TextView tvProtocol,
      TextView tvTitle) {
    // The base class must be set up before the view fields are assigned. It records the root view
    // and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llLoginWeixin = llLoginWeixin;
    this.tvGoHome = tvGoHome;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflate a view hierarchy from the specified xml resource and associate bindings with views.
   * This {@code ViewDataBinding} is not attached to a parent and is set not to
   * {@linkplain #invalidateAll() invalidate all} when attached.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent
   * is true), or else simply an object that provides a set of LayoutParams values for
   * root of the returned hierarchy (which will not be attached to the parent unless you pass
   * `true` as attachToParent to
   * {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)}).
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   * {@code parent} parameter (if {@code parent} is non-null). Note that if {@code parent} is
   * null, this parameter will have no effect at all and the value returned from this method
   * should be added to the hierarchy by the developer as soon as possible.
   * @return The ActivityLoginNewBinding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, but uses the process-wide default DataBindingComponent,
    // which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a view hierarchy from the specified xml resource and associate bindings with views.
   * This {@code ViewDataBinding} is not attached to a parent and is set not to
   * {@linkplain #invalidateAll() invalidate all} when attached.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param parent An optional view to be the parent of the generated hierarchy (if attachToParent
   * is true), or else simply an object that provides a set of LayoutParams values for
   * root of the returned hierarchy (which will not be attached to the parent unless you pass
   * `true` as attachToParent to
   * {@link #inflate(LayoutInflater, ViewGroup, boolean, Object)}).
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   * {@code parent} parameter (if {@code parent} is non-null). Note that if {@code parent} is
   * null, this parameter will have no effect at all and the value returned from this method
   * should be added to the hierarchy by the developer as soon as possible.
   * @param component The {@link DataBindingComponent} or null.
   * @return The ActivityLoginNewBinding for the inflated hierarchy.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} directly,
   *             passing the instance of the DataBinding class as the type parameter.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads end here or at the overload below, so the layout id is set in just
    // these two places. When parent is null, attachToParent has no effect.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, parent, attachToParent, component);
  }

  /**
   * Inflate a view hierarchy from the specified xml resource and associate bindings with views.
   * This {@code ViewDataBinding} is not attached to a parent and is set not to
   * {@linkplain #invalidateAll() invalidate all} when attached.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @return The ActivityLoginNewBinding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no LayoutParams from a container. The
    // caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a view hierarchy from the specified xml resource and associate bindings with views.
   * This {@code ViewDataBinding} is not attached to a parent and is set not to
   * {@linkplain #invalidateAll() invalidate all} when attached.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The {@link DataBindingComponent} or null.
   * @return The ActivityLoginNewBinding for the inflated hierarchy.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} directly,
   *             passing the instance of the DataBinding class as the type parameter.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the hierarchy is never attached here.
    return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
  }

  /**
   * Binds the viewRoot to the specified xml resource and associate bindings with views.
   *
   * @param view The root view of the inflate xml resource
   * @return The ActivityLoginNewBinding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_login_new layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the viewRoot to the specified xml resource and associate bindings with views.
   *
   * @param view The root view of the inflate xml resource
   * @param component The {@link DataBindingComponent} or null.
   * @return The ActivityLoginNewBinding for the inflated hierarchy.
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} directly,
   *             passing the instance of the DataBinding class as the type parameter.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to activity_login_new, the layout id passed here.
    return (ActivityLoginNewBinding)bind(component, view, R.layout.activity_login_new);
  }
}
