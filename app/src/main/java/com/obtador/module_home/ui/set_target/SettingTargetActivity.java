/*
 * Collects a study target: school, major and grade typed by the user, plus five string lists
 * passed in the launching Intent, and posts them as a UserTarget through HomeRepo. observeData
 * copies the extras into fields, and handleView uses them to prefill the form and to build the
 * request, so observeData has to run first. The grade is picked from a popup list instead of being
 * typed. The isFirst extra chooses between two endpoints. Every success path publishes true on
 * setTargetSuccess and then calls finishAllActivity.
 */
package com.obtador.module_home.ui.set_target;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.databinding.PopAttaList;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.ActivityUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.request.UserTarget;
import com.obtador.module_home.databinding.ActivitySettingTargetBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingTargetActivity extends BaseActivity<ActivitySettingTargetBinding> {

    /**
     * Fixed grade options for the popup. The item click handler indexes this array directly by
     * adapter position, so its order must match the list given to the adapter.
     */
    private String[] gradeTitles = new String[]{
            "大一", "大二", "大三", "大四"
            , "研一", "研二", "研三"
    };

    /**
     * Target lists copied from the launching Intent. Any of them is null when its extra is
     * missing, and they are passed to UserTarget unchanged.
     */
    private ArrayList<String> computer;
    private ArrayList<String> english;
    private ArrayList<String> postgraduate;
    private ArrayList<String> upgraded;
    private ArrayList<String> certificate;
    /**
     * Defaults to false, which selects postUserTarget and its 1102 handling; true selects
     * postFirstUserTarget.
     */
    private boolean isFirst;
    /**
     * Prefill values for the three text fields. Only non-empty ones are written into the form, and
     * they are not what gets posted.
     */
    private String school;
    private String profession;
    private String grade;

    @Override
    public int layoutId() {
        return R.layout.activity_setting_target;
    }

    @Override
    public void bindViewModel() {
        // Registers this activity with ActivityUtils, whose finishAllActivity each success path
        // calls.
        ActivityUtils.addActivity(this);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // Reads every extra into a field. handleView depends on these for its prefill and for the
        // lists it posts.
        Intent intent = getIntent();
        computer = intent.getStringArrayListExtra("computer");
        english = intent.getStringArrayListExtra("english");
        postgraduate = intent.getStringArrayListExtra("postgraduate");
        upgraded = intent.getStringArrayListExtra("upgraded");
        certificate = intent.getStringArrayListExtra("certificate");
        isFirst = intent.getBooleanExtra("isFirst", false);
        school = intent.getStringExtra("school");
        profession = intent.getStringExtra("profession");
        grade = intent.getStringExtra("grade");
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("设置目标");
        binding.llGrade.setOnClickListener(v -> showGradePop(v));
        binding.etGrade.setOnClickListener((v -> showGradePop(v)));
        if (!TextUtils.isEmpty(school)) binding.etSchool.setText(school);
        if (!TextUtils.isEmpty(profession)) binding.etProfession.setText(profession);
        if (!TextUtils.isEmpty(grade)) binding.etGrade.setText(grade);
        // Checks school, then major, then grade, and stops at the first empty field, so each tap
        // gives at most one message. These locals shadow the fields, so the values posted are what
        // the user currently sees, not the Intent extras.
        binding.btnPost.setOnClickListener(v -> {
            String school = binding.etSchool.getText().toString();
            if (TextUtils.isEmpty(school)) {
                T.show("请填写您就读的学校");
                return;
            }
            String profession = binding.etProfession.getText().toString();
            if (TextUtils.isEmpty(profession)) {
                T.show("请填写您所读的专业");
                return;
            }
            String grade = binding.etGrade.getText().toString();
            if (TextUtils.isEmpty(grade)) {
                T.show("请填写您的年级");
                return;
            }
            UserTarget userTarget = new UserTarget();
            userTarget.setCollege(school);
            userTarget.setGrade(grade);
            userTarget.setMajor(profession);
            userTarget.setComputer(computer);
            userTarget.setEnglish(english);
            userTarget.setUpgraded(upgraded);
            userTarget.setCertificate(certificate);
            userTarget.setPostgraduate(postgraduate);
            // isFirst picks the endpoint. Errors on this branch get only CommonObserver's default
            // handling, with no 1102 case.
            if (isFirst) {
                HomeRepo.instance().postFirstUserTarget(userTarget)
                        .to(RxUtils.autoDisposeConverter(this))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            public void onNext(Object o) {
                                App.getAppVM().setTargetSuccess.postValue(true);
                                T.show("目标设置成功");
                                ActivityUtils.finishAllActivity();
                            }
                        });
            } else {
                HomeRepo.instance().postUserTarget(userTarget)
                        .to(RxUtils.autoDisposeConverter(this))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            public void onNext(Object o) {
                                App.getAppVM().setTargetSuccess.postValue(true);
                                T.show("目标设置成功");
                                ActivityUtils.finishAllActivity();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // 1102 is treated as the target already being set
                                if (e.code == 1102) {
                                    App.getAppVM().setTargetSuccess.postValue(true);
                                    T.show("目标设置成功");
                                    ActivityUtils.finishAllActivity();
                                } else {
                                    super.onError(e);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Builds a new popup on each call, anchored under the tapped view. Both the grade row and the
     * grade field open it.
     */
    private void showGradePop(View v) {
        PopAttaList popBinding = DataBindingUtil.inflate(LayoutInflater.from(v.getContext()), R.layout.pop_atta_list, null, false);
        popBinding.rvPop.setLayoutManager(new LinearLayoutManager(this));
        popBinding.rvPop.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_atta_list, Arrays.asList(gradeTitles)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
                // Hides the divider only on the last row, index 6 of the seven titles.
                if (helper.getAdapterPosition() == gradeTitles.length - 1) {
                    helper.setVisible(R.id.line_view, false);
                }
            }
        });
        // Width is the screen width minus 16dp on each side. For example, if dip2px(16) gives 48px
        // on a 1080px-wide screen, the popup is 984px wide.
        PopupWindow pop = new PopupWindow(popBinding.getRoot(), ScreenUtils.getScreenW() - 2 * ScreenUtils.dip2px(16), LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        // Being focusable and outside-touchable with a background drawable lets a tap outside the
        // popup or a back press close it.
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Drops the popup 4dp below the anchor, centred horizontally.
        pop.showAsDropDown(v, 0, ScreenUtils.dip2px(4), Gravity.CENTER_HORIZONTAL);
        popBinding.rvPop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position maps straight into gradeTitles because the adapter's data is
                // Arrays.asList(gradeTitles) in the same order.
                binding.etGrade.setText(gradeTitles[position]);
                pop.dismiss();
            }
        });
    }
}
