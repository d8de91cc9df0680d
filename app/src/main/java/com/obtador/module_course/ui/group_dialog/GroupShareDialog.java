/*
 * Bottom popup for sharing the user's group buy to QQ or WeChat, or as a poster image. On open it
 * fetches the share info for assembleActiveId and fills the countdown and the still-needed count
 * from it. If no info comes back, it dismisses itself. Clicks are ignored until that info arrives.
 * The QQ and WeChat options share a link to the group-buy share page carrying assembleActiveId,
 * record a share event and close the popup, while the poster option opens SharePosterDialog on
 * top.
 */
package com.obtador.module_course.ui.group_dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.FileUtils;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.WXShareUtils;
import com.obtador.lib_common.widget.GroupTimeView;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.response.GroupShareBean;
import com.obtador.module_course.ui.order_confirm.SharePosterDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.taltaro.lib_sensors.SensorsSdk;

public class GroupShareDialog extends BottomPopupView implements View.OnClickListener {

    private final int assembleActiveId;
    private final String productId;
    /**
     * Share info from the fetch; it stays null until onNext runs, and onClick uses that as its
     * readiness check.
     */
    private GroupShareBean.InfoBean info;
    private final Activity activity;
    private final IWXAPI api;

    public GroupShareDialog(Activity activity, int assembleActiveId, String productId) {
        super(activity);
        this.activity = activity;
        this.assembleActiveId = assembleActiveId;
        this.productId = productId;
        // Created once per popup with signature checking on and reused by the WeChat option.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_share;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        GroupTimeView timeView = findViewById(R.id.time_view);
        TextView tvGroupProgress = findViewById(R.id.group_progress);
        LinearLayout llQQ = findViewById(R.id.ll_qq);
        LinearLayout llWeixin = findViewById(R.id.ll_weixin);
        LinearLayout llPic = findViewById(R.id.ll_pic);

        llQQ.setOnClickListener(this);
        llWeixin.setOnClickListener(this);
        llPic.setOnClickListener(this);

        timeView.setTimeTextSize(18);
        timeView.setDayTextSize(15);
        timeView.setShowDay(true);
        // The click listeners are already set, so a tap before this response arrives reaches
        // onClick with info still null.
        CourseRepo.instance().fetchShareInfo(assembleActiveId).subscribe(new CommonObserver<GroupShareBean>() {
            @Override
            public void onNext(GroupShareBean bean) {
                if (bean == null || bean.getInfo() == null) {
                    GroupShareDialog.this.dismiss();
                    return;
                }
                info = bean.getInfo();
                // end_expire is in seconds; zero or negative leaves the countdown unset.
                if (info.getEnd_expire() > 0) {
                    timeView.setTime(info.getEnd_expire() * 1000L);
                }
                TextHelper.getBuilder("还差")
                        .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                        .append(String.valueOf(info.getRemain_count()))
                        .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                        .append("人即可拼单成功")
                        .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                        .into(tvGroupProgress);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Without info there is no title, price or cover to share, so taps before the fetch
        // completes, or after an empty response, do nothing.
        if (info == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_qq) {
            // The cover is loaded as a bitmap for the thumbnail; if loading fails, the same link,
            // title and description are shared with a bundled drawable as thumbnail.
            FileUtils.getImageBitmap(activity, CommonUtils.getImageUrl(info.getCover_url()), bitmap -> {
                UMWeb umWeb = new UMWeb(CommonUtils.addParamsForUrl(HttpApi.GROUP_BUY_SHARE_URL, "assembleActiveId", String.valueOf(assembleActiveId)));
                umWeb.setTitle(String.format("我刚刚%s元团购了【%s】", CommonUtils.getPriceText(info.getNow_price()), info.getTitle()));
                umWeb.setThumb(new UMImage(getContext(), CommonUtils.Bitmap2Bytes(bitmap)));
                umWeb.setDescription("快来和我一起拼团吧");
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .share();
            }, e -> {
                UMWeb umWeb = new UMWeb(CommonUtils.addParamsForUrl(HttpApi.GROUP_BUY_SHARE_URL, "assembleActiveId", String.valueOf(assembleActiveId)));
                umWeb.setTitle(String.format("我刚刚%s元团购了【%s】", CommonUtils.getPriceText(info.getNow_price()), info.getTitle()));
                umWeb.setThumb(new UMImage(getContext(), R.drawable.pic_share_thumb));
                umWeb.setDescription("快来和我一起拼团吧");
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .share();
            });
            // Tracking does not depend on which image callback ran, so a QQ share is recorded for
            // each tap whether or not the cover loads.
            trackShare(String.valueOf(assembleActiveId), "3");
            dismiss();
        } else if (id == R.id.ll_weixin) {
            CourseShareBean.WxBean wxBean = new CourseShareBean.WxBean();
            wxBean.setLink(CommonUtils.addParamsForUrl(HttpApi.GROUP_BUY_SHARE_URL, "assembleActiveId", String.valueOf(assembleActiveId)));
            wxBean.setTitle(String.format("我刚刚%s元团购了【%s】", CommonUtils.getPriceText(info.getNow_price()), info.getTitle()));
            wxBean.setDesc("快来和我一起拼团吧");
            wxBean.setImgurl(CommonUtils.getImageUrl(info.getCover_url()));
            // The completion callback is empty, so the result of the WeChat share is not acted on
            // here.
            WXShareUtils.shareWXByData(api, 0, wxBean, f -> {

            });
            trackShare(String.valueOf(assembleActiveId), "1");
            dismiss();
        } else if (id == R.id.ll_pic) {
            // The poster option leaves this popup open and records no share event.
            new XPopup.Builder(getContext()).asCustom(new SharePosterDialog(activity, assembleActiveId)).show();
        }
    }

    /**
     * Sends a "share" event with type 1, the share id, the channel code and the current timestamp.
     */
    public void trackShare(String shareId, String channel) {
        SensorsSdk.track("share", new MapBuilder<String, Object>()
                .put("id", shareId)
                .put("type", 1)
                .put("channel", channel)//分享渠道：1微信、3QQ
                .put("time", TimeUtils.getTimestamp())
                .get());
    }
}
