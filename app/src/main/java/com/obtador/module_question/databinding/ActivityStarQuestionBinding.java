/*
 * Exposes the SkinSlidingTabLayout and ViewPager of the activity_star_question layout, with static
 * factories that inflate the layout or wrap an already inflated view. Each factory delegates to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_star_question. The layout has
 * no variables, so the class is only a typed holder for its two views.
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.widget.flycotablayout.SkinSlidingTabLayout;
import com.obtador.module_question.R;

public abstract class ActivityStarQuestionBinding extends ViewDataBinding {
  @NonNull
  public final SkinSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the two views once, and because the fields are final, a binding keeps the same views
   * for its whole life.
   */
  protected ActivityStarQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SkinSlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with the default component. A non-null root supplies layout parameters, and
   * attachToRoot decides whether the view is added to that root.
   */
  @NonNull
  public static ActivityStarQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStarQuestionBinding>inflateInternal(inflater, R.layout.activity_star_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the returned root.
   */
  @NonNull
  public static ActivityStarQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStarQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStarQuestionBinding>inflateInternal(inflater, R.layout.activity_star_question, null, false, component);
  }

  /**
   * Uses the default component to wrap a view that was already inflated from this layout.
   */
  public static ActivityStarQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStarQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns to this type.
    return (ActivityStarQuestionBinding)bind(component, view, R.layout.activity_star_question);
  }
}
