/*
 * Declares the typed view holder for the activity_new_listener_detail layout: each public field
 * holds one view or included-layout binding from that layout, set once by the constructor and
 * never reassigned. The static inflate overloads build the view tree from the layout resource, and
 * the bind overloads wrap a tree that is already inflated. The overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the overloads that take one.
 * A concrete subclass finds the views and handles rebinding, so callers get instances only through
 * these factories.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.DarkTextView;
import com.obtador.module_home.R;
import com.obtador.module_home.ui.new_listen_detail.RVWebView;

/**
 * Abstract because the view lookup and dirty tracking live in a subclass. Every field below is
 * annotated non-null, so code using a binding can read them without checks as long as the layout
 * keeps each of these views.
 */
public abstract class ActivityNewListenerDetailBinding extends ViewDataBinding {
  @NonNull
  public final DarkTextView btnExpand;

  @NonNull
  public final ItemNewListenCircleBinding circle;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final HeadNewListenDetailBinding controller;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final View indicatorArticle;

  @NonNull
  public final View indicatorComment;

  @NonNull
  public final DarkImageView ivPlayPause;

  @NonNull
  public final RecyclerView listComment;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFloatBar;

  @NonNull
  public final LinearLayout llNsv;

  @NonNull
  public final LinearLayout llPlayPause;

  @NonNull
  public final LinearLayout lsComment;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ItemNewListenRecommendBinding recommend;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPlayPause;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final View viewFloatBar;

  @NonNull
  public final View viewToolbar;

  @NonNull
  public final RVWebView webview;

  /**
   * The subclass must pass the views in exactly this parameter order, and _localFieldCount tells
   * the base class how many observable fields to track. Swapping two arguments of the same type,
   * such as the several LinearLayout or TextView ones, would still compile but would wire the
   * wrong views.
   */
  protected ActivityNewListenerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DarkTextView btnExpand, ItemNewListenCircleBinding circle, ConstraintLayout clToolbar,
      HeadNewListenDetailBinding controller, EditText etComment, ImageButton ibBack,
      ImageButton ibShare, View indicatorArticle, View indicatorComment, DarkImageView ivPlayPause,
      RecyclerView listComment, LinearLayout llArticle, LinearLayout llComment,
      LinearLayout llFloatBar, LinearLayout llNsv, LinearLayout llPlayPause, LinearLayout lsComment,
      NestedScrollView nsv, ItemNewListenRecommendBinding recommend, TextView tvArticle,
      TextView tvComment, TextView tvPlayPause, TextView tvSendComment, View viewFloatBar,
      View viewToolbar, RVWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.circle = circle;
    // Registers the included binding as a child of this one so that its rebind requests are
    // handled through this parent; the same is done for controller and recommend below.
    setContainedBinding(this.circle);
    this.clToolbar = clToolbar;
    this.controller = controller;
    setContainedBinding(this.controller);
    this.etComment = etComment;
    this.ibBack = ibBack;
    this.ibShare = ibShare;
    this.indicatorArticle = indicatorArticle;
    this.indicatorComment = indicatorComment;
    this.ivPlayPause = ivPlayPause;
    this.listComment = listComment;
    this.llArticle = llArticle;
    this.llComment = llComment;
    this.llFloatBar = llFloatBar;
    this.llNsv = llNsv;
    this.llPlayPause = llPlayPause;
    this.lsComment = lsComment;
    this.nsv = nsv;
    this.recommend = recommend;
    setContainedBinding(this.recommend);
    this.tvArticle = tvArticle;
    this.tvComment = tvComment;
    this.tvPlayPause = tvPlayPause;
    this.tvSendComment = tvSendComment;
    this.viewFloatBar = viewFloatBar;
    this.viewToolbar = viewToolbar;
    this.webview = webview;
  }

  /**
   * Uses the default component. When root is given with attachToRoot false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityNewListenerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument overload, and both name
   * R.layout.activity_new_listener_detail, so callers never pick the layout themselves.
   */
  @NonNull
  @Deprecated
  public static ActivityNewListenerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewListenerDetailBinding>inflateInternal(inflater, R.layout.activity_new_listener_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewListenerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewListenerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one; the caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityNewListenerDetailBinding>inflateInternal(inflater, R.layout.activity_new_listener_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_new_listener_detail elsewhere; uses the default
   * component.
   */
  public static ActivityNewListenerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewListenerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared lookup returns the general binding type, hence the cast, which holds only when
    // view is the root of this layout.
    return (ActivityNewListenerDetailBinding)bind(component, view, R.layout.activity_new_listener_detail);
  }
}
