package com.obtador.module_home.ui.new_listen_detail;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.adapter.EmptyAdapter;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.KeyboardUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.lib_common.utils.WXShareUtils;
import com.obtador.lib_common.utils.audio.PlayAudio;
import com.obtador.lib_common.widget.ListLoadMoreView;
import com.obtador.lib_common.widget.share_pop.SharePopupwindow;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.ListenDetailCircleBean;
import com.obtador.module_home.data.response.ListenDetailRecommendBean;
import com.obtador.module_home.databinding.ActivityNewListenerDetailBinding;
import com.obtador.module_home.ui.listen_practice_detail.ListenBeisuDialog;
import com.obtador.module_home.ui.listen_practice_detail.ListenPracticeDialog;
import com.obtador.module_home.ui.listener_practice.ListenPracticeVM;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaojinzi.component.impl.Router;
import com.taltaro.lib_sensors.SensorsSdk;

import java.util.List;

// 音频详情
public class NewListenerDetailActivity extends BaseActivity<ActivityNewListenerDetailBinding> implements MenuListDailog.ClickItem {

    /**
     * Source of the content, comment, recommend, circle and more-course data; sendComment also
     * goes through it and reports back on sendCommentResult.
     */
    private NewListenDetailVM vm;
    /**
     * The single player for this screen; init is called again with the new URL each time
     * contentData emits, and the player is released in onDestroy.
     */
    private final PlayAudio playAudio = new PlayAudio();
    /**
     * True only while the user's finger is on the seek bar, so setProgress calls made by the
     * progress callback do not pop up the seek dialog.
     */
    private boolean isOnSeekBar;

    /**
     * 1-based comment page; reset to 1 after a successful post and on item switch, and advanced
     * only by loadMoreComment when hasMore is true.
     */
    private int currentPage = 1;
    private CommentAdapter commentAdapter;
    private boolean hasMore;
    /**
     * Remembers which tab is highlighted so the comment observer can redraw that tab with the new
     * total.
     */
    private boolean isCommentSelected;
    private RecommendAdapter recommendAdapter;
    private List<ListenDetailRecommendBean.RecommendBean> recommend;
    private boolean isOnPlaying;
    private AnimationDrawable rightDrawable;
    private AnimationDrawable leftDrawable;
    private ListenDetailCircleBean.CircleBean circle;
    /**
     * Scroll threshold recomputed on every scroll event: 380dp plus 60dp when the top banner is
     * shown, or minus 16dp when it is closed.
     */
    private int showBtnPlayPauseScrolY;
    /**
     * Compared with each new measurement so the layout listener only changes views when the height
     * difference actually changes.
     */
    private int oldDiff; // 键盘高度差
    /**
     * scrollY divided by showBtnPlayPauseScrolY; drives toolbar transparency and status bar style.
     */
    private float actionBarAlpha;
    /**
     * Set by click(int) and cleared in duration(), so the newly loaded source starts playing by
     * itself exactly once.
     */
    private boolean isChangeRadioSource;
    private int currId;
    /**
     * Comes from the "type" extra; picks the menu list (1, 2 or 3) and is sent as examType - 1 in
     * share links.
     */
    private int examType;
    /**
     * Becomes false when page 1 came back with no more data, after which later "no more" signals
     * no longer call loadMoreEnd on the comment adapter.
     */
    private boolean hasFirstCommentPage = true;
    /**
     * Also read by the scroll threshold and by computionChangeCommentTabHeight, so it changes
     * where the float bar appears.
     */
    private boolean isClosedBanner; // 标记顶部banner是否关闭过
    private ListenDetailCircleBean.AdimgBean adimg;
    private boolean isClosedRecommend; // 标记推荐是否关闭
    private boolean isClosedCircle; // 标记圈子是否关闭
    private boolean isArticleExpand;  // 标记全文是否展开
    private IWXAPI api;
    /**
     * Tells the comment observer to empty the adapter before appending, so a reload from page 1
     * replaces the old list instead of extending it.
     */
    private boolean isChangeRadioSource1;
    /**
     * Total from the latest comment response, shown as "评论(n)" in both tab rows.
     */
    private int commentNum;  // 评论条数
    private String currTitle;
    private int subjectId;


    /**
     * Clears pending danmu items and frees the player when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.controller.danmu.clear();
        playAudio.release();
    }

    /**
     * Danmu is shown again only if the user has switched it on; onPause hides it either way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isDanmuOpen)
            binding.controller.danmu.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.controller.danmu.hide();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_new_listener_detail;
    }

    @Override
    protected void setStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
    }

    /**
     * alpha is passed with the white color to ImmersionBar; the scroll listener supplies values
     * between 0 and 0.7.
     */
    private void setWhiteStatusBar(float alpha) {
        ImmersionBar.with(this)
                .statusBarDarkFont(!SettingUtils.isDarkMode())
                .statusBarColorInt(App.getSafeColor(R.color.bgColorWhite), alpha)
                .keyboardEnable(true)
                .init();
    }

    private void setBrownStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColorInt(App.getSafeColor(R.color.bgColorListenDetail))
                .keyboardEnable(true)
                .init();
    }

    /**
     * Both view models are scoped to this activity; api is the WeChat handle used by both share
     * callbacks.
     */
    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(NewListenDetailVM.class);
        practiceVM = new ViewModelProvider(this).get(ListenPracticeVM.class);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // All three extras default to 0 when absent.
        currId = getIntent().getIntExtra("id", 0);
        examType = getIntent().getIntExtra("type", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // The rich text is converted with the current dark-mode setting before loading, and the
        // audio URL is handed to the player. For example, fade_num 85 gives the heading
        // "85%做了该听力的人还在学".
        vm.contentData.observe(this, bean -> {
            currTitle = bean.getName();
            binding.controller.tvTitle.setText(currTitle);
            binding.webview.loadDataWithBaseURL(null, CommonUtils.parseRichText2HtmlStr(this, bean.getListen_html(), SettingUtils.isDarkMode(), true)
                    , "text/html", "UTF-8", null);
            playAudio.init(bean.getAudio_url());
            // 做了该听力的人还在学
            binding.recommend.tvTitle.setText(String.format("%s做了该听力的人还在学", bean.getFade_num() + "%"));
        });
        // Redraws the selected tab first so the count updates even for an empty page, then stops
        // if there are no comments. The adapter is set again because the hasMoreData observer may
        // have swapped in an EmptyAdapter.
        vm.commentData.observe(this, bean -> {
            commentNum = bean.getTotal();
            if (isCommentSelected) {
                commentSelected();
            } else {
                articleSelected();
            }
            if (bean.getData() == null || bean.getData().isEmpty()) return;
            binding.listComment.setAdapter(commentAdapter);
            if (isChangeRadioSource1) {
                isChangeRadioSource1 = false;
                commentAdapter.getData().clear();
            }
            // The user's own comments are taken out of the server page so none is listed twice; on
            // page 1 they are also added ahead of the page, while on later pages they are only
            // removed.
            ListUtil.forEach(bean.getUser_comments(), it -> {
                ListUtil.remove(bean.getData(), item -> item.getId().equals(it.getId()));
                if (currentPage == 1) commentAdapter.addData(it);
            });
            commentAdapter.addData(bean.getData());
            // Danmu items are built by the view model for the danmu view's current width and
            // appended without clearing.
            binding.controller.danmu.addItem(vm.getDanmuItems(this, binding.controller.danmu.getWidth()), false);
        });
        // A false result does nothing here; the typed text stays in the box.
        vm.sendCommentResult.observe(this, aBoolean -> {
            if (aBoolean) {
                T.show("评论成功啦~坐等审核通过后显示~");
                KeyboardUtils.hideSoftInput(binding.etComment);
                binding.etComment.setText("");
                // Reloads from page 1 after a successful post, replacing the list; the posted
                // comment is not inserted locally.
                isChangeRadioSource1 = true;
                currentPage = 1;
                vm.fetchComment(currId, currentPage);
            }
        });
        vm.recommendData.observe(this, bean -> {
            // banner
            if (bean.getBannerData() == null || bean.getBannerData().getBanner() == null) {
                // 不显示
                isClosedBanner = true;
                binding.controller.ivBanner.setVisibility(View.GONE);
                binding.controller.bannerClose.setVisibility(View.GONE);
            } else {
                isClosedBanner = false;
                ListenDetailRecommendBean.BannerDataBean.BannerBean banner = bean.getBannerData().getBanner();
                binding.controller.ivBanner.setVisibility(View.VISIBLE);
                binding.controller.bannerClose.setVisibility(View.VISIBLE);
                // 顶部小banner
                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(banner.getCover_url())).into(binding.controller.ivBanner);
                binding.controller.ivBanner.setOnClickListener(view -> {
                    // banner位置 点击人数/点击次数
                    trackBannerClick(banner.getId());
                    new JumpHelper().functionJump(this, banner.getJump_data(), banner.getUrl());
                });
            }

            // Kept in a field because the recommend item click looks up the clicked position in
            // this list.
            recommend = bean.getRecommend();
            if (recommend == null || recommend.isEmpty()) {
                isClosedRecommend = true;
                binding.recommend.getRoot().setVisibility(View.GONE);
            } else {
                isClosedRecommend = false;
                binding.recommend.getRoot().setVisibility(View.VISIBLE);
                recommendAdapter.setNewData(recommend);
            }
        });
        // The circle block is always made visible; only the QR banner and its title are hidden
        // when there is no circle or its image is empty.
        vm.circleData.observe(this, bean -> {
            // 扫码弹窗
            this.circle = bean.getCircle();
            binding.circle.getRoot().setVisibility(View.VISIBLE);
            if (this.circle == null || TextUtils.isEmpty(this.circle.getAd_img())) {
                binding.circle.banner1.setVisibility(View.GONE);
                binding.circle.tvTitle.setVisibility(View.GONE);
            } else {
                binding.circle.banner1.setVisibility(View.VISIBLE);
                binding.circle.tvTitle.setVisibility(View.VISIBLE);
                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(this.circle.getAd_img())).into(binding.circle.banner1);
            }
            // 底部banner
            adimg = bean.getAdimg();
            if (adimg == null) {
                binding.circle.banner2.setVisibility(View.GONE);
            } else {
                binding.circle.banner2.setVisibility(View.VISIBLE);
                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(adimg.getAd_img())).into(binding.circle.banner2);
            }
        });
        // True finishes the current load-more. False on page 1 replaces the list with an empty
        // placeholder; false on a later page ends loading only when page 1 had data.
        vm.hasMoreData.observe(this, aBoolean -> {
            hasMore = aBoolean;
            if (hasMore) {
                commentAdapter.loadMoreComplete();
            } else {
                if (currentPage == 1) {
                    hasFirstCommentPage = false;
                    binding.listComment.setLayoutManager(new LinearLayoutManager(this));
                    binding.listComment.setAdapter(new EmptyAdapter(this, R.drawable.pic_default_nocomment, "都在潜水，还没有人来冒泡呢"));
                    commentAdapter.loadMoreEnd(true);
                } else if (hasFirstCommentPage) {
                    commentAdapter.loadMoreEnd();
                }
            }
        });
        vm.moreCourse.observe(this, model -> {
            // 查看更多课程
            if (model.isShow) {
                binding.recommend.tvMore.setVisibility(View.VISIBLE);
                binding.recommend.tvMore.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        new JumpHelper().functionJump(NewListenerDetailActivity.this, model.jumpData, model.url);
                    }
                });
            } else {
                binding.recommend.tvMore.setVisibility(View.GONE);
            }
        });
        // 获取听力文章内容
        vm.fetchContentById(currId);
        // 获取听力评论
        vm.fetchComment(currId, currentPage);
        // 顶部banner
        vm.fetchDetailBanner();
        // 扫码弹窗、底部banner
        vm.fetchCircleData();
        // 查看更多课程字段
        vm.fetchMoreCourse();
        // 模考列表数据
        practiceVM.fetchList();
    }


    /**
     * The two radio images must have AnimationDrawable backgrounds because the cast is unchecked.
     * The handlers create commentAdapter and recommendAdapter, which the data observers use, so
     * they must run before the first results arrive.
     */
    @Override
    public void handleView(Bundle savedInstanceState) {
        leftDrawable = (AnimationDrawable) binding.controller.ivRadioLeft.getBackground();
        rightDrawable = (AnimationDrawable) binding.controller.ivRadioRight.getBackground();
        handleActionBar();
        handleController();
        handleWebView();
        handleRecommend();
        handleCircle();
        handleComment();
        handleFloatBar();
    }

    /**
     * The float bar tabs mirror the header tabs; the comment tab scrolls to the computed tab
     * offset plus 10px.
     */
    private void handleFloatBar() {
        binding.llArticle.setOnClickListener(view -> {
            articleSelected();
            binding.nsv.smoothScrollTo(0, 0);
        });
        binding.lsComment.setOnClickListener(view -> {
            commentSelected();
            // 滚动到评论tab位置
            binding.nsv.smoothScrollTo(0, computionChangeCommentTabHeight() + 10);
        });
    }

    /**
     * The two share callbacks differ only in WXShareUtils scene (0 for a friend, 1 for Moments)
     * and the tracked channel ("1" or "2"). The link carries type examType - 1, so examType 2 is
     * shared as type "1".
     */
    private void handleActionBar() {
        binding.ibBack.setOnClickListener(view -> finish());
        binding.ibShare.setOnClickListener(view -> ((SharePopupwindow) new XPopup.Builder(this).asCustom(new SharePopupwindow(this)))
                .shareWeixinListener((popupView, shareView) -> {
                    // 链接分享给微信好友
                    CourseShareBean.WxBean wx = new CourseShareBean.WxBean();
                    wx.setLink(CommonUtils.addParamsForUrl(HttpApi.LISTEN_DETAIL_SHARE_URL, new MapBuilder()
                            .put("id", String.valueOf(currId))
                            .put("type", String.valueOf(examType -1))
                            .put("from", "link")
                            .get()));
                    wx.setTitle("我正在云听坊练习英语听力");
                    wx.setDesc(currTitle);
                    wx.setImgThumb(R.drawable.listen_share);
                    WXShareUtils.shareWXByData(api, 0, wx, b -> {
                    });
                    // 分享点击
                    trackShare(String.valueOf(currId), "1");
                    popupView.dismiss();
                })
                .sharePengyouquanListener((popupView, shareView) -> {
                    // 链接分享朋友圈
                    CourseShareBean.WxBean wx = new CourseShareBean.WxBean();
                    wx.setLink(CommonUtils.addParamsForUrl(HttpApi.LISTEN_DETAIL_SHARE_URL, new MapBuilder()
                            .put("id", String.valueOf(currId))
                            .put("type", String.valueOf(examType -1))
                            .put("from", "link")
                            .get()));
                    wx.setTitle("我正在云听坊练习英语听力");
                    wx.setDesc(currTitle);
                    wx.setImgThumb(R.drawable.listen_share);
                    WXShareUtils.shareWXByData(api, 1, wx, b -> {
                    });
                    // 分享点击
                    trackShare(String.valueOf(currId), "2");
                    popupView.dismiss();
                })
                .show(false, false));

        // The floating play button uses the same toggle as the controller button; taps before the
        // audio is prepared only show a toast.
        binding.llPlayPause.setOnClickListener(view -> {
            if (!playAudio.isPrepared()) {
                T.show("正在解析音频哦~");
                return;
            }
            if (playAudio.isPlaying()) {
                playAudio.pause();
            } else {
                playAudio.play();
            }
        });
    }

    /**
     * banner1 opens the QR dialog with whatever circle was last received; banner2 is tracked with
     * point_id 0 and then follows the ad's jump data.
     */
    private void handleCircle() {
        binding.circle.banner1.setOnClickListener(view -> new XPopup.Builder(this).asCustom(new CircleQrDialog(this, circle)).show());
        binding.circle.banner2.setOnClickListener(view -> {
            // 埋点
            trackBigBannerClick(0);
            new JumpHelper().functionJump(this, adimg.getJump_data(), adimg.getUrl());
        });
    }

    /**
     * A horizontal list; on click the position is checked against recommend before the course id
     * is tracked and the course detail screen opens.
     */
    private void handleRecommend() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recommend.list.setLayoutManager(manager);
        recommendAdapter = new RecommendAdapter();
        binding.recommend.list.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) ->
                ListUtil.checkInList(recommend, position, bean -> {
                    // 统计
                    trackRecommendClick(bean.getId());
                    // 跳转课程详情
                    Router.withApi(RouterApi.class).skipCourseDetailActivity(NewListenerDetailActivity.this, bean.getCourse_id(), 0, null);
                }));
    }

    /**
     * Sets up the comment list, the send button state, and keyboard detection that shows or hides
     * the send button.
     */
    private void handleComment() {
        setHintTextSize(binding.etComment, "听力太难？来吐个槽吧", 13);
        binding.listComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter();
        binding.listComment.setAdapter(commentAdapter);
        commentAdapter.setLoadMoreView(new ListLoadMoreView());
        // 加载更多由滑动到底部触发
        commentAdapter.setOnLoadMoreListener(() -> {
        }, binding.listComment);
        // The send button is enabled only for text that is not blank after trim, so "   " keeps it
        // disabled and grey.
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    binding.tvSendComment.setEnabled(true);
                    binding.tvSendComment.setTextColor(App.getSafeColor(R.color.textColorTheme));
                } else {
                    binding.tvSendComment.setEnabled(false);
                    binding.tvSendComment.setTextColor(App.getSafeColor(R.color.textColorGrey4));
                }
            }
        });
        // Sends the trimmed text for the current item; the result comes back through
        // sendCommentResult.
        binding.tvSendComment.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                vm.sendComment(binding.etComment.getText().toString().trim(), currId);
            }
        });
        // Gaining focus switches the hint to "写评论" at 15sp; losing focus does not restore the 13sp
        // hint.
        binding.etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    setHintTextSize(binding.etComment, "写评论", 15);
                }
            }
        });
        // 键盘弹出监听
        final View activityRoot = getWindow().getDecorView();
        activityRoot.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private final Rect visibleFrame = new Rect();

                    @Override
                    public void onGlobalLayout() {
                        activityRoot.getWindowVisibleDisplayFrame(visibleFrame);
                        int heightDiff = activityRoot.getRootView().getHeight() - visibleFrame.height();

                        boolean isKeyboardShown = heightDiff > 200;
                        if (heightDiff != oldDiff) {
                            // 减少非必要的Layout
                            oldDiff = heightDiff;
                            if (isKeyboardShown) {
                                binding.tvSendComment.setVisibility(View.VISIBLE);
                                // 修改文字大小
                                binding.etComment.setTextSize(15);
                            } else {
                                binding.tvSendComment.setVisibility(View.GONE);
                                // Clearing focus when the keyboard closes keeps the field from
                                // holding focus with no keyboard visible.
                                binding.etComment.clearFocus();
                                // 修改文字大小
                                binding.etComment.setTextSize(13);
                            }
                        }
                    }
                });
    }

    /**
     * The size span covers the whole hint and uses dip units (true), so the hint size is set apart
     * from the EditText's own text size.
     */
    public static void setHintTextSize(EditText editText, String str, int size) {
        SpannableString ss = new SpannableString(str);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * Pre-increment requests the next page, e.g. page 2 after page 1; it is called when the scroll
     * view reaches its bottom.
     */
    private void loadMoreComment() {
        if (hasMore) vm.fetchComment(currId, ++currentPage);
    }

    /**
     * Wires the player callbacks to the seek bar, time labels and play icons, plus all controller
     * buttons and the page scroll behaviour.
     */
    private void handleController() {
        // 标题
        binding.controller.tvTitle.setSelected(true);

        // Buffer progress and the current-time label are posted with runOnUiThread, while the seek
        // bar's main progress is set directly inside the callback.
        playAudio.setAudioProgressListener(new PlayAudio.AudioProgress() {
            @Override
            public void bufferProgress(int progress) {
                runOnUiThread(() -> binding.controller.seekbar.setSecondaryProgress(progress));
            }

            // Marks the source as ready: it closes the loading dialog opened by click(int), sets
            // the seek range, and plays if an item switch is pending.
            @Override
            public void duration(int duration) {
                dismissLoading();
                binding.controller.seekbar.setMax(duration);
                binding.controller.endTime.setText(TimeUtils.formatSecond(duration));
                if (isChangeRadioSource) {
                    isChangeRadioSource = false;
                    playAudio.play();
                }
            }

            @Override
            public void progress(int progress, int position) {
                runOnUiThread(() -> binding.controller.currentTime.setText(TimeUtils.formatSecond(position)));
                binding.controller.seekbar.setProgress(position);
            }

            // The chosen speed is applied again each time playback starts, so a speed picked
            // earlier also applies to a newly loaded source; beisu 0 is skipped.
            @Override
            public void onPlaying() {
                isOnPlaying = true;
                binding.controller.btnPlayPause.setImageResource(R.drawable.icon_new_radio_play);
                binding.ivPlayPause.setImageResource(R.drawable.ic_theme_pause);
                binding.tvPlayPause.setText("暂停");
                binding.controller.ivRadioLeft.setVisibility(View.VISIBLE);
                binding.controller.ivRadioRight.setVisibility(View.VISIBLE);
                if (playAudio != null && beisu != 0) {
                    playAudio.setPlayerSpeed(beisu);
                }
                if (leftDrawable != null && !leftDrawable.isRunning())
                    leftDrawable.start();
                if (rightDrawable != null && !rightDrawable.isRunning())
                    rightDrawable.start();
            }

            @Override
            public void onPause() {
                renderPauseOrCompletion();
            }

            @Override
            public void onCompletion() {
                renderPauseOrCompletion();
            }
        });
        // Ignores taps until the player reports prepared, then toggles between pause and play.
        binding.controller.btnPlayPause.setOnClickListener(view -> {
            if (!playAudio.isPrepared()) {
                T.show("正在解析音频哦~");
                return;
            }
            if (playAudio.isPlaying()) {
                playAudio.pause();
            } else {
                playAudio.play();
            }
        });
        // While dragging, the direction shown is found by comparing the dragged value with the
        // real position; releasing seeks to the bar value and resumes playback.
        binding.controller.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (isOnSeekBar) {
                    showBlurView(playAudio.getCurrentPosition() < i, i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isOnSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isOnSeekBar = false;
                playAudio.seekTo(seekBar.getProgress());
                playAudio.play();
            }
        });
        // The callback receives the new position i, which updates the bar and label after playback
        // resumes.
        binding.controller.ivBack10s.setOnClickListener(view -> {
            if (playAudio != null) {
                playAudio.seekDown10(i -> {
                    playAudio.play();
                    showBlurView(false, playAudio.getCurrentPosition());
                    binding.controller.seekbar.setProgress(i);
                    binding.controller.currentTime.setText(TimeUtils.formatSecond(i));
                });
            }
        });
        binding.controller.ivForward10s.setOnClickListener(view -> {
            if (playAudio != null) {
                playAudio.seekUp10(i -> {
                    playAudio.play();
                    showBlurView(true, playAudio.getCurrentPosition());
                    binding.controller.seekbar.setProgress(i);
                    binding.controller.currentTime.setText(TimeUtils.formatSecond(i));
                });
            }
        });
        // examType picks the title and the matching list from practiceVM, filled by fetchList in
        // observeData; the list may still be null if that fetch has not returned. Any other
        // examType, including the default 0, throws IllegalStateException.
        binding.controller.btnMenu.setOnClickListener(view -> {
            List list;
            String title;
            switch (examType) {
                case 1:
                    title = "历年真题";
                    list = practiceVM.overYearList.getValue();
                    break;
                case 2:
                    title = "专项练习";
                    list = practiceVM.specialExerList.getValue();
                    break;
                case 3:
                    title = "模拟练习";
                    list = practiceVM.simulationExerList.getValue();
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + examType);
            }
            new XPopup.Builder(this).asCustom(new MenuListDailog(this, title, currId, list, this)).show();
        });
        // Closing the banner also sets isClosedBanner, which shifts the scroll threshold and the
        // tab offset computed later.
        binding.controller.bannerClose.setOnClickListener(view -> {
            isClosedBanner = true;
            binding.controller.bannerClose.setVisibility(View.GONE);
            binding.controller.ivBanner.setVisibility(View.GONE);
        });
        // Each tap goes one step down the cycle 1.0 → 0.75 → 0.5 → 1.0. Exact float comparison
        // works because beisu is only ever assigned these literals; any other value leaves the
        // button unchanged.
        binding.controller.btnBeisu.setOnClickListener(view -> {
            if (beisu == 0.5f) {
                beisu = 1.0f;
                playAudio.setPlayerSpeed(beisu);
                showBlurBeisuView("1.0x");
                binding.controller.btnBeisu.setText("1.0x");
            } else if (beisu == 0.75f) {
                beisu = 0.5f;
                playAudio.setPlayerSpeed(beisu);
                showBlurBeisuView("0.5x");
                binding.controller.btnBeisu.setText("0.5x");
            } else if (beisu == 1.0f) {
                beisu = 0.75f;
                playAudio.setPlayerSpeed(beisu);
                showBlurBeisuView("0.75x");
                binding.controller.btnBeisu.setText("0.75x");
            }
        });
        binding.controller.llComment.setOnClickListener(view -> {
            commentSelected();
            // 滚动到评论tab位置
            binding.nsv.smoothScrollTo(0, computionChangeCommentTabHeight() + 10);
        });
        binding.controller.llArticle.setOnClickListener(view -> articleSelected());
        // 滑动监听
        binding.nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                showBtnPlayPauseScrolY = ScreenUtils.dip2px(380F) + (isClosedBanner ? -ScreenUtils.dip2px(16F) : ScreenUtils.dip2px(60F));
                if (scrollY > showBtnPlayPauseScrolY - ScreenUtils.dip2px(10f)) {
                    binding.llFloatBar.setVisibility(View.VISIBLE);
                    binding.viewFloatBar.setVisibility(View.VISIBLE);
                } else {
                    binding.llFloatBar.setVisibility(View.INVISIBLE);
                    binding.viewFloatBar.setVisibility(View.INVISIBLE);
                }
                // 联动标题栏
                actionBarAlpha = 1.0f * Math.abs(scrollY) / showBtnPlayPauseScrolY;
                if (actionBarAlpha < 1.0f) {
                    binding.clToolbar.setBackgroundColor(App.getSafeColor(R.color.bgColorListenDetail));
                    binding.clToolbar.getBackground().mutate().setAlpha((int) ((1.0f - actionBarAlpha) * 255));
                    if (actionBarAlpha < 0.2f) {
                        setBrownStatusBar();
                    } else {
                        setWhiteStatusBar(Math.max(0.9f - actionBarAlpha, 0.0f));
                    }
                } else {
                    binding.clToolbar.setBackgroundColor(App.getSafeColor(R.color.bgColorWhite));
                }
                // 浮动播放暂停按钮
                if (scrollY > showBtnPlayPauseScrolY) {
                    binding.llPlayPause.setVisibility(View.VISIBLE);
                } else {
                    binding.llPlayPause.setVisibility(View.GONE);
                }
                // 头部评论tab和底部评论tab
                if (scrollY > computionShowCommentEditHeight()) {
                    binding.llComment.setVisibility(View.VISIBLE);
                    commentSelected();
                } else {
                    binding.llComment.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(binding.etComment);
                    articleSelected();
                }
                //  当NestedScrollView滑动到底部时，调用此方法
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    loadMoreComment();
                }
            }
        });
        // 弹幕开关
        binding.controller.ivDanmu.setOnClickListener(view -> {
            if (isDanmuOpen) {
                // 关闭弹幕
                isDanmuOpen = false;
                binding.controller.ivDanmu.setImageResource(R.drawable.icon_danmu_close);
                binding.controller.danmu.setVisibility(View.GONE);
                binding.controller.viewDanmu.setVisibility(View.GONE);
                binding.controller.danmu.hide();
            } else {
                // 打开弹幕
                isDanmuOpen = true;
                binding.controller.ivDanmu.setImageResource(R.drawable.icon_danmu_open);
                binding.controller.danmu.setVisibility(View.VISIBLE);
                binding.controller.viewDanmu.setVisibility(View.VISIBLE);
                binding.controller.danmu.show();
            }
        });
    }

    /**
     * Pause and completion share this: it restores the play icons and label, hides the radio
     * animations and stops them only if they are running.
     */
    private void renderPauseOrCompletion() {
        isOnPlaying = false;
        binding.controller.btnPlayPause.setImageResource(R.drawable.icon_new_radio_pause);
        binding.ivPlayPause.setImageResource(R.drawable.ic_theme_play);
        binding.controller.ivRadioLeft.setVisibility(View.GONE);
        binding.controller.ivRadioRight.setVisibility(View.GONE);
        binding.tvPlayPause.setText("播放");
        if (leftDrawable != null && leftDrawable.isRunning())
            leftDrawable.stop();
        if (rightDrawable != null && rightDrawable.isRunning())
            rightDrawable.stop();
    }

    /**
     * The article is 88dp tall and cannot scroll when collapsed; when expanded it is 335dp and
     * scrolls inside itself. computionChangeCommentTabHeight counts these same heights.
     */
    private void handleWebView() {
        binding.webview.setCanScroll(false);
        binding.btnExpand.setOnClickListener(view -> {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.webview.getLayoutParams();
            // 全文展开WebView高度增加
            if (!isArticleExpand) {
                binding.btnExpand.setVisibility(View.GONE);
                binding.btnExpand.setText("收起全文");
                @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.btnExpand.setCompoundDrawables(null, null, null, drawable);
                isArticleExpand = true;
                layoutParams.height = ScreenUtils.dip2px(335F);
                binding.webview.setCanScroll(true);
            } else {
                binding.btnExpand.setText("展开全文");
                @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.btnExpand.setCompoundDrawables(null, null, null, drawable);
                isArticleExpand = false;
                layoutParams.height = ScreenUtils.dip2px(88F);
                binding.webview.setCanScroll(false);
            }
            binding.webview.setLayoutParams(layoutParams);
        });
    }

    /**
     * @param forward true-快进 false-后退
     */
    private void showBlurView(boolean forward, int position) {
        if (playAudio == null || !playAudio.isPrepared()) {
            T.show("正在解析音频哦~");
            return;
        }
        if (dialog == null) {
            dialog = (ListenPracticeDialog) new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .isCenterHorizontal(true)
                    .offsetY(ScreenUtils.dip2px(145F))
                    .asCustom(new ListenPracticeDialog(this, TimeUtils.formatSecond(playAudio.getDuration())));
        }
        dialog.show(forward, TimeUtils.formatSecond(position));
    }

    private ListenPracticeDialog dialog;

    /**
     * Built lazily once and reused; only the speed label changes per call.
     */
    private void showBlurBeisuView(String s) {
        if (beisuDialog == null) {
            beisuDialog = (ListenBeisuDialog) new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .isCenterHorizontal(true)
                    .offsetY(ScreenUtils.dip2px(145F))
                    .asCustom(new ListenBeisuDialog(this));
        }
        beisuDialog.show(s);
    }

    private ListenBeisuDialog beisuDialog;
    /**
     * Starts at normal speed; the menu cycle and onPlaying read and write it.
     */
    private float beisu = 1.0f;
    private ListenPracticeVM practiceVM;

    /**
     * Off by default, so onResume shows no danmu until the user switches it on.
     */
    private boolean isDanmuOpen;

    /**
     * Called by MenuListDailog with the picked item. It resets paging and sets both switch flags,
     * stops and releases the player only if it is playing, and refetches content and page-1
     * comments; recommend, banner and circle data are not fetched again. The loading dialog stays
     * until duration() fires for the new source.
     */
    @Override
    public void click(int currId) {
        isChangeRadioSource = true;
        isChangeRadioSource1 = true;
        this.currId = currId;
        currentPage = 1;
        hasFirstCommentPage = true;
        if (playAudio.isPlaying()) {
            playAudio.stop();
            playAudio.release();
        }
        showLoading();
        binding.controller.danmu.pauseAndClear();
        vm.fetchContentById(currId);
        vm.fetchComment(currId, currentPage);
    }

    /**
     * The scroll position at which the comment box reaches the screen bottom: tab offset plus
     * 168dp minus screen height. A negative result means any scroll already selects the comment
     * tab.
     */
    private int computionShowCommentEditHeight() {
        // 评论tab以上高度+输入框高度-屏幕高度
        return computionChangeCommentTabHeight() + ScreenUtils.dip2px(56F + 112F) - ScreenUtils.getScreenH();
    }

    /**
     * Sums the heights above the comment tab. With everything shown and the article collapsed: 418
     * + 60 + 88 + 201 + 133 = 900dp, plus banner2's measured pixels. When the article is expanded
     * it adds 335 - 52 = 283dp instead of 88dp.
     */
    private int computionChangeCommentTabHeight() {
        // 上面所有内容的高度
        return ScreenUtils.dip2px(250F + 48F + 120F) + (isClosedBanner ? 0 : ScreenUtils.dip2px(60F))
                + (isArticleExpand ? (ScreenUtils.dip2px(335F) - ScreenUtils.dip2px(52F))
                : ScreenUtils.dip2px(88F))
                + (isClosedRecommend ? 0 : ScreenUtils.dip2px(201F))
                + (isClosedCircle ? 0 : ScreenUtils.dip2px(133F))
                + binding.circle.banner2.getMeasuredHeight();
    }

    /**
     * Applies the same styling to the controller tabs and the float bar tabs; the label is "评论"
     * followed by a grey "(n)".
     */
    private void articleSelected() {
        isCommentSelected = false;
        binding.controller.tvArticle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.controller.tvArticle.setTextColor(App.getSafeColor(R.color.textColorTheme));
        binding.controller.tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.controller.indicatorArticle.setVisibility(View.VISIBLE);
        binding.controller.indicatorComment.setVisibility(View.INVISIBLE);
        TextHelper.getBuilder("评论")
                .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                .append("(" + commentNum + ")")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                .into(binding.controller.tvComment);

        binding.tvArticle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvArticle.setTextColor(App.getSafeColor(R.color.textColorTheme));
        binding.tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.indicatorArticle.setVisibility(View.VISIBLE);
        binding.indicatorComment.setVisibility(View.INVISIBLE);
        TextHelper.getBuilder("评论")
                .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                .append("(" + commentNum + ")")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                .into(binding.tvComment);
    }

    /**
     * The mirror of articleSelected; here the whole "评论(n)" label takes the theme color.
     */
    private void commentSelected() {
        isCommentSelected = true;
        binding.controller.tvArticle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.controller.tvArticle.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
        binding.controller.tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.controller.indicatorArticle.setVisibility(View.INVISIBLE);
        binding.controller.indicatorComment.setVisibility(View.VISIBLE);
        TextHelper.getBuilder("评论(" + commentNum + ")")
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .into(binding.controller.tvComment);

        binding.tvArticle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvArticle.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
        binding.tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.indicatorArticle.setVisibility(View.INVISIBLE);
        binding.indicatorComment.setVisibility(View.VISIBLE);
        TextHelper.getBuilder("评论(" + commentNum + ")")
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .into(binding.tvComment);
    }

    // 埋点
    private void trackBannerClick(int point_id) {
        SensorsSdk.track("banner", new MapBuilder<String, Object>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", point_id)
                .put("point_type", 9) // banner位置
                .get());
    }

    private void trackBigBannerClick(int point_id) {
        SensorsSdk.track("banner", new MapBuilder<String, Object>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", point_id)
                .put("point_type", 13) // banner位置
                .get());
    }

    private void trackRecommendClick(int point_id) {
        SensorsSdk.track("banner", new MapBuilder<String, Object>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", point_id)
                .put("point_type", 12) // banner位置
                .get());
    }

    // 分享点击
    public void trackShare(String id, String channel) {
        SensorsSdk.track("share", new MapBuilder<String, Object>()
                .put("id", id)
                .put("type", 9)
                .put("channel", channel) // 1分享微信好友，2分享朋友圈
                .put("time", TimeUtils.getTimestamp())
                .get());
    }


    /**
     * The base action bar is turned off because this screen draws its own clToolbar, which the
     * scroll listener fades.
     */
    @Override
    protected boolean showActionBar() {
        return false;
    }

}
