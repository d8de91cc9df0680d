/*
 * Gives typed references to the views of layout activity_do_question2 (action bar, timer, question
 * ViewPager, bottom toolbar and comment bar) and offers static inflate and bind entry points. The
 * fields are final and non-null and are set once in the constructor, so callers use them directly
 * after inflation with no view lookups. inflate and bind go through ViewDataBinding, which returns
 * the concrete subclass for this layout resource. The overloads taking a component object are
 * deprecated; the others pass DataBindingUtil's default component.
 */
package com.obtador.module_question.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so ActivityDoQuestion2BindingImpl finds the views and fills these fields, while
 * callers depend only on this type.
 */
public abstract class ActivityDoQuestion2Binding extends  androidx.databinding.ViewDataBinding {
    /**
     * Each field holds one view with an id in the layout, named as the camel-case form of that id;
     * for example, layout_actionBar becomes layoutActionBar.
     */
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final android.widget.EditText editComment;
    @NonNull
    public final android.widget.ImageView imageCalculator;
    @NonNull
    public final android.widget.ImageView imageQuestionLast;
    @NonNull
    public final android.widget.ImageView imageQuestionNext;
    /**
     * Typed as the DarkImageView class from lib_common rather than a framework view, so the layout
     * must declare that custom view for this id.
     */
    @NonNull
    public final com.obtador.lib_common.widget.DarkImageView ivModel;
    @NonNull
    public final android.widget.ImageView ivQuestionStar;
    @NonNull
    public final android.widget.RelativeLayout layoutActionBar;
    @NonNull
    public final android.widget.RelativeLayout layoutBottom;
    @NonNull
    public final android.widget.RelativeLayout layoutBottomComment;
    @NonNull
    public final android.widget.LinearLayout layoutBottomDefault;
    /**
     * layoutMain is the layout's root view rather than an id-mapped child; the subclass passes
     * bindings[0] for it.
     */
    @NonNull
    public final android.widget.RelativeLayout layoutMain;
    @NonNull
    public final android.widget.RelativeLayout layoutQuestionSheet;
    @NonNull
    public final android.widget.LinearLayout layoutQuestionSubmit;
    @NonNull
    public final android.widget.LinearLayout layoutTimer;
    @NonNull
    public final android.widget.LinearLayout llModel;
    @NonNull
    public final android.widget.TextView progressCurrent;
    @NonNull
    public final android.widget.TextView progressSize;
    @NonNull
    public final android.view.View splitLine;
    @NonNull
    public final android.widget.TextView textEditCancel;
    @NonNull
    public final android.widget.TextView textTimer;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleModel;
    @NonNull
    public final android.widget.TextView tvQuestionWrong;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Receives every view already found. The parameter order must match the argument order in
     * ActivityDoQuestion2BindingImpl, and _localFieldCount is the number of observable fields the
     * base class tracks, 0 there.
     */
    protected ActivityDoQuestion2Binding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton back, android.widget.EditText editComment, android.widget.ImageView imageCalculator
        , android.widget.ImageView imageQuestionLast, android.widget.ImageView imageQuestionNext
        , com.obtador.lib_common.widget.DarkImageView ivModel, android.widget.ImageView ivQuestionStar
        , android.widget.RelativeLayout layoutActionBar, android.widget.RelativeLayout layoutBottom
        , android.widget.RelativeLayout layoutBottomComment, android.widget.LinearLayout layoutBottomDefault
        , android.widget.RelativeLayout layoutMain, android.widget.RelativeLayout layoutQuestionSheet
        , android.widget.LinearLayout layoutQuestionSubmit, android.widget.LinearLayout layoutTimer
        , android.widget.LinearLayout llModel, android.widget.TextView progressCurrent
        , android.widget.TextView progressSize, android.view.View splitLine, android.widget.TextView textEditCancel
        , android.widget.TextView textTimer, android.widget.TextView title, android.widget.TextView titleModel
        , android.widget.TextView tvQuestionWrong, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.editComment = editComment;
        this.imageCalculator = imageCalculator;
        this.imageQuestionLast = imageQuestionLast;
        this.imageQuestionNext = imageQuestionNext;
        this.ivModel = ivModel;
        this.ivQuestionStar = ivQuestionStar;
        this.layoutActionBar = layoutActionBar;
        this.layoutBottom = layoutBottom;
        this.layoutBottomComment = layoutBottomComment;
        this.layoutBottomDefault = layoutBottomDefault;
        this.layoutMain = layoutMain;
        this.layoutQuestionSheet = layoutQuestionSheet;
        this.layoutQuestionSubmit = layoutQuestionSubmit;
        this.layoutTimer = layoutTimer;
        this.llModel = llModel;
        this.progressCurrent = progressCurrent;
        this.progressSize = progressSize;
        this.splitLine = splitLine;
        this.textEditCancel = textEditCancel;
        this.textTimer = textTimer;
        this.title = title;
        this.titleModel = titleModel;
        this.tvQuestionWrong = tvQuestionWrong;
        this.viewPager = viewPager;
    }
    /**
     * With attachToRoot true the new views are added to root; when false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityDoQuestion2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoQuestion2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Casts the ViewDataBinding returned for this layout id to this type.
        return (ActivityDoQuestion2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obtador.module_question.R.layout.activity_do_question2, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the returned hierarchy is attached nowhere until the caller
     * adds it, for example through setContentView.
     */
    @NonNull
    public static ActivityDoQuestion2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoQuestion2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityDoQuestion2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.obtador.module_question.R.layout.activity_do_question2, null, false, component);
    }
    /**
     * Wraps a hierarchy already inflated from activity_do_question2 instead of inflating a new
     * one, so the view passed in must come from that layout.
     */
    public static ActivityDoQuestion2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoQuestion2Binding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (ActivityDoQuestion2Binding)bind(component, view, com.obtador.module_question.R.layout.activity_do_question2);
    }
}
