/*
 * Gives typed access to the text view and the DarkImageView of the layout_list_empty_view layout.
 * The static inflate overloads create the layout, and bind wraps a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * variant that takes one, and a concrete subclass supplies the two view references at
 * construction.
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
import com.obtador.lib_common.widget.DarkImageView;

public abstract class EmptyView extends ViewDataBinding {
  @NonNull
  public final TextView idText;

  @NonNull
  public final DarkImageView ivCover;

  /**
   * _localFieldCount is the number of observed fields reported to ViewDataBinding. idText and
   * ivCover are the views the subclass located.
   */
  protected EmptyView(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idText, DarkImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idText = idText;
    this.ivCover = ivCover;
  }

  @NonNull
  public static EmptyView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect, because there is no parent to attach to.
    return ViewDataBinding.<EmptyView>inflateInternal(inflater, R.layout.layout_list_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmptyView>inflateInternal(inflater, R.layout.layout_list_empty_view, null, false, component);
  }

  public static EmptyView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyView bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the superclass bind to this type, matching the view against
    // layout_list_empty_view.
    return (EmptyView)bind(component, view, R.layout.layout_list_empty_view);
  }
}
