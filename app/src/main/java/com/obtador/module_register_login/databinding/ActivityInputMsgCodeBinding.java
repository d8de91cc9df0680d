/*
 * Typed data-binding holder for the activity_input_msg_code layout. It keeps final references to
 * the resend button, the phone text, the VerificationCodeEditText code field and the service
 * views, plus the InputMsgCodeVM the layout reads. Callers obtain it through inflate or bind,
 * which hand this layout id to ViewDataBinding. They then supply the model through setVm so the
 * concrete binding can evaluate its expressions.
 */
package com.obtador.module_register_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_register_login.R;
import com.obtador.module_register_login.ui.input_code.InputMsgCodeVM;
import com.jkb.vcedittext.VerificationCodeEditText;

public abstract class ActivityInputMsgCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final VerificationCodeEditText msgCode;

  @NonNull
  public final TextView tvConnectService;

  @NonNull
  public final TextView tvPhone;

  /**
   * Holds the model last passed to setVm, and is null until then.
   */
  @Bindable
  protected InputMsgCodeVM mVm;

  /**
   * The five views arrive already located by the subclass and are stored unchanged.
   */
  protected ActivityInputMsgCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnResend, LinearLayout llService,
      VerificationCodeEditText msgCode, TextView tvConnectService, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.llService = llService;
    this.msgCode = msgCode;
    this.tvConnectService = tvConnectService;
    this.tvPhone = tvPhone;
  }

  /**
   * Abstract, so the concrete binding can mark itself dirty and rebind when the model changes.
   */
  public abstract void setVm(@Nullable InputMsgCodeVM vm);

  @Nullable
  public InputMsgCodeVM getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; the four-argument overload handles the parent and attach
   * flag.
   */
  @NonNull
  public static ActivityInputMsgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputMsgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputMsgCodeBinding>inflateInternal(inflater, R.layout.activity_input_msg_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputMsgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputMsgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it.
    return ViewDataBinding.<ActivityInputMsgCodeBinding>inflateInternal(inflater, R.layout.activity_input_msg_code, null, false, component);
  }

  public static ActivityInputMsgCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputMsgCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout.
    return (ActivityInputMsgCodeBinding)bind(component, view, R.layout.activity_input_msg_code);
  }
}
