/*
 * Exposes the two views of the activity_do_question_catalog layout, a RecyclerView and a
 * SmartRefreshLayout, along with static factories that inflate that layout or wrap an existing
 * view. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_do_question_catalog. The class declares no variable, so it has no setter or
 * getter and serves only as a typed holder for the two views.
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_question.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * With no bindable variables, an instance only carries the two final view references.
 */
public abstract class ActivityDoQuestionCatalogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Passes the component, root and field count to the base class and stores the two views; the
   * subclass decides which inflated views arrive here.
   */
  protected ActivityDoQuestionCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Inflates with the default component. root and attachToRoot have the same meaning as in
   * LayoutInflater.
   */
  @NonNull
  public static ActivityDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDoQuestionCatalogBinding>inflateInternal(inflater, R.layout.activity_do_question_catalog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ActivityDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoQuestionCatalogBinding>inflateInternal(inflater, R.layout.activity_do_question_catalog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityDoQuestionCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoQuestionCatalogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityDoQuestionCatalogBinding)bind(component, view, R.layout.activity_do_question_catalog);
  }
}
