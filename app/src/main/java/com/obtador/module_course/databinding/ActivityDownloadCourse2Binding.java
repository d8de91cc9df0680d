/*
 * Gives typed access to the RecyclerView of the activity_download_course2 layout and provides ways
 * to obtain an instance. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and bind wraps a view that has already been inflated. Overloads without a component
 * argument fill it from DataBindingUtil.getDefaultComponent().
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_course.R;

public abstract class ActivityDownloadCourse2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Called only by subclasses, which pass the RecyclerView found in the layout along with the root
   * and the observed-field count.
   */
  protected ActivityDownloadCourse2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
  }

  /**
   * Lets the caller choose the parent and whether to attach to it; the parent may be null.
   */
  @NonNull
  public static ActivityDownloadCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadCourse2Binding>inflateInternal(inflater, R.layout.activity_download_course2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, as the null and false in the delegated call show, so
   * the root comes back detached.
   */
  @NonNull
  public static ActivityDownloadCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadCourse2Binding>inflateInternal(inflater, R.layout.activity_download_course2, null, false, component);
  }

  /**
   * Intended for a view already inflated from activity_download_course2; the cast assumes the
   * runtime returns a binding made for that layout.
   */
  public static ActivityDownloadCourse2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadCourse2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDownloadCourse2Binding)bind(component, view, R.layout.activity_download_course2);
  }
}
