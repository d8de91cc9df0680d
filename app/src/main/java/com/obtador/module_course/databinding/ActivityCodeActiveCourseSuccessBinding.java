/*
 * Gives typed, non-null access to the five views of layout activity_code_active_course_success:
 * three ImageViews and two plain Views, filled once by a concrete subclass. Callers obtain an
 * instance through the static inflate or bind factories. Each overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the deprecated overload,
 * which does the work through ViewDataBinding.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_course.R;

public abstract class ActivityCodeActiveCourseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnKanke;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View copyWx;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final View view1;

  /**
   * Parameters follow the alphabetical field order; the fields are final, so a binding never
   * points at a different view after construction.
   */
  protected ActivityCodeActiveCourseSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnKanke, View copyWx, ImageView iv1, ImageView ivQrcode,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKanke = btnKanke;
    this.copyWx = copyWx;
    this.iv1 = iv1;
    this.ivQrcode = ivQrcode;
    this.view1 = view1;
  }

  @NonNull
  public static ActivityCodeActiveCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeActiveCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeActiveCourseSuccessBinding>inflateInternal(inflater, R.layout.activity_code_active_course_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeActiveCourseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeActiveCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeActiveCourseSuccessBinding>inflateInternal(inflater, R.layout.activity_code_active_course_success, null, false, component);
  }

  public static ActivityCodeActiveCourseSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeActiveCourseSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one, and casts the
    // result to this binding type.
    return (ActivityCodeActiveCourseSuccessBinding)bind(component, view, R.layout.activity_code_active_course_success);
  }
}
