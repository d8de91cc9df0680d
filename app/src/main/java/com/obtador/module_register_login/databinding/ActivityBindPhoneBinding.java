/*
 * Typed data-binding holder for the activity_bind_phone layout. It keeps final references to the
 * phone and code inputs and to the clear, send-code, login, skip and local-login views, plus the
 * BindPhoneVM the layout binds to. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, using the default binding component when the caller gives none. Storing a new
 * model is left to a concrete subclass's setVm.
 */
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
import com.obtador.module_register_login.ui.bind_phone.BindPhoneVM;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSendMsg;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final EditText etMsgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCodeTag;

  @NonNull
  public final TextView tvLoginLocal;

  @Bindable
  protected BindPhoneVM mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track. The
   * view arguments arrive already located and are stored as given.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClear, TextView btnLogin, TextView btnSendMsg, TextView btnSkip,
      EditText etMsgCode, EditText etPhone, TextView tvCodeTag, TextView tvLoginLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.btnSendMsg = btnSendMsg;
    this.btnSkip = btnSkip;
    this.etMsgCode = etMsgCode;
    this.etPhone = etPhone;
    this.tvCodeTag = tvCodeTag;
    this.tvLoginLocal = tvLoginLocal;
  }

  /**
   * Declared abstract, so the concrete binding decides how a new model marks it dirty and triggers
   * a rebind.
   */
  public abstract void setVm(@Nullable BindPhoneVM vm);

  @Nullable
  public BindPhoneVM getVm() {
    // Returns the model last stored by setVm, or null before any has been set.
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned view is not added
   * to it.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
