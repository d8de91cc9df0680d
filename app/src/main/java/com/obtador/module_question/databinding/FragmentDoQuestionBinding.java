/*
 * Exposes the LoadMoreRecyclerView of the fragment_do_question layout and one bindable view-model
 * variable, plus static factories that inflate the layout or wrap an existing view through
 * ViewDataBinding. Each factory passes R.layout.fragment_do_question. A subclass implements setVm,
 * and getVm returns whatever was last stored, or null if nothing has been set.
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.LoadMoreRecyclerView;
import com.obtador.module_question.R;
import com.obtador.module_question.ui.do_question.DoQuestionFragmentVM;

public abstract class FragmentDoQuestionBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @Bindable
  protected DoQuestionFragmentVM mVm;

  /**
   * Passes the component, root and field count on to the base class and stores the list view in
   * its final field.
   */
  protected FragmentDoQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass implements this, and null is accepted.
   */
  public abstract void setVm(@Nullable DoQuestionFragmentVM vm);

  @Nullable
  public DoQuestionFragmentVM getVm() {
    return mVm;
  }

  /**
   * Inflates with the default component, giving root and attachToRoot the same meaning as in
   * LayoutInflater.
   */
  @NonNull
  public static FragmentDoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoQuestionBinding>inflateInternal(inflater, R.layout.fragment_do_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentDoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoQuestionBinding>inflateInternal(inflater, R.layout.fragment_do_question, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_do_question, using the default component.
   */
  public static FragmentDoQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind returns to this type.
    return (FragmentDoQuestionBinding)bind(component, view, R.layout.fragment_do_question);
  }
}
