/*
 * Typed handle for the fragment_main_recommend layout, exposing a RecyclerView and its root
 * SmartRefreshLayout as final fields set once in the constructor. The inflate overloads all reach
 * inflateInternal with that layout id; they differ only in whether a parent, an attach flag and a
 * component are supplied. bind wraps a view that was inflated elsewhere. Where no component is
 * passed, DataBindingUtil's default component is used.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  protected FragmentMainRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout srl) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srl = srl;
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here so callers pass only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainRecommendBinding>inflateInternal(inflater, R.layout.fragment_main_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and its layout_ attributes
    // have no parent to produce layout params.
    return ViewDataBinding.<FragmentMainRecommendBinding>inflateInternal(inflater, R.layout.fragment_main_recommend, null, false, component);
  }

  public static FragmentMainRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view built from fragment_main_recommend, since the base bind resolves the
    // binding class by that layout id before the cast.
    return (FragmentMainRecommendBinding)bind(component, view, R.layout.fragment_main_recommend);
  }
}
