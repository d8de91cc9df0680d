/*
 * Runs after a successful login. It publishes the login state and the free-course and update check
 * flags through the app view model, saves the refresh token and open id, and registers for push
 * with an alias derived from the open id. It then logs the user into the analytics SDK using a
 * stored page-record string. When no page record is stored, it first fetches one from the
 * version-check endpoint.
 */
package com.lorbenor.module_common.service_imp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.obtador.lib_common.App;
import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBindPushAliasProvider;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.lib_common.update.CheckAppVersionEntity;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.DeviceUtils;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.taltaro.lib_sensors.SensorsSdk;

import java.util.Map;

import timber.log.Timber;

public class LoginSuccessImp implements ILoginSuccess {
    @SuppressLint("CheckResult")
    @Override
    public void execute(boolean isRegister, boolean isWeChat, String refreshToken, String accessToken, String openId, String userId) {
        // postValue is used so this method can be called off the main thread; LiveData observers
        // receive the values later on the main thread.
        App.getAppVM().loginState.postValue(true);
        App.getAppVM().checkNewFreeCourse.postValue(true);//检测免费课程状态
        SettingUtils.setLogin(true);
        KVUtils.put("key_refresh_token", refreshToken);
        KVUtils.put("key_user_openid", openId);

        // The push service may not be registered; in that case push setup is skipped and the rest
        // of the login still runs.
        IBindPushAliasProvider provider = ServiceManager.get(IBindPushAliasProvider.class);
        if (provider != null) {
            provider.enablePush();
            // The alias is "user_" followed by the MD5 of the open id, not the raw id.
            provider.addAlias("user_" + CommonUtils.md5(openId));
        }
        App.getAppVM().checkAppUpdate.postValue(true);

        // An empty cached value sends the flow to the network fetch instead of logging into
        // analytics immediately.
        String pr = (String) KVUtils.get("key_pagerecorder", "");

        if (TextUtils.isEmpty(pr)) {
            fetchPageRecorder();
        } else {
            sensorsLogin(pr);
        }
    }

    private void sensorsLogin(String pageRecord) {
        // Any failure while parsing or casting the page record is logged and not rethrown, so it
        // cannot break the login flow.
        try {
            Map<String, Object> map = CommonUtils.resolvePageRecord(pageRecord);
            String uid = DataUtil.castString(map.get("uid"));
            // Reporting defaults to on when data_report is missing. If it is on, reporting is
            // opened and the uid is logged in; otherwise reporting is closed.
            if (DataUtil.castBoolean(map.get("data_report"), true)) {
                SensorsSdk.reportOpen();
                SensorsSdk.login(uid);
            } else {
                SensorsSdk.reportClose();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void fetchPageRecorder() {
        // The response is parsed from JSON, wrapped as an Observable and passed through the shared
        // response transformer before reaching onNext.
        OkGo.<HttpResult<CheckAppVersionEntity>>get(HttpApi.CHECK_APP_VERSION)
                .params("devtype", "android")
                .params("deviceId",DeviceUtils.getIMEI())
                .params("version", AppUtils.getAppInfo().getVersionName())
                .params("channel", CommonConstants.CHANNEL)
                .params("package", AppUtils.getAppInfo().getPackageName())
                .params("upgrade_type", "manual")
                .converter(new JsonCallBack<HttpResult<CheckAppVersionEntity>>() {
                })
                .adapt(new ObservableBody<HttpResult<CheckAppVersionEntity>>())
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<CheckAppVersionEntity>() {
                    @Override
                    public void onNext(CheckAppVersionEntity entity) {
                        // An empty page record is neither cached nor used, so the next login will
                        // fetch it again.
                        if (entity != null && !TextUtils.isEmpty(entity.getPAGERECORDER())) {
                            KVUtils.put("key_pagerecorder", entity.getPAGERECORDER());
                            sensorsLogin(entity.getPAGERECORDER());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                })
        ;
    }
}
