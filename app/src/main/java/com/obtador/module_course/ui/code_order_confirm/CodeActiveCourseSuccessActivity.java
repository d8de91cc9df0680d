/*
 * Shows a QR image and a service number fetched from the course repository, and lets the user copy
 * that number. The fetch callback and the copy button share wxNum. Both the bottom button and the
 * back action post tab index 1 to the shared app view model and then route to the main activity.
 */
package com.obtador.module_course.ui.code_order_confirm;

import android.os.Bundle;
import android.text.TextUtils;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.response.Qrbean;
import com.obtador.module_course.databinding.ActivityCodeActiveCourseSuccessBinding;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.xiaojinzi.component.impl.Router;

public class CodeActiveCourseSuccessActivity extends BaseActivity<ActivityCodeActiveCourseSuccessBinding> {

    /**
     * Starts empty and is set only by a successful fetch that carries a cover URL. A copy tapped
     * before that, or after a fetch without an image, copies the empty string.
     */
    private String wxNum = "";

    @Override
    public int layoutId() {
        return R.layout.activity_code_active_course_success;
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        CourseRepo.instance().fetchQrCode()
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Qrbean>() {
                    @Override
                    public void onNext(Qrbean qrbean) {
                        // The service number is stored only when the cover URL is non-empty. A
                        // response with a number but no image leaves wxNum empty and the QR view
                        // unchanged.
                        if (qrbean != null && !TextUtils.isEmpty(qrbean.getCover_url())) {
                            wxNum = qrbean.getService_number();
                            Glide.with(App.getApp())
                                    .load(CommonUtils.getImageUrl(qrbean.getCover_url()))
                                    .into(binding.ivQrcode);
                        }
                    }
                });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("添加老师微信领取学习资料");
        binding.btnKanke.setOnClickListener(v -> skipMyCoursePage());
        binding.copyWx.setOnClickListener(v -> copyWeixin());
    }

    private void copyWeixin() {
        CommonUtils.copy(this, wxNum, "微信号已复制，请在微信中添加");
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    protected void clickBack() {
        // Back does not just finish. It takes the same path as the bottom button, so the user
        // lands on the main page either way.
        skipMyCoursePage();
    }

    private void skipMyCoursePage() {
        // The tab index is posted to shared LiveData before routing. postValue delivers
        // asynchronously, so the main activity can read it once it is observing.
        App.getAppVM().getBottomTabChange().postValue(1);
        Router.withApi(RouterApi.class).skipMainActivity(CodeActiveCourseSuccessActivity.this, null);
    }
}
