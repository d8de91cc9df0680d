/*
 * Typed handle for the head_new_listen_detail layout, giving direct access to its 26 views. These
 * include text and image controls, layout containers, a SeekBar, a DanmakuView, a FocusedTextView
 * and several plain View fields. Every field is final, marked non-null, and assigned once in the
 * constructor from views a subclass has already resolved. Instances are obtained through the
 * inflate overloads, which all reach inflateInternal with head_new_listen_detail, or through bind
 * on a view that is already inflated.
 */
package com.obtador.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.DarkTextView;
import com.obtador.module_home.R;
import com.obtador.module_home.danmu.DanmakuView;
import com.obtador.module_home.ui.new_listen_detail.FocusedTextView;

public abstract class HeadNewListenDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bannerClose;

  @NonNull
  public final DarkTextView btnBeisu;

  @NonNull
  public final DarkImageView btnMenu;

  @NonNull
  public final DarkImageView btnPlayPause;

  @NonNull
  public final TextView currentTime;

  /**
   * Three separate fields carry danmu in their names: this DanmakuView, the ivDanmu image and the
   * plain viewDanmu View.
   */
  @NonNull
  public final DanmakuView danmu;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View indicatorArticle;

  @NonNull
  public final View indicatorComment;

  @NonNull
  public final DarkImageView ivBack10s;

  @NonNull
  public final DarkImageView ivBanner;

  @NonNull
  public final DarkImageView ivCover;

  @NonNull
  public final DarkImageView ivDanmu;

  @NonNull
  public final DarkImageView ivForward10s;

  @NonNull
  public final DarkImageView ivRadioLeft;

  @NonNull
  public final DarkImageView ivRadioRight;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final FocusedTextView tvTitle;

  /**
   * A plain View field; the static bind methods' parameter of the same name does not refer to it,
   * since those methods are static.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDanmu;

  /**
   * The 26 view parameters are positional and many share a type: nine DarkImageView, four
   * LinearLayout, four TextView and five View. Swapping two of the same type still compiles but
   * wires the wrong widget to a field. The argument order must therefore follow this list exactly,
   * which is alphabetical by field name.
   */
  protected HeadNewListenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerClose, DarkTextView btnBeisu, DarkImageView btnMenu, DarkImageView btnPlayPause,
      TextView currentTime, DanmakuView danmu, TextView endTime, View indicatorArticle,
      View indicatorComment, DarkImageView ivBack10s, DarkImageView ivBanner, DarkImageView ivCover,
      DarkImageView ivDanmu, DarkImageView ivForward10s, DarkImageView ivRadioLeft,
      DarkImageView ivRadioRight, LinearLayout llArticle, LinearLayout llComment,
      LinearLayout llProgress, LinearLayout llTitle, SeekBar seekbar, TextView tvArticle,
      TextView tvComment, FocusedTextView tvTitle, View view, View viewDanmu) {
    // _localFieldCount sizes the base class's tracking of the observable fields this binding may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerClose = bannerClose;
    this.btnBeisu = btnBeisu;
    this.btnMenu = btnMenu;
    this.btnPlayPause = btnPlayPause;
    this.currentTime = currentTime;
    this.danmu = danmu;
    this.endTime = endTime;
    this.indicatorArticle = indicatorArticle;
    this.indicatorComment = indicatorComment;
    this.ivBack10s = ivBack10s;
    this.ivBanner = ivBanner;
    this.ivCover = ivCover;
    this.ivDanmu = ivDanmu;
    this.ivForward10s = ivForward10s;
    this.ivRadioLeft = ivRadioLeft;
    this.ivRadioRight = ivRadioRight;
    this.llArticle = llArticle;
    this.llComment = llComment;
    this.llProgress = llProgress;
    this.llTitle = llTitle;
    this.seekbar = seekbar;
    this.tvArticle = tvArticle;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewDanmu = viewDanmu;
  }

  @NonNull
  public static HeadNewListenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; the parent and attach flag pass straight
    // through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadNewListenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadNewListenDetailBinding>inflateInternal(inflater, R.layout.head_new_listen_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeadNewListenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadNewListenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and its layout_
    // attributes produce no layout params.
    return ViewDataBinding.<HeadNewListenDetailBinding>inflateInternal(inflater, R.layout.head_new_listen_detail, null, false, component);
  }

  public static HeadNewListenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadNewListenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by head_new_listen_detail, so the cast holds only for a
    // view inflated from that layout.
    return (HeadNewListenDetailBinding)bind(component, view, R.layout.head_new_listen_detail);
  }
}
