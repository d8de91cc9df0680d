/*
 * Reads a redemption code from the intent, fetches the courses it covers, and shows them in a list
 * with their summed price. A footer in the list repeats the code. The buy button disables itself
 * and calls activeCourse, which branches on the server's errcode. Success posts buyCourse and goes
 * to the success screen, taking the phone-binding flow first if no phone is bound. Every failure
 * ends in a one-button dialog that finishes the activity. Back is swallowed and the left button is
 * hidden, so the screen is left only through those dialogs or the routing calls.
 */
package com.obtador.module_course.ui.code_order_confirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.decoration.LinearItemDecoration;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.response.CodeCourseInfoBean;
import com.obtador.module_course.databinding.ActivityCodeOrderConfirmBinding;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.List;

public class CodeOrderConfirmActivity extends BaseActivity<ActivityCodeOrderConfirmBinding> {
    /**
     * Created at construction so handleView can attach it, with header and footer, before
     * observeData's fetch fills it.
     */
    private CodeOrderConfirmAdapter adapter = new CodeOrderConfirmAdapter();
    /**
     * Set from the "code" extra in observeData and read by both the activation request and
     * buildFootView. The footer shows the value this field holds when the footer is built.
     */
    private String code;

    @Override
    public int layoutId() {
        return R.layout.activity_code_order_confirm;
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        code = getIntent().getStringExtra("code");
        CourseRepo.instance().fetchCoursesInfoByCode(code)
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<List<CodeCourseInfoBean>>() {
                    @Override
                    public void onNext(List<CodeCourseInfoBean> codeCourseInfoBeans) {
                        // A null list is ignored, which leaves the payable text and the rows as
                        // the layout defines them.
                        if (codeCourseInfoBeans != null) {
                            // Each item's price string is converted with castInt and the results
                            // are summed before formatting. For example, prices "1990" and "500"
                            // give 2490, which getPriceText then renders.
                            binding.tvYf.setText(
                                    String.format(
                                            "应付：￥%s",
                                            CommonUtils.getPriceText(
                                                    ListUtil.sumInt(codeCourseInfoBeans,
                                                            (codeCourseInfoBean) ->
                                                                    DataUtil.castInt(codeCourseInfoBean.getPrice())))));
                            adapter.setNewData(codeCourseInfoBeans);
                        }
                    }

                    // A failed lookup runs the base handling first and then shows the error
                    // dialog. Its button finishes the activity, so an unusable code never leaves
                    // the user on an empty order page.
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        showErrorDialog();
                    }
                });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("确认订单");
        // Together with the empty onBackPressed, this removes every normal way out, so the user
        // cannot leave while the order or activation is pending.
        getLeftButton().setVisibility(View.GONE);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.addItemDecoration(new LinearItemDecoration(ScreenUtils.dip2px(1), ScreenUtils.dip2px(16),
                ScreenUtils.dip2px(16), App.getSafeColor(R.color.split)));
        binding.list.setAdapter(adapter);
        adapter.addHeaderView(buildHeadView());
        adapter.addFooterView(buildFootView());

        binding.btnBuy.setOnClickListener(v -> {
            // Disabling the button first stops a second activation request while one is in flight.
            // Only onError turns it back on; every onNext path leaves it disabled.
            binding.btnBuy.setEnabled(false);
            binding.btnBuy.setBackground(App.getSafeDrawable(R.drawable.shape_btn_login_unable));
            activeCourse();
        });
    }

    private void activeCourse() {
        // The loading indicator is dismissed at the top of both onNext and onError, so every
        // outcome clears it.
        showLoading("激活中");
        CourseRepo.instance().activeCourse(code)
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(new DefaultObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        dismissLoading();
                        // The response arrives as a raw JsonObject, so its status is read from
                        // "errcode" here instead of through a typed bean.
                        int errorCode = jsonObject.get("errcode").getAsInt();
                        // Codes other than 0, 1104 and 1105 end in the error dialog.
                        switch (errorCode) {
                            // the server rejected the code: show its message
                            case 1105:
                            case 1104:
                                T.show(jsonObject.get("errmsg").getAsString());
                                showErrorDialog();
                                break;
                            // Success also needs a non-empty "body" inside "data". An empty body
                            // ends in the error dialog.
                            case 0:
                                // The instanceof test yields null when "data" is absent, JSON
                                // null, or not an object, and that routes to the error dialog.
                                JsonObject dataObject = jsonObject.get("data") instanceof JsonObject ? jsonObject.getAsJsonObject("data") : null;
                                if (dataObject != null) {
                                    // Only a JSON primitive is accepted as the body. A numeric
                                    // body would also pass, converted to text by getAsString.
                                    String body = dataObject.get("body") instanceof JsonPrimitive ? dataObject.get("body").getAsString() : null;
                                    if (!TextUtils.isEmpty(body)) {
                                        T.show("激活成功");
                                        // The purchase flag is posted before any navigation, so
                                        // observers of the app view model learn of the activation
                                        // whichever branch follows.
                                        App.getAppVM().buyCourse.postValue(true);
                                        // Without a bound phone, the success screen is reached
                                        // only after the bind flow returns RESULT_OK.
                                        if (!SettingUtils.isBindPhone()) {
                                            skipBindPhoneActivity();
                                        } else {
                                            // finish is passed as the router callback, so this
                                            // activity is closed through that call rather than
                                            // directly.
                                            Router.withApi(RouterApi.class).skipCodeActiveCourseSuccessActivity(CodeOrderConfirmActivity.this, () -> finish());
                                        }
                                    } else {
                                        showErrorDialog();
                                    }
                                } else {
                                    showErrorDialog();
                                }
                                break;
                            default:
                                showErrorDialog();
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // This restores the enabled state and the orange drawable that the click
                        // handler replaced. The error dialog shown next still finishes the
                        // activity on its button.
                        binding.btnBuy.setEnabled(true);
                        binding.btnBuy.setBackground(App.getSafeDrawable(R.drawable.selector_btn_orange));
                        T.show(e.getMessage());
                        showErrorDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shown when binding is cancelled. Cancel sends the user to the main page with tab 1 posted.
     * Confirm restarts the bind flow, so the user can loop between the dialog and binding until
     * they bind or decline.
     */
    private void showBindPhoneTipsDialog() {
        ((TwoButtonDialog) new XPopup.Builder(this)
                .asCustom(new TwoButtonDialog(this)))
                .setBody("亲，绑定手机号之后才能领取丰富的学习资料哦！")
                .setConfirmText("去绑定")
                .setCancelText("不领了")
                .setCancelListener((v, v1) -> {
                    App.getAppVM().getBottomTabChange().postValue(1);
                    Router.withApi(RouterApi.class).skipMainActivity(CodeOrderConfirmActivity.this, null);
                })
                .setConfirmListener((v, v1) -> {
                    skipBindPhoneActivity();
                })
                .show();
    }

    private void skipBindPhoneActivity() {
        // The stored head URL is read from KVUtils with an empty-string default and cast to
        // String. The result arrives in the BiCallback below.
        Router.withApi(RouterApi.class).skipBindPhoneActivityForResult(this, false, (String) KVUtils.get("key_user_head_url", ""), true, new BiCallback.BiCallbackAdapter<ActivityResult>() {
            @Override
            public void onSuccess(RouterResult u, ActivityResult response) {
                // Result codes other than OK and CANCELED are ignored, which leaves the user on
                // this screen.
                if (response.resultCode == Activity.RESULT_OK) {
                    //绑定手机号成功
                    Router.withApi(RouterApi.class).skipCodeActiveCourseSuccessActivity(CodeOrderConfirmActivity.this, () -> finish());
                } else if (response.resultCode == Activity.RESULT_CANCELED) {
                    showBindPhoneTipsDialog();
                }
            }
        });
    }

    private View buildFootView() {
        // Inflated against the list with attach set to false, so it gets the list's layout params
        // while the adapter decides where it is placed.
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_foot_code_order_confirm, binding.list, false);
        TextView tvCode = footView.findViewById(R.id.tv_code);
        tvCode.setText(code);
        return footView;
    }

    private View buildHeadView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_head_code_order_confirm, binding.list, false);
    }

    @Override
    public void bindViewModel() {

    }

    /**
     * The single button finishes the activity, so every failure path (lookup error, rejected code,
     * bad body, unknown code, network error) ends this screen.
     */
    private void showErrorDialog() {
        ((OneButtonDialog) new XPopup.Builder(this)
                .asCustom(new OneButtonDialog(this)))
                .setBody("啊哦~激活失败啦，重新试试吧")
                .setButtonText("好的")
                .setButtonClickListener((v, v1) -> finish())
                .show();
    }

    /**
     * The empty override drops the system back press entirely.
     */
    @Override
    public void onBackPressed() {
    }
}
