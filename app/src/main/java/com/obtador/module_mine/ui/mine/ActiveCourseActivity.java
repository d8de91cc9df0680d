/*
 * Lets the user enter an activation code and submit it for checking. A text watcher keeps the
 * submit button disabled, with the disabled background, while the trimmed input is empty. A tap
 * sends the trimmed code to MineRepo.checkActiveCourseCode, and CheckActiveCodeObserver handles a
 * successful result. showSuccessDialog builds a success popup that can route the user through
 * phone or weixin binding before the screen closes.
 */
package com.obtador.module_mine.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.dialog.OneButtonImageDialog;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.databinding.ActivityActiveCourseBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;

public class ActiveCourseActivity extends BaseActivity<ActivityActiveCourseBinding> {
    @Override
    public int layoutId() {
        return R.layout.activity_active_course;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {

    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("激活课程");
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, input made only of spaces, such as "   ", counts as
                // empty and keeps the button disabled.
                if (s.toString().trim().length() == 0) {
                    binding.tvActive.setBackgroundResource(R.drawable.shape_btn_login_unable);
                    binding.tvActive.setEnabled(false);
                } else {
                    binding.tvActive.setEnabled(true);
                    binding.tvActive.setBackgroundResource(R.drawable.selector_btn_orange);
                }
            }
        });

        binding.tvActive.setOnClickListener(view -> {
            // The same trimmed value is sent for checking and passed on to the observer, so
            // leading and trailing spaces are dropped in both places.
            String code = binding.etCode.getText().toString().trim();
            // A successful check goes to CheckActiveCodeObserver, which opens order confirmation
            // with this code.
            MineRepo.instance().checkActiveCourseCode(code).to(RxUtils.autoDisposeConverter(this))
                    .subscribe(new CheckActiveCodeObserver(this, code));
        });
    }

    /**
     * On confirm, the popup posts true to the app-wide buyCourse value, then checks phone binding
     * before weixin binding. Without a bound phone, the user goes to the gift-course page.
     * Otherwise, without weixin, the user goes to the weixin binding page. If both are bound, the
     * activity just finishes. In the two routed cases, afterAction(this::finish) closes this
     * activity after the route.
     */
    private void showSuccessDialog(String courseName) {
        ((OneButtonImageDialog) new XPopup.Builder(this).asCustom(new OneButtonImageDialog(this)))
                .setTitle("激活成功")
                .setBody("恭喜您成功激活《" + courseName + "》。")
                .setButtonClickListener((popupView, v) -> {
                    popupView.dismiss();
                    App.getAppVM().buyCourse.postValue(true);
                    if (!SettingUtils.isBindPhone()) {
                        Router.with(this).hostAndPath("login/gift/course/activity").afterAction(this::finish).forward();
                    } else if (!SettingUtils.isBindWeixin()) {
                        Router.with(this).hostAndPath("login/bind/weixin/activity").afterAction(this::finish).forward();
                    } else {
                        finish();
                    }
                }).show();
    }

}
