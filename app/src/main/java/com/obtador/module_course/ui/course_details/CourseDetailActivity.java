/*
 * Shows one course's detail page. The course is fetched through CourseDetailVM, and each bean that
 * arrives on courseData rebuilds the header, price block, bottom bar and tab pager. dealCommonUI
 * always runs first. Then dealGroupBuyUI runs when the bean carries assemble_info, and
 * dealSingleBuyUI runs when it does not; either one can mark the course as bought, which hides
 * prices and switches to the catalog tab. Playback is driven by the app-wide currentPlayVideo
 * LiveData, and a resume seek waits until the player reports prepared. Buy and join buttons route
 * to order confirmation and record Sensors events. Share choices go through vm.fetchShareData and
 * come back on shareData. The countdowns, the list-scroll Handler, the progress handler and the
 * general handler are all stopped in onDestroy.
 */
package com.obtador.module_course.ui.course_details;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.CourseInfoBean;
import com.obtador.lib_common.data.model.GroupBuyOrderBean;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.data.response.AssembleInfoBean;
import com.obtador.lib_common.data.response.CourseDetailBean;
import com.obtador.lib_common.data.response.GroupBuyMyInfo;
import com.obtador.lib_common.data.response.InProgressListBean;
import com.obtador.lib_common.data.response.ProductBindBean;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.WXShareUtils;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.lib_common.widget.dialog.OneButtonImageDialog;
import com.obtador.lib_common.widget.share_pop.SharePopupwindow;
import com.obtador.lib_common.widget.status_page.PageStatusAdapter;
import com.obtador.module_course.R;
import com.obtador.module_course.adapter.CourseViewPagerAdapter;
import com.obtador.module_course.databinding.ActivityCourseDetailBinding;
import com.obtador.module_course.ui.group_dialog.DetailGroupJoinAdapter;
import com.obtador.module_course.ui.group_dialog.GroupBuyRuleDialog;
import com.obtador.module_course.ui.group_dialog.GroupJoinListDialog;
import com.obtador.module_course.ui.group_dialog.GroupProgressDialog;
import com.obtador.module_course.ui.group_dialog.GroupShareDialog;
import com.obtador.module_course.ui.group_dialog.SmoothScrollLayoutManager;
import com.billy.android.loading.Gloading;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.player.view.ViewStateCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiaojinzi.component.impl.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.taltaro.lib_sensors.SensorsSdk;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding> {

    /**
     * Holds courseData, shareData and enrollState as LiveData, plus the progressHandler. Every
     * click handler reads the current course from vm.courseData and returns early while it is
     * null.
     */
    private CourseDetailVM vm;
    /**
     * Pager pages in tab order: detail, then catalog unless the product type is 2, then comments.
     * initFragment appends only pages not yet created, so a second bean adds no duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private DetailCourseFragment detailFragment;
    private DetailCatalogFragment catalogFragment;
    private DetailCommentFragment commentFragment;
    /**
     * Index of the running-group row the auto-scroll last moved to. It resets to 0 after passing
     * the last row, so the list loops.
     */
    private int currentScollPosition;
    /**
     * Drives the running-group auto-scroll. It is replaced on each group-buy refresh after its
     * pending messages are removed, and it is cleared in onDestroy.
     */
    private Handler Scrollhandler;
    /**
     * Running groups from the last assemble info. The same list feeds the row adapter, the scroll
     * handler, the "more" dialog and joinGroupBuy, which looks up the clicked position in it.
     */
    private List<InProgressListBean> inProgressList;
    /**
     * The user's own group from the last assemble info. groupProgress and inviteFriendGroupBuy
     * read it, and both are wired only in the branch where it is non-null with a positive
     * end_expire.
     */
    private GroupBuyMyInfo myInfo;
    private TimeDown groupProgressTimeDown;
    /**
     * True when the last bean carried assemble info, false otherwise; it is reset on every bean.
     */
    private boolean isGroupBuy;
    /**
     * Created in bindViewModel and used by TimeDown.onFinish to post a delayed refetch. onDestroy
     * removes everything it still holds.
     */
    private Handler handler;
    /**
     * Page-state wrapper around the activity. Loading shows from bindViewModel until the first
     * non-null course bean switches it to success.
     */
    private Gloading.Holder holder;
    private boolean isReBuild;
    /**
     * Timestamp read and written by appbarOffsetChange; it starts at 0.
     */
    private long updateUiTime=0;
    /**
     * Set by dealSingleBuyUI or dealGroupBuyUI on every bean. While true, appbarOffsetChange
     * returns at once, so the 44dp top margin set for bought courses stays.
     */
    private boolean isBuyed;
    /**
     * Pager index to select after a bean is shown: 0 detail, 1 catalog, 2 comments (for product
     * type 2, 1 means comments). It starts from the intent extra, and a bought course forces it to
     * 1.
     */
    private int currentTab;
    /**
     * From the "courseId" extra, 0 when absent. activeFreeCourse can overwrite it, and tracking,
     * the comment page and the fetches use it.
     */
    private int courseId;
    /**
     * Layout params of the scroll view, captured in handleView. The buy-UI methods and
     * appbarOffsetChange toggle its topMargin between 0 and 44dp and reapply it.
     */
    private ConstraintLayout.LayoutParams nsvParams;
    /**
     * Mirrors is_comment == 1 from the bean. When true, courseComment shows a toast instead of
     * opening the comment page.
     */
    private boolean isCommented;
    /**
     * Timestamp taken when the current video starts playing; trackWatchVideo sends it as
     * create_time.
     */
    private int startPlayVideoTime;
    private IWXAPI api;
    /**
     * Group-buy settings of the last bean. The buy handlers check it for null before building
     * orders.
     */
    private AssembleInfoBean assembleInfo;
    /**
     * Cleared by playVideo and set by the prepared listener. It decides whether a resume seek runs
     * now or is queued.
     */
    private boolean isVideoPrepared;
    /**
     * Created once, on the first group list. Later refreshes call setNewData on the adapter
     * already attached, and onDestroy cancels its countdowns.
     */
    private DetailGroupJoinAdapter groupJoinAdapter;

    @Override
    public int layoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void bindViewModel() {
        // A Handler built with no argument uses the calling thread's looper, here the one running
        // bindViewModel.
        handler = new Handler();
        vm = new ViewModelProvider(this).get(CourseDetailVM.class);
        // The loading page appears before any data is requested; showLoadSuccess in the courseData
        // observer replaces it.
        holder = Gloading.from(new PageStatusAdapter()).wrap(this).withData(2);
        holder.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that a QQ share started through ShareAction can
        // finish its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing is delayed by one second and skipped when the app is no longer in the foreground
        // or the activity is going away. So only a pause that keeps the app in front, such as
        // another of its screens opening, stops the video.
        binding.video.postDelayed(() -> {
            if(!AppUtils.isAppForeground()||isFinishing()||isDestroyed()){
                return;
            }
            binding.video.pause();
        },1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Sensors token held for this page; trackWatchVideo sends its events through
        // SensorsSdk.trackLong with this activity.
        SensorsSdk.clearToken(this);
        // Player release comes first, then every timer source is stopped so no tick or scroll
        // touches views after destruction.
        binding.video.onDestroy();
        // progressHandler exists only after initVideoProgressHandler ran in observeData, hence the
        // null check.
        if (vm.progressHandler != null) {
            vm.progressHandler.unRegister();
        }
        if (groupJoinAdapter != null) {
            groupJoinAdapter.cancelAllTimeDown();
        }
        if (Scrollhandler != null) {
            Scrollhandler.removeCallbacksAndMessages(null);
        }
        if (groupProgressTimeDown != null) {
            groupProgressTimeDown.cancel();
        }

        // Stops the header countdown started in dealGroupBuyUI, whose finish listeners post
        // refetches or open another page.
        binding.timeView.closeTimeDown();

        // Stops the recommended-product carousel filled in dealCommonUI and releases its data.
        binding.crv.stopAutoPlay();
        binding.crv.clear();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void observeData(Bundle savedInstanceState) {

        // This is true only when the activity is recreated from a Bundle written by
        // onSaveInstanceState, which always stores the flag. In that case the fetch is skipped
        // while the ViewModel still holds the course: it keeps its LiveData across a configuration
        // change, and re-observing delivers the last bean again. After the process was killed the
        // ViewModel is new and empty, so the course is fetched.
        isReBuild = !(savedInstanceState == null || !savedInstanceState.getBoolean("isReBuild", false));
        // Creates the WeChat API handle used by every WeChat chat or Moments share in the
        // shareData observer.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseId", 0);
        // Pager index to open first, 0 when the extra is missing; the observer applies it after
        // building the pages.
        currentTab = intent.getIntExtra("currentTab", 0);
        if (!isReBuild || vm.courseData.getValue() == null) {
            vm.fetchCourseDetail(courseId);
        }
        // Binds the progress handler to this course and the player view. onDestroy unregisters it,
        // and currentPlayVideo events call play on it.
        vm.initVideoProgressHandler(this, courseId).setPlayerView(binding.video);

        vm.courseData.observe(this, bean -> {
            // A null bean is handled like an expired course: the dialog offers only a button that
            // closes the page.
            if (bean == null) {
                showOverDueDialog();
                return;
            } else {
                holder.showLoadSuccess();
            }

            // end_time is in seconds and compared against the current epoch second. A value of 0
            // means no end, and in that case status 0 is not checked either. Example: end_time
            // 1000 and now 1001 s shows the dialog; end_time 2000 with status 0 also shows it.
            int end_time = bean.getEnd_time();
            if (end_time != 0 && (System.currentTimeMillis() / 1000 > end_time || bean.getStatus() == 0)) {
                showOverDueDialog();
                return;
            }

            // Shared header, service and tab parts are set first, whichever buy mode follows.
            dealCommonUI(bean);

            // assembleInfo must be stored before dealGroupBuyUI, which reads the field rather than
            // the bean.
            if (bean.getAssemble_info() != null) {
                isGroupBuy = true;
                assembleInfo = bean.getAssemble_info();
                dealGroupBuyUI(bean);
            } else {
                isGroupBuy = false;
                dealSingleBuyUI(bean);
            }
            int productType = bean.getProduct_type();

            // Runs on every bean: it sets a new pager adapter and adds one more page listener each
            // time.
            initFragment(productType);

            // currentTab may have just been forced to 1 by the bought branch, so the tab highlight
            // and page follow it.
            updateTabUi(currentTab, productType);

            binding.flContainer.setCurrentItem(currentTab);
        });

        // Fires when any part of the app selects a video to play. progressHandler.play comes first
        // so progress is counted for that id. The callback after playback starts records the start
        // time, sends a watch event, and installs a timer callback that resends it.
        App.getAppVM().currentPlayVideo.observe(this, model -> {
            vm.progressHandler.play(model.getId());
            playVideo(model.getVideoName(), model.getHls(), model.getAlivid(), aBoolean -> {
                startPlayVideoTime = TimeUtils.getTimestamp();
                // Id 0 is not tracked.
                if (model.getId() != 0) {
                    trackWatchVideo(model.getId());
                }
                if (vm.progressHandler != null) {
                    vm.progressHandler.setTimerCallback(() -> trackWatchVideo(model.getId()));
                }
            });

            // Resumes only when saved progress is positive and at least 10 s before the end.
            // Example: duration 600, progress 590 resumes at 590 000 ms, while 595 starts from the
            // beginning. Progress is in seconds and seekTo takes milliseconds.
            if (model.getWatchProgress() > 0 && model.getWatchProgress() <= model.getDuration() - 10) {
                if (isVideoPrepared) {
                    binding.video.seekTo(model.getWatchProgress() * 1000);
                } else {
                    // The seek is queued until the prepared listener calls executeCallback,
                    // because playVideo has just cleared isVideoPrepared.
                    createdCallbackList.add(() -> binding.video.seekTo(model.getWatchProgress() * 1000));
                }

            }
        });

        vm.enrollState.observe(this, state -> {
            // Only state 0 shows the enrollment dialog; other states do nothing here.
            if (state.getState() == 0) {
                showEnrollDialog();
            }
        });

        // buyCourse is the app-wide refresh signal. The enroll dialog, both countdowns and other
        // screens post it, and each post refetches this course.
        App.getAppVM().buyCourse.observe(this, aBoolean -> vm.fetchCourseDetail(courseId));

        // shareType is 1 for QQ, 2 for a WeChat chat (scene 0) and 3 for Moments (scene 1). If the
        // server sent the payload that the share type uses (pyq for Moments, wx otherwise), that
        // payload is used. Otherwise a fallback link, title and thumbnail are built from the
        // current course.
        vm.shareData.observe(this, data -> {
            int shareType = data.getShareType();

            if ((shareType == 3 ? data.getPyq() : data.getWx()) != null) {
                switch (shareType) {
                    case 1:
                        // QQ also uses the wx payload. Its path is resolved to a full URL and
                        // tagged with device=app.
                        UMWeb web = new UMWeb(CommonUtils.addParamsForUrl(CommonUtils.getUrlByPath(data.getWx().getLink()), "device", "app"));
                        web.setTitle(data.getWx().getTitle());//标题
                        web.setThumb(new UMImage(this, CommonUtils.getImageUrl(data.getWx().getImgurl())));  //缩略图
                        web.setDescription(data.getWx().getDesc());//描述

                        new ShareAction(this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .share();
                        break;
                    case 2:

                        WXShareUtils.shareWXByData(api, 0, data.getWx(), aBoolean -> {
                        });
                        break;
                    case 3:
                        WXShareUtils.shareWXByData(api, 1, data.getPyq(), aBoolean -> {
                        });
                        break;
                }
            } else {
                // The fallback needs the current course for its id and name; without one, nothing
                // is shared.
                CourseDetailBean courseDetailBean = vm.courseData.getValue();
                if (courseDetailBean == null) return;
                switch (shareType) {
                    case 1:
                        // The fallback link carries the course id as course_id and uses a fixed
                        // title pattern around the course name.
                        UMWeb web = new UMWeb(CommonUtils.addParamsForUrl("http://api.course-site.example/public/wxpub/page/videoCourse.html", "course_id", String.valueOf(courseDetailBean.getId())));
                        web.setTitle(String.format("我正在看【%s】", courseDetailBean.getCourse_name()));//标题
                        web.setThumb(new UMImage(this, R.drawable.pic_share_thumb));  //缩略图
                        web.setDescription("这门好课第一时间分享给你，赶紧来和我一起学习吧～");//描述

                        new ShareAction(this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(web)
                                .share();

                        break;

                    case 2:
                        CourseShareBean.WxBean wxWebpage = new CourseShareBean.WxBean();
                        wxWebpage.setLink(CommonUtils.addParamsForUrl("http://api.course-site.example/public/wxpub/page/videoCourse.html", "course_id", String.valueOf(courseDetailBean.getId())));
                        wxWebpage.setTitle(String.format("我正在看【%s】", courseDetailBean.getCourse_name()));
                        wxWebpage.setDesc("这门好课第一时间分享给你，赶紧来和我一起学习吧～");
                        // WeChat fallbacks use a local drawable as thumbnail instead of an image
                        // URL.
                        wxWebpage.setImgThumb(R.drawable.pic_share_thumb);


                        WXShareUtils.shareWXByData(api, 0, wxWebpage, aBoolean -> {
                        });
                        break;

                    case 3:
                        CourseShareBean.WxBean wxPenyouquan = new CourseShareBean.WxBean();
                        wxPenyouquan.setLink(CommonUtils.addParamsForUrl("http://api.course-site.example/public/wxpub/page/videoCourse.html", "course_id", String.valueOf(courseDetailBean.getId())));
                        wxPenyouquan.setTitle(String.format("我正在看【%s】", courseDetailBean.getCourse_name()));
                        wxPenyouquan.setDesc("这门好课第一时间分享给你，赶紧来和我一起学习吧～");
                        wxPenyouquan.setImgThumb(R.drawable.pic_share_thumb);

                        WXShareUtils.shareWXByData(api, 1, wxPenyouquan, aBoolean -> {
                        });
                        break;
                }
            }
        });
    }

    /**
     * True when the bean lists no related items, as for a lone course. Otherwise the answer comes
     * from forEachMatch testing each related item for is_purchased == 1.
     */
    private boolean isBuyedAllCourse(CourseDetailBean courseDetailBean) {
        if (ListUtil.checkNullOrEmpty(courseDetailBean.getRelation_info()))
            return true;
        else
            return ListUtil.forEachMatch(courseDetailBean.getRelation_info(), relationInfoBean -> relationInfoBean.is_purchased() == 1);
    }

    private void dealSingleBuyUI(CourseDetailBean bean) {
        // The single-buy bottom bar and header block replace the group-buy ones. The carousel is
        // re-anchored below the single-buy block.
        binding.clBottom1.setVisibility(View.VISIBLE);
        binding.clBottom2.setVisibility(View.GONE);
        binding.clGroupBuy.setVisibility(View.GONE);
        binding.clSingleBuy.setVisibility(View.VISIBLE);
        ((ConstraintLayout.LayoutParams) binding.crv.getLayoutParams()).topToBottom = R.id.cl_single_buy;
        binding.courseTitleSingle.setText(bean.getCourse_name());
        binding.courseTimeSingle.setText("课程时长：");
        binding.tvCosttimeSingle.setText(String.format("%s课时", DataUtil.castDouble(bean.getDuration())));

        // Activity type is empty for single buy and "1" for group buy.
        trackPageView(bean.getProduct_id(), bean.getIs_purchased(), "", bean.getCourse_name());

        binding.llService1.setVisibility(bean.getService_off() == 1 ? View.VISIBLE : View.GONE);
        binding.tvService1.setText(bean.getService_type() == 1 ? "领取资料" : "加学习群");
        binding.ivService1.setImageResource(bean.getService_type() == 1 ? R.drawable.btn_detail_service : R.drawable.btn_addgroup);

        // The same price text goes to the header and the bottom bar; free courses show the free
        // label in both.
        binding.coursePriceSingle.setText(handlePrice(bean));
        binding.tvInitPriceSingle.setText("￥" + CommonUtils.getPriceText(bean.getInitial_price()));
        // ORs in the strike-through flag, keeping the paint's other flags.
        binding.tvInitPriceSingle.getPaint().setFlags(binding.tvInitPriceSingle.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.bottomPrice.setText(handlePrice(bean));

        // Bought means: product type is not 4, product_types is not consumable, is_purchased is 1
        // or 2, and every related item is bought. Example: is_purchased 2 with no related items
        // counts as bought; is_purchased 1 with one unbought related item does not.
        if (bean.getProduct_type() != 4 && !CommonUtils.isConsumables(bean.getProduct_types()) && (bean.getIs_purchased() == 1 || bean.getIs_purchased() == 2) && isBuyedAllCourse(bean)) {

            // 已购买
            isBuyed = true;
            binding.clBottom1.setVisibility(View.GONE);
            binding.viewShadow.setVisibility(View.GONE);
            binding.rlTop.setVisibility(View.INVISIBLE);
            binding.rlTop1.setVisibility(View.VISIBLE);
            binding.ivFreeTry.setVisibility(View.GONE);
            // Fixed 44dp top margin; isBuyed makes appbarOffsetChange ignore later scrolls, so
            // this margin stays.
            nsvParams.topMargin = ScreenUtils.dip2px(44);
            binding.nsv.setLayoutParams(nsvParams);
            // The observer then opens the catalog page for bought courses.
            currentTab = 1;

            hidePriceSingle();
            binding.tvLimitBuyNumSingle.setText("");
        } else {
            // 未购买
            isBuyed = false;

            binding.clBottom1.setVisibility(View.VISIBLE);
            binding.viewShadow.setVisibility(View.VISIBLE);

            binding.rlTop.setVisibility(View.VISIBLE);
            binding.rlTop1.setVisibility(View.GONE);

            // Virtual counts show vir_start_num as sold or claimed and vir_end_num as the limit,
            // with wording chosen by is_free. Real counts show only new_statistics and clear the
            // limit label.
            if (bean.getVirtual() == 1) {
                binding.bottomBuyNum.setText(String.format(bean.getIs_free() == 1 ? "已领%s人" : "已售%s人", CommonUtils.getOverTenThousandText(bean.getVir_start_num())));
                binding.tvLimitBuyNumSingle.setText(String.format(bean.getIs_free() == 1 ? "限量%s人" : "限售%s人", CommonUtils.getOverTenThousandText(bean.getVir_end_num())));
            } else {
                binding.bottomBuyNum.setText(String.format("%s人购买", CommonUtils.getOverTenThousandText(bean.getNew_statistics())));
                binding.tvLimitBuyNumSingle.setText("");
            }
            if (bean.getIs_free() == 1) {
                binding.btnSignUp.setText("立即报名");
            } else {
                binding.btnSignUp.setText("立即购买");
                // For paid courses, shelves == 1 enables the buy button; anything else disables it
                // with a grey background. Free courses leave the button state untouched.
                if (bean.getShelves() == 1) {
                    binding.btnSignUp.setEnabled(true);
                    binding.btnSignUp.setBackgroundResource(R.drawable.selector_btn_orange);
                } else {
                    binding.btnSignUp.setEnabled(false);
                    binding.btnSignUp.setBackgroundResource(R.drawable.shape_btn_login_unable);
                }
            }
        }
    }

    private void dealGroupBuyUI(CourseDetailBean bean) {

        // Group-buy counterpart of dealSingleBuyUI: its bottom bar and header block are shown and
        // the carousel is anchored below them.
        binding.clBottom1.setVisibility(View.GONE);
        binding.clBottom2.setVisibility(View.VISIBLE);
        binding.clGroupBuy.setVisibility(View.VISIBLE);
        binding.clSingleBuy.setVisibility(View.GONE);
        ((ConstraintLayout.LayoutParams) binding.crv.getLayoutParams()).topToBottom = R.id.cl_group_buy;
        binding.courseTitle.setText(bean.getCourse_name());
        binding.courseTime.setText("课程时长：");
        binding.tvCostTime.setText(String.format("%s课时", DataUtil.castDouble(bean.getDuration())));
        binding.groupRule.setOnClickListener(this::groupRule);
        binding.groupRule2.setOnClickListener(this::groupRule);

        trackPageView(bean.getProduct_id(), bean.getIs_purchased(), "1", bean.getCourse_name());

        binding.llService2.setVisibility(bean.getService_off() == 1 ? View.VISIBLE : View.GONE);
        binding.tvService2.setText(bean.getService_type() == 1 ? "领取资料" : "加学习群");
        binding.ivService2.setImageResource(bean.getService_type() == 1 ? R.drawable.btn_detail_service : R.drawable.btn_addgroup);


        // Same bought test as the single path, except product_types is checked with contains("4")
        // instead of isConsumables.
        if (bean.getProduct_type() != 4 && !bean.getProduct_types().contains("4") && (bean.getIs_purchased() == 1 || bean.getIs_purchased() == 2) && isBuyedAllCourse(bean)) {
            // 已购买
            isBuyed = true;
            binding.clBottom2.setVisibility(View.GONE);
            binding.viewShadow.setVisibility(View.GONE);
            binding.rlTop.setVisibility(View.INVISIBLE);
            binding.rlTop1.setVisibility(View.VISIBLE);
            binding.ivFreeTry.setVisibility(View.GONE);
            binding.clGroup.setVisibility(View.GONE);
            binding.llGroupStart.setVisibility(View.GONE);
            binding.llGroupProgress.setVisibility(View.GONE);
            binding.llGroupList.setVisibility(View.GONE);
            nsvParams.topMargin = ScreenUtils.dip2px(44);
            binding.nsv.setLayoutParams(nsvParams);
            currentTab = 1;

            hidePriceGroup();
            binding.tvLimitBuyNum.setText("");
            binding.tvBuyNum.setText("");
        } else {
            // 未购买
            isBuyed = false;
            binding.clBottom2.setVisibility(View.VISIBLE);
            binding.viewShadow.setVisibility(View.VISIBLE);

            binding.rlTop.setVisibility(View.VISIBLE);
            binding.rlTop1.setVisibility(View.GONE);

            if (bean.getVirtual() == 1) {
                binding.tvLimitBuyNum.setText(String.format(bean.getIs_free() == 1 ? "限量%s人" : "限售%s人", CommonUtils.getOverTenThousandText(bean.getVir_end_num())));
                binding.tvBuyNum.setText(String.format(bean.getIs_free() == 1 ? "已领%s人" : "已售%s人", CommonUtils.getOverTenThousandText(bean.getVir_start_num())));
                binding.tvLimitBuyNum.setTextColor(App.getSafeColor(R.color.textColorGrey2));
            } else {
                binding.tvBuyNum.setText(String.format("%s人购买", CommonUtils.getOverTenThousandText(bean.getNew_statistics())));
                binding.tvBuyNum.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                binding.tvLimitBuyNum.setText("");
            }
            // start_status 0 means the group sale has not begun. The header counts down to
            // start_expire, and reaching zero posts buyCourse to refetch.
            if (assembleInfo.getStart_status() == 0) {
                binding.llGroupStart.setVisibility(View.VISIBLE);
                binding.llGroupList.setVisibility(View.GONE);
                binding.clGroup.setBackgroundResource(R.drawable.bg_group_notbegin);
                binding.tvTimedownTips.setTextColor(App.getSafeColor(R.color.textColorGroupTips2));
                binding.timeView.setShowDay(false);
                binding.timeView.setTimeTextSize(14);
                binding.timeView.setBgResourse(R.drawable.shape_time_dark);
                binding.timeView.setTimeSplitColor(R.color.textColorGrey2);
                // Seconds times 1000L is computed as long. Example: 30 days is 2 592 000 s, giving
                // 2 592 000 000 ms, above the int maximum of 2 147 483 647.
                binding.timeView.setTime(assembleInfo.getStart_expire() * 1000L);
                binding.timeView.setTimeDownFinishListener(() -> App.getAppVM().buyCourse.postValue(true));
                // When the day part is "0" the tip omits the day count; otherwise it names the
                // days left.
                if (binding.timeView.getDay().equals("0")) {
                    binding.tvTimedownTips.setText("距离拼团开始还有");
                } else {
                    binding.tvTimedownTips.setText(String.format("距离拼团开始还有%s天", binding.timeView.getDay()));
                }

                // need_notice 1 means a reminder is already set, so the button offers to cancel
                // it; otherwise it offers to set one.
                if (assembleInfo.getNeed_notice() == 1) {
                    binding.btnGroupBuy.setText("取消提醒");
                    binding.btnGroupBuy.setBackgroundResource(R.drawable.shape_no_notice);
                    binding.btnGroupBuy.setTextColor(App.getSafeColor(R.color.textColorTheme));
                    binding.btnGroupBuy.setOnClickListener(this::cancelNotice);
                } else {
                    binding.btnGroupBuy.setText("提醒我");
                    binding.btnGroupBuy.setBackgroundResource(R.drawable.shape_right_buy);
                    binding.btnGroupBuy.setTextColor(App.getSafeColor(R.color.textColorWhite));
                    binding.btnGroupBuy.setOnClickListener(this::makeNotice);
                }

            } else {
                // The sale has begun, so the countdown runs to end_expire. Reaching zero refreshes
                // group lists app-wide and reopens this course's detail page, passing finish as
                // the callback so this instance closes.
                binding.timeView.setShowDay(false);
                binding.timeView.setTimeTextSize(14);
                binding.timeView.setBgResourse(R.drawable.shape_time_down_theme);
                binding.timeView.setTime(assembleInfo.getEnd_expire() * 1000L);
                binding.timeView.setTimeDownFinishListener(() -> {
                    App.getAppVM().refreshGroupBuyList.postValue(true);
                    Router.withApi(RouterApi.class).skipCourseDetailActivity(this, bean.getId(), this::finish);
                });
                if (binding.timeView.getDay().equals("0")) {
                    binding.tvTimedownTips.setText("距离拼团结束还剩");
                } else {
                    binding.tvTimedownTips.setText(String.format("距离拼团结束还剩%s天", binding.timeView.getDay()));
                }
                myInfo = assembleInfo.getMy_info();
                // A my_info with a positive end_expire means the user is already in a running
                // group. This branch returns early, so nothing from the later groupAvatar.clear()
                // onward runs in that state. That includes the price labels, the single-buy button
                // and tvStartNum.
                if (myInfo != null && myInfo.getEnd_expire() > 0) {
                    binding.llGroupProgress.setVisibility(View.VISIBLE);
                    binding.llGroupStart.setVisibility(View.GONE);
                    binding.llGroupList.setVisibility(View.GONE);
                    binding.llBuy.setVisibility(View.GONE);
                    binding.btnInviteFriend.setVisibility(View.VISIBLE);
                    binding.btnInviteFriend.setOnClickListener(this::inviteFriendGroupBuy);
                    binding.btnInviteFriend2.setOnClickListener(this::inviteFriendGroupBuy);

                    // Ticks every 100 ms so the fractional part of the countdown text keeps
                    // moving. A refresh cancels the previous timer, and onDestroy the last one.
                    if (groupProgressTimeDown != null) {
                        groupProgressTimeDown.cancel();
                    }
                    // Milliseconds until the user's group ends, ticking every 100 ms; onFinish
                    // hides the progress block and schedules a refetch.
                    groupProgressTimeDown = new TimeDown(myInfo.getEnd_expire() * 1000L, 100);
                    groupProgressTimeDown.start();

                    List<GroupBuyMyInfo.UserListBean> userList = myInfo.getUser_list();
                    binding.groupAvatar.clear();
                    if (userList != null) {
                        for (GroupBuyMyInfo.UserListBean userListBean : userList) {
                            binding.groupAvatar.addData(CommonUtils.getImageUrl(userListBean.getAvatar_url()));
                        }
                        // Pads avatars with placeholders up to the group size. Example: a 3-person
                        // group with 1 member adds 2 unknown avatars and the label reads 2 people
                        // missing.
                        addUnKnownUser(assembleInfo.getNumber() - userList.size());
                        binding.tvGroupProgress.setText(String.format("还差%s人", assembleInfo.getNumber() - userList.size()));
                        binding.tvGroupProgress.setOnClickListener(this::groupProgress);
                        binding.groupAvatar.setOnClickListener(this::groupProgress);
                    }
                    // Leaves before the price labels and single-buy button are set, so they keep
                    // their earlier values in this state.
                    return;

                } else {
                    binding.llGroupStart.setVisibility(View.GONE);
                    binding.llBuy.setVisibility(View.VISIBLE);
                    binding.btnInviteFriend.setVisibility(View.GONE);

                    binding.clGroup.setBackgroundResource(R.drawable.bg_group_begin);
                }
                inProgressList = assembleInfo.getIn_progress_list();
                // The list shows only when fake creation status is non-zero and at least one group
                // is running; otherwise the "start group" block shows instead.
                if (assembleInfo.getFade_create_status() != 0 && inProgressList != null && !inProgressList.isEmpty()) {
                    // scrolls the running group list one item every 3 seconds, wrapping to the top;
                    // a refresh drops the previous handler's pending step first
                    if (Scrollhandler != null) {
                        Scrollhandler.removeCallbacksAndMessages(null);
                    }
                    Scrollhandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // Returns without posting the next message, which ends the loop.
                            if (inProgressList == null) return;
                            currentScollPosition++;
                            if (currentScollPosition >= inProgressList.size()) {
                                currentScollPosition = 0;
                                binding.rvGroupList.smoothScrollToPosition(currentScollPosition);
                            } else {
                                binding.rvGroupList.smoothScrollToPosition(currentScollPosition);
                            }
                            // Re-posting from inside handleMessage keeps the scroll looping every
                            // 3 s until its messages are removed.
                            Scrollhandler.sendEmptyMessageDelayed(0, 3000);
                        }
                    };
                    binding.llGroupList.setVisibility(View.VISIBLE);
                    binding.groupListMore.setOnClickListener(this::groupListMore);
                    binding.tvGroupNumDesc.setText(String.format("%s人正在拼团，%s可直接参与", assembleInfo.getJoin_number(), assembleInfo.getIs_limit_new() == 1 ? "新用户" : ""));
                    binding.tvGroupNumDesc.setOnClickListener(this::groupRule);

                    // The adapter is built once and refreshed later with setNewData, which avoids
                    // stacking another divider decoration on each bean.
                    RecyclerView.Adapter adapter = binding.rvGroupList.getAdapter();
                    if (adapter == null) {
                        binding.rvGroupList.setLayoutManager(new SmoothScrollLayoutManager(this));
                        // Wraps the list height for a single group; this is decided only when the
                        // adapter is first created.
                        if (inProgressList.size() < 2) {
                            binding.rvGroupList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        binding.rvGroupList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(App.getSafeColor(R.color.split)).size(1).margin(16, 16).build());
                        groupJoinAdapter = new DetailGroupJoinAdapter(R.layout.item_detail_group_list, inProgressList);
                        binding.rvGroupList.setAdapter(groupJoinAdapter);
                        groupJoinAdapter.setOnItemChildClickListener(this::joinGroupBuy);
                    } else if (adapter instanceof DetailGroupJoinAdapter) {
                        ((DetailGroupJoinAdapter) adapter).setNewData(inProgressList);
                    }
                    // The first scroll step runs 3 s after the list is shown.
                    Scrollhandler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    binding.llGroupList.setVisibility(View.GONE);
                    binding.llGroupStart.setVisibility(View.VISIBLE);
                }

                // leader_price 0 means no leader price: the button shows the group size with
                // now_price and opens through groupBuy. Otherwise it shows the leader price and
                // opens through groupLeaderBuy.
                if (assembleInfo.getLeader_price() == 0) {
                    binding.btnGroupBuy.setText(String.format("%s人团￥%s", assembleInfo.getNumber(), CommonUtils.getPriceText(assembleInfo.getNow_price())));
                    binding.btnGroupBuy.setOnClickListener(this::groupBuy);
                } else {
                    binding.btnGroupBuy.setText(String.format("团长价￥%s", CommonUtils.getPriceText(assembleInfo.getLeader_price())));
                    binding.btnGroupBuy.setOnClickListener(this::groupLeaderBuy);
                }
            }
            // Reached for not-bought courses that are either not started or have no running group
            // of the user's; clears avatars left from an earlier bean.
            binding.groupAvatar.clear();
            binding.tvGroupNum.setText(String.format("%s人拼团价", assembleInfo.getNumber()));
            binding.tvGroupPrice.setText(CommonUtils.getPriceText(assembleInfo.getNow_price()));
            binding.tvPriceInit.setText("￥" + CommonUtils.getPriceText(bean.getInitial_price()));
            binding.btnSingleBuy.setText(String.format("单独买￥%s", CommonUtils.getPriceText(bean.getPrice())));
            binding.btnSingleBuy.setOnClickListener(this::singleBuy);

            binding.tvPriceInit.getPaint().setFlags(binding.tvPriceInit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The invite count is group size minus one, leaving out the person opening the group;
            // a 3-person group reads 2.
            TextHelper.getBuilder("支付开团邀请")
                    .setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                    .append(String.valueOf(assembleInfo.getNumber() - 1))
                    .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                    .append("人参团，人数不足自动退款")
                    .setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                    .into(binding.tvStartNum);
        }
    }

    /**
     * Opens order confirmation with the leader price as the paid amount and the regular price
     * alongside. groupBuy passes now_price instead, and both pass 1 with active id 0, where
     * joinGroupBuy passes 2 and the chosen group's id.
     */
    private void groupLeaderBuy(View view) {
        CourseDetailBean courseDetailBean = vm.courseData.getValue();
        if (courseDetailBean == null || assembleInfo == null) return;

        CourseInfoBean courseInfoBean = new CourseInfoBean(courseDetailBean.getSubject_name(),
                courseDetailBean.getProduct_id(),
                courseDetailBean.getCover_url(),
                courseDetailBean.getId(),
                courseDetailBean.getCourse_name(),
                courseDetailBean.getPrice(),
                assembleInfo.getLeader_price(),
                1);
        GroupBuyOrderBean groupBuyOrderBean = new GroupBuyOrderBean(1,
                assembleInfo.getId(), assembleInfo.getNumber(), 0, "团长价：");
        // The bean's trade_no and a null final argument go to every order confirmation opened from
        // this page.
        Router.withApi(RouterApi.class).skipOrderConfirmActivity(this, courseDetailBean.getTrade_no(), courseInfoBean, groupBuyOrderBean, false, null);
        trackSignUp(courseDetailBean.getProduct_id(), courseDetailBean.getPrice(), courseDetailBean.getIs_free(), assembleInfo.getId(), "1");
    }

    private void groupBuy(View view) {
        CourseDetailBean courseDetailBean = vm.courseData.getValue();
        if (courseDetailBean == null || assembleInfo == null) return;
        CourseInfoBean courseInfoBean = new CourseInfoBean(courseDetailBean.getSubject_name(),
                courseDetailBean.getProduct_id(),
                courseDetailBean.getCover_url(),
                courseDetailBean.getId(),
                courseDetailBean.getCourse_name(),
                courseDetailBean.getPrice(),
                assembleInfo.getNow_price(),
                1);
        GroupBuyOrderBean groupBuyOrderBean = new GroupBuyOrderBean(1,
                assembleInfo.getId(), assembleInfo.getNumber(), 0, "团购价：");
        Router.withApi(RouterApi.class).skipOrderConfirmActivity(this, courseDetailBean.getTrade_no(), courseInfoBean, groupBuyOrderBean, false, null);
        trackSignUp(courseDetailBean.getProduct_id(), courseDetailBean.getPrice(), courseDetailBean.getIs_free(), assembleInfo.getId(), "1");

    }

    /**
     * Only the row's go-group button acts. The clicked position is looked up in inProgressList
     * through checkInList before the order is built.
     */
    private void joinGroupBuy(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_go_group) {

            ListUtil.checkInList(inProgressList, position, inProgressListBean -> {

                CourseDetailBean courseDetailBean = vm.courseData.getValue();
                if (courseDetailBean == null || assembleInfo == null) return;
                CourseInfoBean courseInfoBean = new CourseInfoBean(courseDetailBean.getSubject_name(),
                        courseDetailBean.getProduct_id(),
                        courseDetailBean.getCover_url(),
                        courseDetailBean.getId(),
                        courseDetailBean.getCourse_name(),
                        courseDetailBean.getPrice(),
                        assembleInfo.getNow_price(),
                        1);
                GroupBuyOrderBean groupBuyOrderBean = new GroupBuyOrderBean(2,
                        assembleInfo.getId(), assembleInfo.getNumber(),
                        inProgressListBean.getProduct_assemble_active_id(), "团购价：");
                Router.withApi(RouterApi.class).skipOrderConfirmActivity(this, courseDetailBean.getTrade_no(), courseInfoBean, groupBuyOrderBean, false, null);
                trackSignUp(courseDetailBean.getProduct_id(), courseDetailBean.getPrice(), courseDetailBean.getIs_free(), assembleInfo.getId(), "1");
            });
        }
    }

    private void groupRule(View view) {
        GroupBuyRuleDialog dialog = (GroupBuyRuleDialog) new XPopup.Builder(this).asCustom(new GroupBuyRuleDialog(this));
        dialog.show();
    }

    /**
     * Shows every running group together with the current bean and assemble info, so the dialog
     * can build its own orders.
     */
    private void groupListMore(View view) {
        if (inProgressList == null) return;
        new XPopup.Builder(this).asCustom(new GroupJoinListDialog(this, inProgressList, vm.courseData.getValue(), assembleInfo)).show();
    }

    /**
     * Uses myInfo and the group size. The click listeners are set only in the running-group
     * branch, where myInfo is non-null.
     */
    private void groupProgress(View view) {
        new XPopup.Builder(this).asCustom(new GroupProgressDialog(this, myInfo, assembleInfo.getNumber())).show();
    }

    /**
     * Zero or negative sizes add nothing; each unit adds one unknown-user avatar.
     */
    private void addUnKnownUser(int size) {
        if (size <= 0) return;
        for (int i = 0; i < size; i++) {
            binding.groupAvatar.addData(R.drawable.user_unknown);
        }
    }

    /**
     * Shares the user's own group id with the product id. Like groupProgress, it is wired only
     * while myInfo is set.
     */
    private void inviteFriendGroupBuy(View view) {
        CourseDetailBean courseDetailBean = vm.courseData.getValue();
        if (courseDetailBean == null) return;
        new XPopup.Builder(this).asCustom(new GroupShareDialog(this, myInfo.getId(), courseDetailBean.getProduct_id())).show();
    }

    /**
     * Reads assemble info from the current bean rather than the assembleInfo field, returning if
     * either is missing.
     */
    private void makeNotice(View view) {
        CourseDetailBean courseDetailBean = vm.courseData.getValue();
        if (courseDetailBean == null) return;

        AssembleInfoBean assemble_info = courseDetailBean.getAssemble_info();
        if (assemble_info == null) return;

        vm.postGroupNotice(assemble_info.getId());
    }

    private void cancelNotice(View view) {
        CourseDetailBean courseDetailBean = vm.courseData.getValue();
        if (courseDetailBean == null) return;

        AssembleInfoBean assemble_info = courseDetailBean.getAssemble_info();
        if (assemble_info == null) return;

        vm.cancelGroupNotice(assemble_info.getId());
    }

    private void dealCommonUI(CourseDetailBean data) {

        // DownloadService.courseSts is static, so the credentials of the last course shown here
        // are what it holds for the whole process.
        DownloadService.courseSts = data.getSts();

        binding.llService.setVisibility(data.getService_off() == 1 ? View.VISIBLE : View.GONE);
        binding.tvService.setText(data.getService_type() == 1 ? "客服" : "加群");
        binding.ivService.setImageResource(data.getService_type() == 1 ? R.drawable.mylesson_service : R.drawable.btn_detail_service_group);

        // The free-watch button appears only when the course has a cover video URL.
        binding.btnFreeWatch.setVisibility(TextUtils.isEmpty(data.getCover_video_url()) ? View.GONE : View.VISIBLE);

        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(data.getCover_url()))
                .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                .error(R.drawable.pic_error_default)
                .into(binding.videoCover);


        // Shows the larger of the virtual and real comment counts, falling back to the real count
        // when vir_comment is null. Example: virtual 120 and real 80 shows (120); virtual 50 and
        // real 80 shows (80).
        if (data.getVir_comment() != null && data.getVir_comment() >= data.getTrue_comment()) {
            binding.courseCommentNum.setText(MessageFormat.format("({0})", CommonUtils.getOverTenThousandText(data.getVir_comment())));
        } else {
            binding.courseCommentNum.setText(MessageFormat.format("({0})", CommonUtils.getOverTenThousandText(data.getTrue_comment())));
        }

        List<ProductBindBean> recommends = data.getProduct_bind();
        if (recommends != null && !recommends.isEmpty()) {
            binding.crv.setVisibility(View.VISIBLE);
            binding.crv.setDatas(getSupportFragmentManager(), recommends);
        } else {
            binding.crv.setVisibility(View.GONE);
        }

        // is_comment 1 hides the comment entry and makes courseComment answer with a toast.
        if (data.getIs_comment() == 1) {
            isCommented = true;
            binding.llComment.setVisibility(View.GONE);
        } else {
            isCommented = false;
            binding.llComment.setVisibility(View.VISIBLE);
        }
        // Product type 2 has no catalog: its tab, its indicator and the free-try badge are hidden.
        // initFragment skips that page, and updateTabUi maps index 1 to comments.
        if (data.getProduct_type() == 2) {
            binding.courseCatalog.setVisibility(View.GONE);
            binding.indicatorCatalog.setVisibility(View.GONE);
            binding.ivFreeTry.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag is read back in observeData to tell a recreation from a fresh launch.
        outState.putBoolean("isReBuild", true);
        super.onSaveInstanceState(outState);
    }

    private void hidePriceSingle() {
        binding.coursePriceSingle.setVisibility(View.GONE);
        binding.coursePriceUnitSingle.setVisibility(View.GONE);
        binding.tvInitPriceSingle.setVisibility(View.GONE);
    }

    private void hidePriceGroup() {
        binding.tvGroupPrice.setVisibility(View.GONE);
        binding.tvGroupPriceUnit.setVisibility(View.GONE);
        binding.tvPriceInit.setVisibility(View.GONE);
    }

    /**
     * Cannot be dismissed by tapping outside or pressing back; its only button closes the dialog
     * and finishes the page.
     */
    private void showOverDueDialog() {
        ((OneButtonDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(new OneButtonDialog(this)))
                .setTitleVisibility(View.GONE)
                .setBody("课程已过期或已下架")
                .setButtonText("我知道了")
                .setButtonClickListener((dialog, v) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * Tapping outside does not close it; its button posts buyCourse, so the course is refetched
     * and shown as enrolled.
     */
    private void showEnrollDialog() {
        ((OneButtonImageDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new OneButtonImageDialog(this)))
                .setTitle("报名成功")
                .setBody("请合理安排学习时间\n祝您逢考必过")
                .setButtonText("开始学习")
                .setButtonClickListener((dialog, v) -> {
                    dialog.dismiss();
                    App.getAppVM().buyCourse.postValue(true);
                }).show();
    }

    /**
     * The free label for free courses, otherwise the formatted price; it is also passed to the
     * comment page.
     */
    private String handlePrice(CourseDetailBean bean) {
        return bean.getIs_free() == 1 ? "免费" : CommonUtils.getPriceText(bean.getPrice());
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        // Captured here for later margin changes in the buy-UI methods and appbarOffsetChange.
        nsvParams = (ConstraintLayout.LayoutParams) binding.nsv.getLayoutParams();
        binding.video.init(this, 60 * 1000, binding.clParent);
        binding.video.setStateCallback(new ViewStateCallback() {
            @Override
            public void fullScreen() {
                // Full screen uses a transparent status bar, and leaving full screen restores the
                // page color.
                ImmersionBar.with(CourseDetailActivity.this).reset().transparentStatusBar().init();
            }

            @Override
            public void exitFullScreen() {
                setStatusBarColor();
            }
        });

        // A queued resume seek runs only after this listener marks the player prepared.
        binding.video.setOnPreparedListener(() -> {
            isVideoPrepared = true;
            executeCallback();
        });

        binding.title.setText("课程详情");

        binding.back.setOnClickListener(v -> finish());
        binding.ibBack.setOnClickListener(v -> finish());

        // Detail and comment tabs highlight themselves and select pages 0 and 2; the catalog tab
        // goes through changeVideoTab.
        binding.courseDetail.setOnClickListener(v -> {
            updateTab(v);
            binding.flContainer.setCurrentItem(0);
        });
        binding.courseCatalog.setOnClickListener(v -> changeVideoTab());
        binding.llC.setOnClickListener(v -> {
            updateTab(v);
            binding.flContainer.setCurrentItem(2);
        });

        // The button's current text chooses between enrolling for free and buying. If the course
        // has related items, a specification dialog opens instead, and no apply event is sent.
        binding.btnSignUp.setOnClickListener(v -> {
            String state = binding.btnSignUp.getText().toString();
            CourseDetailBean courseDetailBean1 = vm.courseData.getValue();
            if (courseDetailBean1 == null) return;

            ListUtil.checkNullOrEmpty(courseDetailBean1.getRelation_info(), list -> new XPopup.Builder(CourseDetailActivity.this).asCustom(new SpecificationDialog(CourseDetailActivity.this, courseDetailBean1.getId(), list)).show(), () -> {
                if (state.equals("立即报名")) {
                    activeFreeCourse(courseDetailBean1.getProduct_id(), courseId);
                } else if (state.equals("立即购买")) {
                    singleBuy(v);
                }
                trackSignUp(courseDetailBean1.getProduct_id(), courseDetailBean1.getPrice(), courseDetailBean1.getIs_free(), 0, "");
            });
        });


        binding.btnFreeWatch.setOnClickListener(this::freeWatch);

        binding.llService.setOnClickListener(this::connectService);
        binding.llService1.setOnClickListener(this::connectService);
        binding.llService2.setOnClickListener(this::connectService);

        binding.llComment.setOnClickListener(this::courseComment);
        binding.llShare.setOnClickListener(this::shareCourse);
        binding.share.setOnClickListener(this::shareCourse);
        binding.llDownload.setOnClickListener(this::downloadCourse);
        // Drives the top bar fade and the scroll view margin from the app bar's collapse offset.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::appbarOffsetChange);
    }

    /**
     * Highlights the catalog tab and moves the pager to page 1.
     */
    public void changeVideoTab() {
        updateTab(binding.courseCatalog);
        binding.flContainer.setCurrentItem(1);
    }

    /**
     * Stores the course id and requests enrollment; enrollState then reports the result to the
     * observer, which shows the success dialog for state 0.
     */
    public void activeFreeCourse(String product_id, int course_id) {
        this.courseId = course_id;
        vm.enroll(product_id);
    }

    public void appbarOffsetChange(AppBarLayout appBarLayout, int verticalOffset) {
        if (System.currentTimeMillis() - updateUiTime < 200) {
            updateUiTime = System.currentTimeMillis();
            return;
        }
        // Bought layouts keep the fixed bar set by the buy-UI methods.
        if (isBuyed) return;
        // Fade ratio from the offset: -250 px gives 0.5, so the bar background gets alpha 127, and
        // the back and share button backgrounds get 127 as well. From 500 px on, the bar is opaque
        // and the dark icons show.
        float alpha = Math.abs(verticalOffset) / 500.f;
        // Past the collapse point the scroll view gets a 44dp margin. Example: app bar 800 px and
        // tab strip 100 px gives a threshold of 650 px.
        if (Math.abs(verticalOffset) > binding.appbar.getHeight() - binding.stl.getHeight() - 50) {
            nsvParams.topMargin = ScreenUtils.dip2px(44);
            binding.nsv.setLayoutParams(nsvParams);
        } else {
            nsvParams.topMargin = 0;
            binding.nsv.setLayoutParams(nsvParams);
        }
        if (alpha < 1.f) {
            binding.rlTop.getBackground().mutate().setAlpha((int) (alpha * 255));
            binding.title.setAlpha(alpha);
            binding.back.setImageResource(R.drawable.icon_back_white);
            binding.back.getBackground().mutate().setAlpha((int) ((1.f - alpha) * 255));
            binding.share.setImageResource(R.drawable.icon_share_white);
            binding.share.getBackground().mutate().setAlpha((int) ((1.f - alpha) * 255));
        } else {
            binding.rlTop.getBackground().mutate().setAlpha(255);
            binding.title.setAlpha(1.f);
            binding.back.getBackground().mutate().setAlpha(0);
            binding.back.setImageResource(R.drawable.icon_back);
            binding.share.setImageResource(R.drawable.icon_share);
            binding.share.getBackground().mutate().setAlpha(0);
        }
    }

    /**
     * Unlike the group paths, this passes initial_price and price as the two amounts and no group
     * order. Related items open the specification dialog instead.
     */
    private void singleBuy(View view) {
        CourseDetailBean courseDetailBean1 = vm.courseData.getValue();
        if (courseDetailBean1 == null) return;

        ListUtil.checkNullOrEmpty(courseDetailBean1.getRelation_info(),
                list -> new XPopup.Builder(CourseDetailActivity.this)
                        .asCustom(new SpecificationDialog(CourseDetailActivity.this, courseDetailBean1.getId(), list))
                        .show(),
                () -> {
                    CourseInfoBean courseInfoBean = new CourseInfoBean(courseDetailBean1.getSubject_name(),
                            courseDetailBean1.getProduct_id(),
                            courseDetailBean1.getCover_url(),
                            courseDetailBean1.getId(),
                            courseDetailBean1.getCourse_name(),
                            courseDetailBean1.getInitial_price(),
                            courseDetailBean1.getPrice(),
                            1);
                    Router.withApi(RouterApi.class).skipOrderConfirmActivity(CourseDetailActivity.this, courseDetailBean1.getTrade_no(), courseInfoBean, null, false, null);
                    trackSignUp(courseDetailBean1.getProduct_id(), courseDetailBean1.getPrice(), courseDetailBean1.getIs_free(), 0, "");
                }
        );
    }

    /**
     * Opens the download screen with the whole course bean and its id.
     */
    private void downloadCourse(View view) {
        if (vm.courseData.getValue() == null) return;
        Router.with(this).hostAndPath("home/download/course2/activity").putParcelable("data", vm.courseData.getValue()).putInt("courseId", vm.courseData.getValue().getId()).forward();
    }

    /**
     * Each choice asks the ViewModel for share data of type 1 QQ, 2 WeChat or 3 Moments; the
     * shareData observer then shares. The tracked channel codes differ: "3" for QQ, "1" for WeChat
     * and "2" for Moments.
     */
    private void shareCourse(View view) {
        CourseDetailBean courseDetailBean = vm.courseData.getValue();
        if (courseDetailBean == null) return;

        SharePopupwindow popupView = (SharePopupwindow) new XPopup.Builder(this).asCustom(new SharePopupwindow(this));
        popupView
                .shareQQLisener((dialog, v) -> {
                    vm.fetchShareData(1);
                    trackShare(courseDetailBean.getProduct_id(), "3");
                    dialog.dismiss();
                })
                .shareWeixinListener((dialog, v) -> {
                    vm.fetchShareData(2);
                    trackShare(courseDetailBean.getProduct_id(), "1");
                    dialog.dismiss();
                })
                .sharePengyouquanListener((dialog, v) -> {
                    vm.fetchShareData(3);
                    trackShare(courseDetailBean.getProduct_id(), "2");
                    dialog.dismiss();
                })
                .show(false);


    }

    /**
     * Plays the cover video with no vid and no callback, so no start time or watch event is
     * recorded for it.
     */
    private void freeWatch(View view) {
        CourseDetailBean value = vm.courseData.getValue();
        if (value == null) return;
        playVideo(value.getCourse_name(), value.getCover_video_url(), null, null);

    }

    /**
     * When the course has no comment yet, opens the comment page with name, price label, trade
     * number and course id.
     */
    private void courseComment(View view) {
        if (isCommented) {
            T.show("亲，您已经评价过了哦");
        } else {
            CourseDetailBean courseDetailBean = vm.courseData.getValue();
            if (courseDetailBean == null) return;
            Router.withApi(RouterApi.class).skipCourseCommentActivity(CourseDetailActivity.this,
                    courseDetailBean.getCourse_name(), handlePrice(courseDetailBean), courseDetailBean.getTrade_no(), courseId);


        }
    }

    /**
     * Opens the service page with course, subject, service type and the course's service list.
     */
    private void connectService(View view) {
        CourseDetailBean courseDetailBean = vm.courseData.getValue();
        if (courseDetailBean == null) return;
        Router.with(this)
                .hostAndPath("course/kefu/activity")
                .putInt("courseId", courseDetailBean.getId())
                .putInt("subjectId", courseDetailBean.getSubject_id())
                .putInt("serviceType", courseDetailBean.getService_type())
                .putParcelableArrayList("service", (ArrayList) vm.courseData.getValue().getCourse_service())
                .forward();
    }


    /**
     * Hides the cover and free-watch button and clears isVideoPrepared, so seeks requested before
     * the prepared event are queued.
     */
    public void playVideo(String name, String hls, String alivid, Consumer<Boolean> callback) {
        binding.videoCover.setVisibility(View.INVISIBLE);
        binding.btnFreeWatch.setVisibility(View.GONE);
        binding.video.setVisibility(View.VISIBLE);
        isVideoPrepared = false;
        DownloadService.playVideo(binding.video, name, hls, alivid, callback);
    }


    /**
     * Called on every bean. The offscreen limit equals the page count, so all pages stay alive
     * while switching tabs.
     */
    private void initFragment(int productType) {
        if (detailFragment == null) {
            detailFragment = DetailCourseFragment.instance();
            fragments.add(detailFragment);
        }
        if (catalogFragment == null && productType != 2) {
            catalogFragment = DetailCatalogFragment.instance();
            fragments.add(catalogFragment);
        }

        if (commentFragment == null) {
            commentFragment = DetailCommentFragment.instance(courseId);
            fragments.add(commentFragment);
        }
        binding.flContainer.setOffscreenPageLimit(fragments.size());

        binding.flContainer.setAdapter(new CourseViewPagerAdapter(getSupportFragmentManager(), fragments));
        binding.flContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabUi(position, productType);
            }
        });
    }

    /**
     * Product type 2 has two pages, detail and comments; other types have three, with the catalog
     * in the middle.
     */
    private void updateTabUi(int position, int productType) {
        if (productType == 2) {
            switch (position) {
                case 0:
                    updateTab(binding.courseDetail);
                    break;
                case 1:
                    updateTab(binding.llC);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    updateTab(binding.courseDetail);
                    break;
                case 1:
                    updateTab(binding.courseCatalog);
                    break;
                case 2:
                    updateTab(binding.llC);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back returns the player to small mode instead of leaving the page.
        if (binding.video.getScreenMode() == AliyunScreenMode.Full) {
            binding.video.changeScreenMode(AliyunScreenMode.Small);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 切换导航显示效果
     *
     * @param clickView 所点击的View
     */
    private void updateTab(View clickView) {
        int id = clickView.getId();
        if (id == R.id.course_detail) {
            binding.courseDetail.setTextColor(App.getSafeColor(R.color.textColorTheme));
            binding.courseCatalog.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            binding.courseComment.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            binding.courseCommentNum.setTextColor(App.getSafeColor(R.color.textColorGrey));

            binding.indicatorDetail.setVisibility(View.VISIBLE);
            binding.indicatorCatalog.setVisibility(View.GONE);
            binding.indicatorComment.setVisibility(View.GONE);

            binding.courseDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.courseCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.courseComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (id == R.id.course_catalog) {
            binding.courseDetail.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            binding.courseCatalog.setTextColor(App.getSafeColor(R.color.textColorTheme));
            binding.courseComment.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            binding.courseCommentNum.setTextColor(App.getSafeColor(R.color.textColorGrey));

            binding.indicatorDetail.setVisibility(View.GONE);
            binding.indicatorCatalog.setVisibility(View.VISIBLE);
            binding.indicatorComment.setVisibility(View.GONE);

            binding.courseDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.courseCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.courseComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (id == R.id.ll_c) {
            binding.courseDetail.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            binding.courseCatalog.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
            binding.courseComment.setTextColor(App.getSafeColor(R.color.textColorTheme));
            binding.courseCommentNum.setTextColor(App.getSafeColor(R.color.textColorTheme));

            binding.indicatorDetail.setVisibility(View.GONE);
            binding.indicatorCatalog.setVisibility(View.GONE);
            binding.indicatorComment.setVisibility(View.VISIBLE);

            binding.courseDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.courseCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.courseComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }


    // trackPoint -------------------------------------------------------------
    public void trackWatchVideo(int videoId) {

        // Skips the event without a progress handler, without any played time, or before a course
        // is loaded.
        if (vm.progressHandler == null) return;
        if (vm.progressHandler.getCurrentPlayTimeTotal() <= 0) return;
        if (vm.courseData.getValue() == null) return;
        try {
            // progress is a JSON string with s from getProgress for this video and t for total
            // play time; failures are logged through Timber rather than thrown.
            SensorsSdk.trackLong(this, String.valueOf(videoId), "watch_video", new MapBuilder<String, Object>()
                    .put("progress", App.getGson().toJson(new MapBuilder<String, Object>()
                            .put("s", DataUtil.getIntValue(() -> vm.progressHandler.getProgress(videoId)))
                            .put("t", DataUtil.getIntValue(() -> vm.progressHandler.getCurrentPlayTimeTotal()))
                            .get()))
                    .put("from_page_url", "")
                    .put("create_time", startPlayVideoTime)
                    .put("video_id", videoId)
                    .put("course_id", courseId)
                    .put("product_id", vm.courseData.getValue().getProduct_id())
                    .put("total_time", vm.progressHandler.getCurrentPlayTimeTotal())
                    .get());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Sent once per bean shown, from the buy-UI methods, with activity id 0.
     */
    public void trackPageView(String productId, int isPurchased, String activityType, String title) {
        SensorsSdk.track("product_page_view", new MapBuilder<String, Object>()
                .put("product_id", productId)
                .put("title", title)
                .put("from_page_url", "")
                .put("is_purchased", isPurchased)
                .put("from_page_url", "")
                .put("activity_id", 0)
                .put("activity_type", activityType)
                .get());
    }

    /**
     * Records an apply event with the current timestamp; activeId is the group-buy id for group
     * paths and 0 for single buy.
     */
    public void trackSignUp(String productId, int price, int isFree, int activeId, String activityType) {
        SensorsSdk.track("apply", new MapBuilder<String, Object>()
                .put("apply_time", TimeUtils.getTimestamp())
                .put("product_id", productId)
                .put("product_price", price)
                .put("is_free", isFree)
                .put("activity_id", activeId)
                .put("activity_type", activityType)
                .get());
    }

    /**
     * Records a share event with the product id, a fixed type and the channel code chosen in
     * shareCourse.
     */
    public void trackShare(String productId, String channel) {
        SensorsSdk.track("share", new MapBuilder<String, Object>()
                .put("id", productId)
                .put("type", 4)
                .put("channel", channel)
                .put("time", TimeUtils.getTimestamp())
                .get());
    }


    @Override
    protected boolean showActionBar() {
        return false;
    }

    /**
     * Countdown for the user's running group; it writes the remaining time into tvGroupTime on
     * each tick.
     */
    private class TimeDown extends CountDownTimer {

        public TimeDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Five-part remaining time; the first part is days, and the last part is printed after
            // the seconds.
            String[] ss = TimeUtils.formatTimeArray(millisUntilFinished);

            // Any other shape skips this tick, leaving the previous text.
            if (ss == null || ss.length != 5) return;
            // A day part of "0" drops the day prefix. The last part goes through Integer.parseInt,
            // so "05" prints as 5.
            if (ss[0].equals("0")) {
                binding.tvGroupTime.setText(String.format("%s:%s:%s.%s后本次拼团结束", ss[1], ss[2], ss[3], Integer.parseInt(ss[4])));
            } else {
                binding.tvGroupTime.setText(String.format("%s天 %s:%s:%s.%s后本次拼团结束", ss[0], ss[1], ss[2], ss[3], Integer.parseInt(ss[4])));
            }

        }

        @Override
        public void onFinish() {
            // Hides the progress block and bottom bar, then posts buyCourse one second later so
            // the course is refetched in its new state.
            binding.llGroupProgress.setVisibility(View.GONE);
            binding.clBottom1.setVisibility(View.GONE);
            handler.postDelayed(() -> App.getAppVM().buyCourse.postValue(true), 1000);

        }
    }
}
