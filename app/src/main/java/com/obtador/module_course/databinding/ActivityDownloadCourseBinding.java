/*
 * Exposes six final view fields of the activity_download_course layout: three TextViews, two
 * LinearLayouts and a RecyclerView. Instances come from the static inflate overloads, which
 * inflate that layout through ViewDataBinding.inflateInternal, or from bind on a view that has
 * already been inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The fields are set once in the constructor, so an instance always refers to the same views.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_course.R;

public abstract class ActivityDownloadCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCache;

  @NonNull
  public final TextView canCacheSize;

  @NonNull
  public final TextView checkbox;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Subclasses must pass the views in this fixed parameter order; swapping two arguments of the
   * same type, such as two TextViews, still compiles but points the fields at the wrong views.
   */
  protected ActivityDownloadCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCache, TextView canCacheSize, TextView checkbox,
      LinearLayout llBottom, LinearLayout llCheckbox, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCache = btnCache;
    this.canCacheSize = canCacheSize;
    this.checkbox = checkbox;
    this.llBottom = llBottom;
    this.llCheckbox = llCheckbox;
    this.rvVideo = rvVideo;
  }

  @NonNull
  public static ActivityDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal with this layout's resource id; a null
   * component is accepted.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadCourseBinding>inflateInternal(inflater, R.layout.activity_download_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadCourseBinding>inflateInternal(inflater, R.layout.activity_download_course, null, false, component);
  }

  public static ActivityDownloadCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from activity_download_course; the cast relies on the
   * runtime producing a binding made for that layout.
   */
  @Deprecated
  public static ActivityDownloadCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDownloadCourseBinding)bind(component, view, R.layout.activity_download_course);
  }
}
