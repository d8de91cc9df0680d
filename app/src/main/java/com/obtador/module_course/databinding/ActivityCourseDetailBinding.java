/*
 * Declares the typed view holder for the course detail layout: one public final field per view
 * with an id, filled once by the protected constructor, plus static factories that either inflate
 * R.layout.activity_course_detail or attach to an already inflated root. The non-deprecated
 * inflate and bind overloads fetch DataBindingUtil's default component and forward to the
 * deprecated ones. Only those deprecated overloads reach ViewDataBinding's inflateInternal or
 * bind. The class is abstract, so callers get an instance from these factories rather than from
 * new.
 */
package com.obtador.module_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.widget.DarkImageView;
import com.obtador.lib_common.widget.GroupTimeView;
import com.obtador.lib_common.widget.avatarview.DiscussionAvatarView;
import com.obtador.module_course.R;
import com.obtador.module_course.ui.course_details.CourseRecommendView;
import com.google.android.material.appbar.AppBarLayout;
import com.player.view.VideoView;

/**
 * Fields are listed in ascending order of their names, and the constructor takes its view
 * parameters in that same order. A subclass passes them by position, so it must keep that order,
 * or a view ends up in the wrong field or in one whose type does not match.
 */
public abstract class ActivityCourseDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * An ImageButton, while ibBack further down is a plain ImageView; the two are separate views
   * with different types.
   */
  @NonNull
  public final android.widget.ImageButton back;

  @NonNull
  public final android.widget.TextView bottomBuyNum;

  @NonNull
  public final android.widget.TextView bottomPrice;

  @NonNull
  public final android.widget.TextView bottomPriceUnit;

  /**
   * Unlike the other btn fields, which are TextViews, this one is a LinearLayout, so TextView
   * calls such as setText are not available on it.
   */
  @NonNull
  public final android.widget.LinearLayout btnFreeWatch;

  @NonNull
  public final android.widget.TextView btnGroupBuy;

  @NonNull
  public final android.widget.TextView btnInviteFriend;

  @NonNull
  public final android.widget.TextView btnInviteFriend2;

  @NonNull
  public final android.widget.TextView btnSignUp;

  @NonNull
  public final android.widget.TextView btnSingleBuy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottom1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottom2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroup;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGroupBuy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clParent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSingleBuy;

  @NonNull
  public final android.widget.TextView courseCatalog;

  @NonNull
  public final android.widget.TextView courseComment;

  @NonNull
  public final android.widget.TextView courseCommentNum;

  @NonNull
  public final android.widget.TextView courseDetail;

  @NonNull
  public final android.widget.TextView coursePriceSingle;

  @NonNull
  public final android.widget.TextView coursePriceUnitSingle;

  @NonNull
  public final android.widget.TextView courseTime;

  @NonNull
  public final android.widget.TextView courseTimeSingle;

  @NonNull
  public final android.widget.TextView courseTitle;

  @NonNull
  public final android.widget.TextView courseTitleSingle;

  /**
   * Custom view from this module's course_details package; the constructor accepts only that class
   * for this parameter.
   */
  @NonNull
  public final com.obtador.module_course.ui.course_details.CourseRecommendView crv;

  @NonNull
  public final androidx.viewpager.widget.ViewPager flContainer;

  @NonNull
  public final com.obtador.lib_common.widget.avatarview.DiscussionAvatarView groupAvatar;

  @NonNull
  public final android.widget.TextView groupListMore;

  @NonNull
  public final android.widget.TextView groupRule;

  @NonNull
  public final android.widget.TextView groupRule2;

  @NonNull
  public final android.widget.ImageView ibBack;

  /**
   * The three indicator fields are typed only as View, so without a cast only View methods, such
   * as visibility or background setters, can be called on them.
   */
  @NonNull
  public final android.view.View indicatorCatalog;

  @NonNull
  public final android.view.View indicatorComment;

  @NonNull
  public final android.view.View indicatorDetail;

  @NonNull
  public final android.widget.ImageView ivFreeTry;

  @NonNull
  public final com.obtador.lib_common.widget.DarkImageView ivLock;

  @NonNull
  public final com.obtador.lib_common.widget.DarkImageView ivLockSingle;

  /**
   * A plain ImageView, whereas ivService1 and ivService2 below are DarkImageView, so the three
   * cannot be handled through one DarkImageView-typed reference.
   */
  @NonNull
  public final android.widget.ImageView ivService;

  @NonNull
  public final com.obtador.lib_common.widget.DarkImageView ivService1;

  @NonNull
  public final com.obtador.lib_common.widget.DarkImageView ivService2;

  @NonNull
  public final android.widget.LinearLayout llBuy;

  @NonNull
  public final android.widget.LinearLayout llC;

  @NonNull
  public final android.widget.LinearLayout llComment;

  @NonNull
  public final android.widget.LinearLayout llDownload;

  @NonNull
  public final android.widget.LinearLayout llGroupList;

  @NonNull
  public final android.widget.LinearLayout llGroupProgress;

  @NonNull
  public final android.widget.LinearLayout llGroupStart;

  @NonNull
  public final android.widget.LinearLayout llService;

  @NonNull
  public final android.widget.LinearLayout llService1;

  @NonNull
  public final android.widget.LinearLayout llService2;

  @NonNull
  public final android.widget.LinearLayout llShare;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout nsv;

  @NonNull
  public final android.widget.RelativeLayout rlTop;

  /**
   * rlTop above is a RelativeLayout but rlTop1 is a ConstraintLayout, so a shared name prefix does
   * not imply a shared type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlTop1;

  /**
   * This class sets no adapter or layout manager on it; callers must supply both before it shows
   * any items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGroupList;

  @NonNull
  public final android.widget.ImageButton share;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout stl;

  @NonNull
  public final com.obtador.lib_common.widget.GroupTimeView timeView;

  /**
   * A separate view from courseTitle and courseTitleSingle; setting one does not change the
   * others.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvBuyNum;

  @NonNull
  public final android.widget.TextView tvCostTime;

  @NonNull
  public final android.widget.TextView tvCosttimeSingle;

  @NonNull
  public final android.widget.TextView tvGroupNum;

  @NonNull
  public final android.widget.TextView tvGroupNumDesc;

  @NonNull
  public final android.widget.TextView tvGroupPrice;

  @NonNull
  public final android.widget.TextView tvGroupPriceUnit;

  @NonNull
  public final android.widget.TextView tvGroupProgress;

  @NonNull
  public final android.widget.TextView tvGroupTime;

  @NonNull
  public final android.widget.TextView tvInitPriceSingle;

  @NonNull
  public final android.widget.TextView tvLimitBuyNum;

  @NonNull
  public final android.widget.TextView tvLimitBuyNumSingle;

  @NonNull
  public final android.widget.TextView tvPriceInit;

  @NonNull
  public final android.widget.TextView tvProgressTitle;

  @NonNull
  public final android.widget.TextView tvService;

  @NonNull
  public final android.widget.TextView tvService1;

  @NonNull
  public final android.widget.TextView tvService2;

  @NonNull
  public final android.widget.TextView tvStartNum;

  @NonNull
  public final android.widget.TextView tvTimedownTips;

  /**
   * The player VideoView from com.player.view, not android.widget.VideoView; importing the
   * platform class instead would change the type of this field and of the matching constructor
   * parameter.
   */
  @NonNull
  public final com.player.view.VideoView video;

  @NonNull
  public final com.obtador.lib_common.widget.DarkImageView videoCover;

  @NonNull
  public final android.view.View viewShadow;

  @NonNull
  public final android.view.View viewSplit;

  @NonNull
  public final android.view.View viewSplitSingle;

  /**
   * Protected, so it runs only from a subclass, which hands over every view already looked up, in
   * field order. The component arrives as Object, matching the Object-typed component that the
   * static methods accept.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageButton back,
      TextView bottomBuyNum, TextView bottomPrice, TextView bottomPriceUnit,
      LinearLayout btnFreeWatch, TextView btnGroupBuy, TextView btnInviteFriend,
      TextView btnInviteFriend2, TextView btnSignUp, TextView btnSingleBuy,
      ConstraintLayout clBottom1, ConstraintLayout clBottom2, ConstraintLayout clGroup,
      ConstraintLayout clGroupBuy, ConstraintLayout clParent, ConstraintLayout clSingleBuy,
      TextView courseCatalog, TextView courseComment, TextView courseCommentNum,
      TextView courseDetail, TextView coursePriceSingle, TextView coursePriceUnitSingle,
      TextView courseTime, TextView courseTimeSingle, TextView courseTitle,
      TextView courseTitleSingle, CourseRecommendView crv, ViewPager flContainer,
      DiscussionAvatarView groupAvatar, TextView groupListMore, TextView groupRule,
      TextView groupRule2, ImageView ibBack, View indicatorCatalog, View indicatorComment,
      View indicatorDetail, ImageView ivFreeTry, DarkImageView ivLock, DarkImageView ivLockSingle,
      ImageView ivService, DarkImageView ivService1, DarkImageView ivService2, LinearLayout llBuy,
      LinearLayout llC, LinearLayout llComment, LinearLayout llDownload, LinearLayout llGroupList,
      LinearLayout llGroupProgress, LinearLayout llGroupStart, LinearLayout llService,
      LinearLayout llService1, LinearLayout llService2, LinearLayout llShare,
      CoordinatorLayout nsv, RelativeLayout rlTop, ConstraintLayout rlTop1, RecyclerView rvGroupList,
      ImageButton share, ConstraintLayout stl, GroupTimeView timeView, TextView title,
      TextView tvBuyNum, TextView tvCostTime, TextView tvCosttimeSingle, TextView tvGroupNum,
      TextView tvGroupNumDesc, TextView tvGroupPrice, TextView tvGroupPriceUnit,
      TextView tvGroupProgress, TextView tvGroupTime, TextView tvInitPriceSingle,
      TextView tvLimitBuyNum, TextView tvLimitBuyNumSingle, TextView tvPriceInit,
      TextView tvProgressTitle, TextView tvService, TextView tvService1, TextView tvService2,
      TextView tvStartNum, TextView tvTimedownTips, VideoView video, DarkImageView videoCover,
      View viewShadow, View viewSplit, View viewSplitSingle) {
    // Java requires this call to run first, so the superclass holds the component, the root and
    // the local field count before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.back = back;
    this.bottomBuyNum = bottomBuyNum;
    this.bottomPrice = bottomPrice;
    this.bottomPriceUnit = bottomPriceUnit;
    this.btnFreeWatch = btnFreeWatch;
    this.btnGroupBuy = btnGroupBuy;
    this.btnInviteFriend = btnInviteFriend;
    this.btnInviteFriend2 = btnInviteFriend2;
    this.btnSignUp = btnSignUp;
    this.btnSingleBuy = btnSingleBuy;
    this.clBottom1 = clBottom1;
    this.clBottom2 = clBottom2;
    this.clGroup = clGroup;
    this.clGroupBuy = clGroupBuy;
    this.clParent = clParent;
    this.clSingleBuy = clSingleBuy;
    this.courseCatalog = courseCatalog;
    this.courseComment = courseComment;
    this.courseCommentNum = courseCommentNum;
    this.courseDetail = courseDetail;
    this.coursePriceSingle = coursePriceSingle;
    this.coursePriceUnitSingle = coursePriceUnitSingle;
    this.courseTime = courseTime;
    this.courseTimeSingle = courseTimeSingle;
    this.courseTitle = courseTitle;
    this.courseTitleSingle = courseTitleSingle;
    this.crv = crv;
    this.flContainer = flContainer;
    this.groupAvatar = groupAvatar;
    this.groupListMore = groupListMore;
    this.groupRule = groupRule;
    this.groupRule2 = groupRule2;
    this.ibBack = ibBack;
    this.indicatorCatalog = indicatorCatalog;
    this.indicatorComment = indicatorComment;
    this.indicatorDetail = indicatorDetail;
    this.ivFreeTry = ivFreeTry;
    this.ivLock = ivLock;
    this.ivLockSingle = ivLockSingle;
    this.ivService = ivService;
    this.ivService1 = ivService1;
    this.ivService2 = ivService2;
    this.llBuy = llBuy;
    this.llC = llC;
    this.llComment = llComment;
    this.llDownload = llDownload;
    this.llGroupList = llGroupList;
    this.llGroupProgress = llGroupProgress;
    this.llGroupStart = llGroupStart;
    this.llService = llService;
    this.llService1 = llService1;
    this.llService2 = llService2;
    this.llShare = llShare;
    this.nsv = nsv;
    this.rlTop = rlTop;
    this.rlTop1 = rlTop1;
    this.rvGroupList = rvGroupList;
    this.share = share;
    this.stl = stl;
    this.timeView = timeView;
    this.title = title;
    this.tvBuyNum = tvBuyNum;
    this.tvCostTime = tvCostTime;
    this.tvCosttimeSingle = tvCosttimeSingle;
    this.tvGroupNum = tvGroupNum;
    this.tvGroupNumDesc = tvGroupNumDesc;
    this.tvGroupPrice = tvGroupPrice;
    this.tvGroupPriceUnit = tvGroupPriceUnit;
    this.tvGroupProgress = tvGroupProgress;
    this.tvGroupTime = tvGroupTime;
    this.tvInitPriceSingle = tvInitPriceSingle;
    this.tvLimitBuyNum = tvLimitBuyNum;
    this.tvLimitBuyNumSingle = tvLimitBuyNumSingle;
    this.tvPriceInit = tvPriceInit;
    this.tvProgressTitle = tvProgressTitle;
    this.tvService = tvService;
    this.tvService1 = tvService1;
    this.tvService2 = tvService2;
    this.tvStartNum = tvStartNum;
    this.tvTimedownTips = tvTimedownTips;
    this.video = video;
    this.videoCover = videoCover;
    this.viewShadow = viewShadow;
    this.viewSplit = viewSplit;
    this.viewSplitSingle = viewSplitSingle;
  }

  /**
   * Uses the global default component, which stays null until one is set through DataBindingUtil.
   * When attachToRoot is true the new view is added to root, and root may be null.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload above, which differs only in taking the component from
   * DataBindingUtil. inflateInternal inflates R.layout.activity_course_detail and returns the
   * binding for it.
   */
  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no root and attachToRoot false; as with any LayoutInflater call
   * without a root, the new root view's layout_ attributes are not resolved against a container.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parentless overload above but with a caller-given component.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  /**
   * For a view tree that was inflated from activity_course_detail without this class; the view
   * passed must be that layout's root.
   */
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type; the layout id tells bind which layout
    // the view came from.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
