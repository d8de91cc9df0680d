package com.obtador.module_register_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_register_login.R;
import com.obtador.module_register_login.ui.login_phone.LoginWithPhoneVM;

/**
 * Binding for activity_login_with_phone. Unlike the other login layouts, it declares one variable,
 * vm, whose value is kept in mVm.
 */
public abstract class ActivityLoginWithPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSendMsg;

  @NonNull
  public final ImageView btnWeixinAuth;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView tvLoginLocal;

  @NonNull
  public final TextView userAgreement;

  /**
   * Backing field for getVm. Subclasses assign it through setVm.
   */
  @Bindable
  protected LoginWithPhoneVM mVm;

  /**
   * Receives views that are already looked up. _localFieldCount is how many observable fields the
   * concrete subclass watches.
   */
  protected ActivityLoginWithPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClear, TextView btnLogin, TextView btnSendMsg,
      ImageView btnWeixinAuth, EditText etMsgCode, EditText etPhone, TextView privacyAgreement,
      TextView tvLoginLocal, TextView userAgreement) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.btnSendMsg = btnSendMsg;
    this.btnWeixinAuth = btnWeixinAuth;
    this.etMsgCode = etMsgCode;
    this.etPhone = etPhone;
    this.privacyAgreement = privacyAgreement;
    this.tvLoginLocal = tvLoginLocal;
    this.userAgreement = userAgreement;
  }

  /**
   * Abstract, so the concrete subclass decides how a new vm is stored and applied to the views.
   * Null is accepted.
   */
  public abstract void setVm(@Nullable LoginWithPhoneVM vm);

  @Nullable
  public LoginWithPhoneVM getVm() {
    // Returns null until setVm has been called with a value.
    return mVm;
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
   * @return The ActivityLoginWithPhoneBinding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which may be null.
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
   * @return The ActivityLoginWithPhoneBinding for the inflated hierarchy.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} directly,
   *             passing the instance of the DataBinding class as the type parameter.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // One of two places that fix the layout id. When parent is null, attachToParent has no effect.
    return ViewDataBinding.<ActivityLoginWithPhoneBinding>inflateInternal(inflater, R.layout.activity_login_with_phone, parent, attachToParent, component);
  }

  /**
   * Inflate a view hierarchy from the specified xml resource and associate bindings with views.
   * This {@code ViewDataBinding} is not attached to a parent and is set not to
   * {@linkplain #invalidateAll() invalidate all} when attached.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @return The ActivityLoginWithPhoneBinding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a view hierarchy from the specified xml resource and associate bindings with views.
   * This {@code ViewDataBinding} is not attached to a parent and is set not to
   * {@linkplain #invalidateAll() invalidate all} when attached.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The {@link DataBindingComponent} or null.
   * @return The ActivityLoginWithPhoneBinding for the inflated hierarchy.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} directly,
   *             passing the instance of the DataBinding class as the type parameter.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so nothing is attached here.
    return ViewDataBinding.<ActivityLoginWithPhoneBinding>inflateInternal(inflater, R.layout.activity_login_with_phone, null, false, component);
  }

  /**
   * Binds the viewRoot to the specified xml resource and associate bindings with views.
   *
   * @param view The root view of the inflate xml resource
   * @return The ActivityLoginWithPhoneBinding for the inflated hierarchy.
   */
  @NonNull
  public static ActivityLoginWithPhoneBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_login_with_phone layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the viewRoot to the specified xml resource and associate bindings with views.
   *
   * @param view The root view of the inflate xml resource
   * @param component The {@link DataBindingComponent} or null.
   * @return The ActivityLoginWithPhoneBinding for the inflated hierarchy.
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} directly,
   *             passing the instance of the DataBinding class as the type parameter.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginWithPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view belongs to activity_login_with_phone.
    return (ActivityLoginWithPhoneBinding)bind(component, view, R.layout.activity_login_with_phone);
  }
}
