/*
 * Typed holder for the activity_setting_target layout: a TextView btnPost, three EditText fields
 * (etGrade, etProfession and etSchool) and the LinearLayout llGrade. Instances come from the
 * inflate overloads, which build the tree from the layout resource, or from bind, which wraps an
 * inflated tree. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and a concrete subclass supplies the five views.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_home.R;

public abstract class ActivitySettingTargetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPost;

  @NonNull
  public final EditText etGrade;

  @NonNull
  public final EditText etProfession;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final LinearLayout llGrade;

  /**
   * The three EditText parameters share a type, so their order (grade, profession, school) is the
   * only thing that keeps each field on its own view.
   */
  protected ActivitySettingTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPost, EditText etGrade, EditText etProfession, EditText etSchool,
      LinearLayout llGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.etGrade = etGrade;
    this.etProfession = etProfession;
    this.etSchool = etSchool;
    this.llGrade = llGrade;
  }

  @NonNull
  public static ActivitySettingTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given with attachToRoot false, it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingTargetBinding>inflateInternal(inflater, R.layout.activity_setting_target, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and must be attached by the
    // caller.
    return ViewDataBinding.<ActivitySettingTargetBinding>inflateInternal(inflater, R.layout.activity_setting_target, null, false, component);
  }

  /**
   * For a view already inflated from activity_setting_target; uses the default component.
   */
  public static ActivitySettingTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_setting_target.
    return (ActivitySettingTargetBinding)bind(component, view, R.layout.activity_setting_target);
  }
}
