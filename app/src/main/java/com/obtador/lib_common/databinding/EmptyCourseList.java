/*
 * Gives typed access to the two text views of the view_course_empty layout: a tip line and a
 * button. Callers either inflate the layout through a static inflate overload or wrap an already
 * inflated view with bind. Each overload without a component argument passes DataBindingUtil's
 * default component to its twin that takes one, and the object returned is a concrete subclass
 * whose constructor supplies both views.
 */
package com.obtador.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.R;

public abstract class EmptyCourseList extends ViewDataBinding {
  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView tvTips;

  /**
   * Subclasses pass in the views they found in the inflated tree. _localFieldCount is the number
   * of observed fields reported to ViewDataBinding.
   */
  protected EmptyCourseList(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGo, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.tvTips = tvTips;
  }

  @NonNull
  public static EmptyCourseList inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCourseList inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater cannot attach anything, so attachToRoot has no effect.
    return ViewDataBinding.<EmptyCourseList>inflateInternal(inflater, R.layout.view_course_empty, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCourseList inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyCourseList inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<EmptyCourseList>inflateInternal(inflater, R.layout.view_course_empty, null, false, component);
  }

  public static EmptyCourseList bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCourseList bind(@NonNull View view, @Nullable Object component) {
    return (EmptyCourseList)bind(component, view, R.layout.view_course_empty);
  }
}
