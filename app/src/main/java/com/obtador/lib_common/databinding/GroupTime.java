/*
 * Gives typed access to the eight SkinCompatTextView views of the layout_group_time_view layout:
 * four value fields (day, hour, minute and second) and the unit labels beside them, plus
 * millsecond. Callers obtain an instance by inflating the layout through a static inflate overload
 * or by wrapping an already inflated view with bind. Each overload without a component argument
 * passes DataBindingUtil's default component to the variant that takes one, and a concrete
 * subclass hands all eight views to the constructor.
 */
package com.obtador.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.R;

import skin.support.widget.SkinCompatTextView;

public abstract class GroupTime extends ViewDataBinding {
  @NonNull
  public final SkinCompatTextView day;

  @NonNull
  public final SkinCompatTextView hour;

  /**
   * Only hour, minute and second have unit fields; day and millsecond have none.
   */
  @NonNull
  public final SkinCompatTextView hourUnit;

  @NonNull
  public final SkinCompatTextView millsecond;

  @NonNull
  public final SkinCompatTextView minute;

  @NonNull
  public final SkinCompatTextView minuteUnit;

  @NonNull
  public final SkinCompatTextView second;

  @NonNull
  public final SkinCompatTextView secondUnit;

  /**
   * The eight views arrive in alphabetical order of field name. A subclass must pass them in
   * exactly this order, or each field will point at the wrong text view.
   */
  protected GroupTime(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatTextView day, SkinCompatTextView hour, SkinCompatTextView hourUnit,
      SkinCompatTextView millsecond, SkinCompatTextView minute, SkinCompatTextView minuteUnit,
      SkinCompatTextView second, SkinCompatTextView secondUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.millsecond = millsecond;
    this.minute = minute;
    this.minuteUnit = minuteUnit;
    this.second = second;
    this.secondUnit = secondUnit;
  }

  @NonNull
  public static GroupTime inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupTime inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot is ignored and the inflated view stays detached.
    return ViewDataBinding.<GroupTime>inflateInternal(inflater, R.layout.layout_group_time_view, root, attachToRoot, component);
  }

  @NonNull
  public static GroupTime inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupTime inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false for attach. The caller adds the returned root view
    // where it is needed.
    return ViewDataBinding.<GroupTime>inflateInternal(inflater, R.layout.layout_group_time_view, null, false, component);
  }

  public static GroupTime bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupTime bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from layout_group_time_view, then casts
    // the result to this type.
    return (GroupTime)bind(component, view, R.layout.layout_group_time_view);
  }
}
