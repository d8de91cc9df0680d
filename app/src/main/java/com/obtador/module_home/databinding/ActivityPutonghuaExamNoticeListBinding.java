/*
 * Typed holder for the activity_putonghua_exam_notice_list layout, whose only exposed view is the
 * RecyclerView rvMenu. The inflate overloads build the tree from the layout resource, and bind
 * wraps a tree already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and a concrete subclass supplies rvMenu.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_home.R;

public abstract class ActivityPutonghuaExamNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMenu;

  /**
   * rvMenu is assigned once here and never changes, so it refers to the same view for the whole
   * life of this binding.
   */
  protected ActivityPutonghuaExamNoticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMenu = rvMenu;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters; the view is not added
   * to it.
   */
  @NonNull
  public static ActivityPutonghuaExamNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPutonghuaExamNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPutonghuaExamNoticeListBinding>inflateInternal(inflater, R.layout.activity_putonghua_exam_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPutonghuaExamNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPutonghuaExamNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPutonghuaExamNoticeListBinding>inflateInternal(inflater, R.layout.activity_putonghua_exam_notice_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityPutonghuaExamNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPutonghuaExamNoticeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_putonghua_exam_notice_list.
    return (ActivityPutonghuaExamNoticeListBinding)bind(component, view, R.layout.activity_putonghua_exam_notice_list);
  }
}
