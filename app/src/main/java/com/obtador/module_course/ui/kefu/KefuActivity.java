/*
 * Shows one customer-service or community contact for a course. The screen has a QR code, a
 * display name and, depending on the contact's type, a button that opens a QQ chat, copies a
 * WeChat id and opens WeChat, or opens a QQ group card. observeData reads the course, subject,
 * optional contact list and service type from the launching intent, and handleView relies on those
 * fields. If a list was passed, handleView uses it; otherwise it fetches one from CourseRepo. Both
 * paths end in handleData, which stores the chosen contact's number in QQ for every button handler
 * to read.
 */
package com.obtador.module_course.ui.kefu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.CourseKeFuBean;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.databinding.ActivityKefuBinding;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class KefuActivity extends BaseActivity<ActivityKefuBinding> {

    private int courseId;
    private int subjectId;
    /**
     * Contact list passed by the caller; null when the extra is absent, which makes handleView
     * fetch the list instead.
     */
    private ArrayList<CourseKeFuBean> services;
    private int serviceType;//1 联系客服 2 加入社群
    /**
     * Number of the contact picked in handleData, used as a QQ number, WeChat id or group number
     * depending on the contact type; empty until handleData runs.
     */
    String QQ = "";

    @Override
    public int layoutId() {
        return R.layout.activity_kefu;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        services = intent.getParcelableArrayListExtra("service");
        // Defaults to 1, so a missing extra yields the contact-service title and cover.
        serviceType = intent.getIntExtra("serviceType", 1);
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle(serviceType == 1 ? "联系客服" : "加入社群");
        binding.ivCover.setImageResource(serviceType == 1 ? R.drawable.pic_service : R.drawable.pic_group);
        if (services != null) {
            handleData(services);
        } else {
            // This path and the passed-list path both end in handleData, where a null or empty
            // list returns early and leaves only the cover image shown.
            CourseRepo.instance().fetchServiceList(courseId, subjectId)
                    .to(RxUtils.autoDisposeConverter(this))
                    .subscribe(new CommonObserver<List<CourseKeFuBean>>() {
                        @Override
                        public void onNext(List<CourseKeFuBean> response) {
                            handleData(response);
                        }
                    });
        }
    }

    private void showTipsDialog() {
        ((OneButtonDialog) new XPopup.Builder(this)
                .asCustom(new OneButtonDialog(this)))
                .setTitle("温馨提示")
                .setBody("请将二维码截图保存，在QQ或者微信中扫描识别。")
                .setButtonText("我知道了")
                .setButtonClickListener((dialog, view) -> dialog.dismiss())
                .show();
    }

    private void handleData(List<CourseKeFuBean> response) {
        if (response == null || response.isEmpty()) {
            return;
        }
        // Picks one contact at random: Math.random() is in [0,1), so the index runs from 0 to
        // size-1; with 3 contacts and 0.7, floor(2.1) gives index 2.
        CourseKeFuBean keFuBean = response.get((int) Math.floor(Math.random() * response.size()));
        Glide.with(App.getApp()).load(CommonUtils.getImageUrl(keFuBean.getCover_url()))
                .into(binding.ivQrcode);
        QQ = keFuBean.getService_number();
        binding.tvName.setText(TextUtils.isEmpty(keFuBean.getName()) ? "【专属客服】" : String.format("【%s】", keFuBean.getName()));
        if (TextUtils.isEmpty(QQ)) {
            //号码为空时只能扫码
            keFuBean.setType(-1);
        }
        // Each case sets both the button and the tip visibility; any type other than -1 to 4
        // leaves them as the layout defines.
        switch (keFuBean.getType()) {
            case -1: {
                //没有号码，隐藏掉按钮
                binding.btnGo.setVisibility(View.GONE);
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvTips.setText("请将二维码截图保存，在QQ或者微信中扫描识别");
                break;
            }
            case 1: {
                binding.btnGo.setVisibility(View.VISIBLE);
                binding.tvTips.setVisibility(View.GONE);
                binding.btnGo.setText("立即咨询");
                binding.btnGo.setOnClickListener(this::launchQQ);
                break;
            }
            case 2: {
                binding.btnGo.setVisibility(View.VISIBLE);
                binding.tvTips.setVisibility(View.GONE);
                binding.btnGo.setText("点击复制微信号");
                binding.btnGo.setOnClickListener(this::copyWeixin);
                break;
            }
            case 3: {
                binding.btnGo.setVisibility(View.VISIBLE);
                binding.tvTips.setVisibility(View.GONE);
                binding.btnGo.setText("加群学习");
                binding.btnGo.setOnClickListener(this::joinQQGroup);
                break;
            }
            case 4: {
                binding.btnGo.setVisibility(View.GONE);
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvTips.setText("请将二维码截图保存，在微信中扫描识别");
                break;
            }
            default:
                break;
        }
    }

    /**
     * For type 2 the stored number is a WeChat id; it is passed to CommonUtils.copy with the
     * notice text, and then WeChat is launched.
     */
    private void copyWeixin(View v) {
        CommonUtils.copy(this, QQ, "微信号已复制，粘贴可加好友");
        CommonUtils.launchWeixin(this);
    }

    private void launchQQ(View view) {
        // With an empty number the user gets the save-and-scan hint as a dialog instead of a chat
        // link with no uin.
        if (TextUtils.isEmpty(QQ)) {
            showTipsDialog();
            return;
        }
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=%s&version=1";
            url = String.format(url, QQ);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // mqqwpa scheme, and the catch turns that into a toast asking the user to check that
            // QQ is installed.
            startActivity(intent);
        } catch (Exception e) {
            T.show("启动QQ失败，请检查是否安装。");
        }
    }

    /**
     * 呼起手Q客户端申请加群
     */
    public void joinQQGroup(View v) {
        // The stored number is appended as the group uin without encoding; type 3 is only reached
        // with a non-empty number, because an empty one was switched to -1.
        String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + QQ + "&key=YOUR_QQ_GROUP_KEY&card_type=group&source=external";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            T.show("启动QQ失败，请检查是否安装");
        }
    }
}
