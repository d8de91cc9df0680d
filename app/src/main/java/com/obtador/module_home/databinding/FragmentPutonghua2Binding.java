/*
 * Generated data binding base for the fragment_putonghua2 layout, exposing its refresh layout and
 * recycler view as fields. The inflate overloads without a component call the overloads that take
 * the default component, and those call inflateInternal. bind works on an already inflated view
 * and casts the base result. A subclass supplies the view references through the constructor.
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

public abstract class FragmentPutonghua2Binding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the implementation
   * passes 0.
   */
  protected FragmentPutonghua2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.srl = srl;
  }

  @NonNull
  public static FragmentPutonghua2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is not added to root, but root still supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPutonghua2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPutonghua2Binding>inflateInternal(inflater, R.layout.fragment_putonghua2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPutonghua2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPutonghua2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and gets no parent layout
    // params.
    return ViewDataBinding.<FragmentPutonghua2Binding>inflateInternal(inflater, R.layout.fragment_putonghua2, null, false, component);
  }

  public static FragmentPutonghua2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPutonghua2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, with the layout id tying the binding to
    // fragment_putonghua2.
    return (FragmentPutonghua2Binding)bind(component, view, R.layout.fragment_putonghua2);
  }
}
