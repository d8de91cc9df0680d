/*
 * Popup shown after joining a group buy. It fetches the group's share info, shows the time left
 * and how many people are still needed, and offers sharing to QQ, to WeChat friends or as a
 * poster. initPopupContent wires the buttons and starts the fetch. onClick reads the fetched info
 * field for the share title and price, so QQ and WeChat sharing do nothing until it arrives.
 * onDismiss stops the countdown view and then notifies the listener.
 */
package com.obtador.module_course.ui.order_confirm;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.WXShareUtils;
import com.obtador.lib_common.widget.GroupTimeView;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.response.GroupShareBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.taltaro.lib_sensors.SensorsSdk;

/**
 * 拼团成功提示
 */
public class JoinGroupBuySuccessDialog extends CenterPopupView implements View.OnClickListener {
    private final Activity activity;
    private final int assembleActiveId;
    private final String productId;
    /**
     * WeChat API handle created once per dialog, with signature checking enabled, and reused for
     * every WeChat share.
     */
    private final IWXAPI api;
    /**
     * Set only by a successful fetch; stays null if the response lacks info.
     */
    private GroupShareBean.InfoBean info;
    private GroupTimeView timeView;
    private DismissListener dismissListener;

    public JoinGroupBuySuccessDialog(Activity activity, int assembleActiveId, String productId) {
        super(activity);
        this.activity = activity;
        this.assembleActiveId = assembleActiveId;
        this.productId = productId;
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID",true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_join_group_buy_success;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        timeView = findViewById(R.id.time_view);
        timeView.setTimeTextSize(18);
        timeView.setShowDay(false);
        TextView tvTimeTitle = findViewById(R.id.time_title);
        TextView tvGroupProgress = findViewById(R.id.group_progress);

        findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
        });

        LinearLayout linearLayout0 = findViewById(R.id.ll_qq);
        LinearLayout linearLayout1 = findViewById(R.id.ll_weixin);
        LinearLayout linearLayout2 = findViewById(R.id.ll_pic);
        linearLayout0.setOnClickListener(this);
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);


        // A null response, or one without info, closes the dialog instead of leaving the counters
        // empty.
        CourseRepo.instance().fetchShareInfo(assembleActiveId).subscribe(new CommonObserver<GroupShareBean>() {
            @Override
            public void onNext(GroupShareBean response) {
                if (response != null && response.getInfo() != null) {
                    info = response.getInfo();
                    if (info.getEnd_expire() > 0) {
                        // The expiry value is multiplied by 1000 as a long, so large values don't
                        // overflow int during scaling; a value of 0 or below leaves the time view
                        // and title untouched.
                        timeView.setTime(info.getEnd_expire() * 1000L);
                        // A day field of "0" means less than a day is left, so the plain title is
                        // enough; otherwise the day count is appended, so 2 gives the title
                        // followed by 2 and the day suffix.
                        if(timeView.getDay().equals("0")){
                            tvTimeTitle.setText("距离本次拼团结束还剩");
                        } else{
                            TextHelper.getBuilder("距离本次拼团结束还剩")
                                    .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                                    .append(timeView.getDay())
                                    .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                                    .append("天")
                                    .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                                    .into(tvTimeTitle);
                        }
                    }

                    // N comes from remain_count, so a remain_count of 1 gives 还差1人即可拼单成功.
                    TextHelper.getBuilder("还差")
                            .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                            .append(String.valueOf(info.getRemain_count())).setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                            .append("人即可拼单成功").setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                            .into(tvGroupProgress);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        // timeView is assigned in initPopupContent, which must have run before any dismiss; the
        // listener is notified only after the popup's own teardown.
        timeView.closeTimeDown();
        super.onDismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    public JoinGroupBuySuccessDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Without fetched info only the poster option works, since it needs only assembleActiveId;
        // QQ and WeChat clicks are ignored until the info arrives.
        if (info == null && view.getId() != R.id.ll_pic) return;

        if (view.getId() == R.id.ll_qq) {
            // The shared link is the group-buy share page with assembleActiveId added as a query
            // parameter; the WeChat branch builds the same link.
            String url = CommonUtils.addParamsForUrl(HttpApi.GROUP_BUY_SHARE_URL, "assembleActiveId", String.valueOf(assembleActiveId));
            UMWeb web = new UMWeb(url);
            // The title embeds the formatted current price and the product title from the fetched
            // info.
            String title =   String.format("我刚刚%s元团购了【%s】",CommonUtils.getPriceText(info.getNow_price()), info.getTitle());
            web.setTitle(title);//标题
            UMImage image = new UMImage(getContext(), R.drawable.pic_share_thumb);//缩略图
            web.setThumb(image);
            web.setDescription("快来和我一起拼团吧");
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .share();

            // Analytics channel "3" marks QQ shares; WeChat uses "1", and the poster branch is not
            // tracked here.
            trackShare(String.valueOf(assembleActiveId), "3");


        } else if (view.getId() == R.id.ll_weixin) {
            CourseShareBean.WxBean wxBean = new CourseShareBean.WxBean();
            String url = CommonUtils.addParamsForUrl(HttpApi.GROUP_BUY_SHARE_URL, "assembleActiveId", String.valueOf(assembleActiveId));
            wxBean.setLink(url);
            wxBean.setTitle(String.format("我刚刚%s元团购了【%s】",
                    CommonUtils.getPriceText(info.getNow_price()), info.getTitle()));
            wxBean.setDesc("快来和我一起拼团吧");
            wxBean.setImgThumb(R.drawable.pic_share_thumb);
            // 0: 分享给微信好友
            WXShareUtils.shareWXByData(api, 0, wxBean, result -> {
            });
            trackShare(String.valueOf(assembleActiveId), "1");


        } else if (view.getId() == R.id.ll_pic) {
            new XPopup.Builder(getContext())
                    .asCustom(new SharePosterDialog(activity, assembleActiveId))
                    .show();
        }
    }

    public void trackShare(String courseId, String channel) {
        // Sends a share event with the id, a fixed type of 1, the channel code and the current
        // timestamp; both callers pass assembleActiveId as the id.
        SensorsSdk.track("share", new MapBuilder<String, Object>()
                .put("id", courseId)
                .put("type", 1)
                .put("channel", channel)
                .put("time", TimeUtils.getTimestamp()).get());
    }

    public interface DismissListener {
        void onDismiss();
    }


}
