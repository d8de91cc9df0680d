/*
 * Abstract binding for the item_new_listen_recommend layout, exposing a RecyclerView list, the
 * tvMore DarkTextView and a title TextView as public final fields. Callers get an instance through
 * the inflate or bind factories. Each factory uses the same layout id, with either an explicit
 * component or DataBindingUtil's default one.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.widget.DarkTextView;
import com.obtador.module_home.R;

public abstract class ItemNewListenRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DarkTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each view once from the subclass's lookup. The fields are final, so the same view
   * objects serve for the binding's whole life.
   */
  protected ItemNewListenRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, DarkTextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewListenRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lets the caller choose the parent that supplies layout params and whether the root is
    // attached to it right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewListenRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemNewListenRecommendBinding>inflateInternal(inflater, R.layout.item_new_listen_recommend, parent, attachToParent, component);
  }

  @NonNull
  public static ItemNewListenRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewListenRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewListenRecommendBinding>inflateInternal(inflater, R.layout.item_new_listen_recommend, null, false, component);
  }

  public static ItemNewListenRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewListenRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_new_listen_recommend, since the static bind picks
    // the binding class from the layout id passed here.
    return (ItemNewListenRecommendBinding)bind(component, view, R.layout.item_new_listen_recommend);
  }
}
