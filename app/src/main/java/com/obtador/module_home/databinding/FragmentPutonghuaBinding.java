/*
 * Typed handle for the fragment_putonghua layout, exposing its RecyclerView and its root
 * SmartRefreshLayout as final fields set once in the constructor. Instances come from the inflate
 * overloads, each ending in inflateInternal with fragment_putonghua, or from bind on a view that
 * is already inflated. The overloads without a component use DataBindingUtil's default one, so
 * most callers only choose whether to pass a parent.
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

public abstract class FragmentPutonghuaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  protected FragmentPutonghuaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout srl) {
    // _localFieldCount tells the base class how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srl = srl;
  }

  @NonNull
  public static FragmentPutonghuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPutonghuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPutonghuaBinding>inflateInternal(inflater, R.layout.fragment_putonghua, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPutonghuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPutonghuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the root unattached, with no layout params built
    // from its layout_ attributes.
    return ViewDataBinding.<FragmentPutonghuaBinding>inflateInternal(inflater, R.layout.fragment_putonghua, null, false, component);
  }

  public static FragmentPutonghuaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPutonghuaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by fragment_putonghua, so the view must come from that
    // layout for the cast to succeed.
    return (FragmentPutonghuaBinding)bind(component, view, R.layout.fragment_putonghua);
  }
}
