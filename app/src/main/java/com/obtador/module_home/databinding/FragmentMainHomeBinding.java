/*
 * Typed handle for the fragment_main_home layout, exposing five views: the root ConstraintLayout,
 * a SkinSlidingTabLayout, an ImageView, a plain View and a ViewPager. The fields are final and set
 * once in the constructor from views a subclass has already found. Instances come from the inflate
 * overloads, all routed to inflateInternal with fragment_main_home, or from bind, which wraps a
 * view inflated elsewhere. The overloads that take no component use DataBindingUtil's default one.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.widget.flycotablayout.SkinSlidingTabLayout;
import com.obtador.module_home.R;

public abstract class FragmentMainHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SkinSlidingTabLayout ctlTop;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Arguments are matched by position, and the view parameter accepts any View, so a widget placed
   * in that slot by mistake still compiles; callers must follow the parameter order exactly.
   */
  protected FragmentMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, SkinSlidingTabLayout ctlTop, ImageView ivSubject, View view,
      ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ctlTop = ctlTop;
    this.ivSubject = ivSubject;
    this.view = view;
    this.viewPage = viewPage;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null; the parent also supplies the layout
    // params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainHomeBinding>inflateInternal(inflater, R.layout.fragment_main_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root whose layout_ attributes were not turned into layout params,
    // since no parent was given.
    return ViewDataBinding.<FragmentMainHomeBinding>inflateInternal(inflater, R.layout.fragment_main_home, null, false, component);
  }

  public static FragmentMainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_main_home, because the base bind looks
    // up the binding by that layout id.
    return (FragmentMainHomeBinding)bind(component, view, R.layout.fragment_main_home);
  }
}
