/*
 * Declares the view handles for the item_do_question_main layout: title and description text, an
 * expand image and view, an option area, an answer input with its button, a banner, and a resolve
 * area with answer, analysis and error text. Three text fields are typed as HtmlView from
 * lib_common rather than TextView. The fields are final and filled once by the protected
 * constructor from a subclass's mapped views. The static inflate and bind overloads load or wrap
 * the layout, each short form forwarding to a deprecated form with
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtador.module_question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.html.HtmlView;
import com.obtador.module_question.R;

/**
 * Abstract, so only a subclass that has mapped all 23 views can build an instance.
 */
public abstract class ItemDoQuestionMainBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOption;

  @NonNull
  public final Button buttonShortAnswer;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * editAnswer is the only EditText among the handles.
   */
  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView ivBanner;

  /**
   * layoutMain is also the layout's root view, so it is the same object the binding's root refers
   * to.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout layoutQuestion;

  @NonNull
  public final LinearLayout layoutQuestionResolve;

  @NonNull
  public final LinearLayout layoutShortAnswer;

  /**
   * HtmlView, a lib_common widget, not a TextView; textDescribe and textDescribeOther use the same
   * type.
   */
  @NonNull
  public final HtmlView textAnswerAnalysis;

  @NonNull
  public final TextView textAnswerAnalysisHint;

  @NonNull
  public final HtmlView textDescribe;

  @NonNull
  public final HtmlView textDescribeOther;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textFriend;

  @NonNull
  public final TextView textRedo;

  @NonNull
  public final TextView textRightAnswer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVideo;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewExpand;

  /**
   * The view arguments follow the fields' alphabetical order, which differs from the id order in
   * the subclass's map. A subclass must match each argument by type and position, since swapped
   * views of the same type would still compile.
   */
  protected ItemDoQuestionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOption, Button buttonShortAnswer, ConstraintLayout clBanner, EditText editAnswer,
      ImageView imageExpand, ImageView ivBanner, LinearLayout layoutMain, LinearLayout layoutOption,
      LinearLayout layoutQuestion, LinearLayout layoutQuestionResolve,
      LinearLayout layoutShortAnswer, HtmlView textAnswerAnalysis,
      TextView textAnswerAnalysisHint, HtmlView textDescribe, HtmlView textDescribeOther,
      TextView textError, TextView textFriend, TextView textRedo, TextView textRightAnswer,
      TextView textTitle, TextView textVideo, View viewClose, View viewExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOption = buttonOption;
    this.buttonShortAnswer = buttonShortAnswer;
    this.clBanner = clBanner;
    this.editAnswer = editAnswer;
    this.imageExpand = imageExpand;
    this.ivBanner = ivBanner;
    this.layoutMain = layoutMain;
    this.layoutOption = layoutOption;
    this.layoutQuestion = layoutQuestion;
    this.layoutQuestionResolve = layoutQuestionResolve;
    this.layoutShortAnswer = layoutShortAnswer;
    this.textAnswerAnalysis = textAnswerAnalysis;
    this.textAnswerAnalysisHint = textAnswerAnalysisHint;
    this.textDescribe = textDescribe;
    this.textDescribeOther = textDescribeOther;
    this.textError = textError;
    this.textFriend = textFriend;
    this.textRedo = textRedo;
    this.textRightAnswer = textRightAnswer;
    this.textTitle = textTitle;
    this.textVideo = textVideo;
    this.viewClose = viewClose;
    this.viewExpand = viewExpand;
  }

  @NonNull
  public static ItemDoQuestionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the row gets its parent's layout parameters
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionMainBinding>inflateInternal(inflater, R.layout.item_do_question_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoQuestionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes that need a parent container are not turned into
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDoQuestionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDoQuestionMainBinding>inflateInternal(inflater, R.layout.item_do_question_main, null, false, component);
  }

  public static ItemDoQuestionMainBinding bind(@NonNull View view) {
    // The view must carry the item_do_question_main layout, whose id goes to the underlying bind
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the databinding framework.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDoQuestionMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result for that layout id to this binding type.
    return (ItemDoQuestionMainBinding)bind(component, view, R.layout.item_do_question_main);
  }
}
