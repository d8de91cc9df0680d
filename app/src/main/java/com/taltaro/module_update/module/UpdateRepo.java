/*
 * Singleton that builds RxJava Observables for the two update endpoints with OkGo. Each builds a
 * GET request, parses the JSON body into an HttpResult wrapper, adapts the body to an Observable
 * and applies the shared response transformer, which yields the payload type. Nothing is sent
 * until a caller subscribes.
 */
package com.taltaro.module_update.module;

import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.utils.HostUtil;
import com.obtador.lib_common.update.CheckAppVersionEntity;
import com.obtador.lib_common.update.HostConfigEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.rxjava3.core.Observable;

public class UpdateRepo {
    /**
     * Holder idiom: the instance is created when instance() first touches this class, and the
     * JVM's class initialisation makes that thread-safe without locking.
     */
    private static class SingletonInner {
        private static UpdateRepo updateRepo = new UpdateRepo();
    }

    private UpdateRepo() {
    }

    public static UpdateRepo instance() {
        return SingletonInner.updateRepo;
    }

    public Observable<CheckAppVersionEntity> checkAppVersion(String devType,
                                                             String deviceId,
                                                             String version,
                                                             String channel,
                                                             String xPackage,
                                                             String upgradeType) {
        // The query names differ from the Java parameters: devType is sent as devtype, xPackage as
        // package and upgradeType as upgrade_type.
        return OkGo.<HttpResult<CheckAppVersionEntity>>get(HttpApi.CHECK_APP_VERSION)
                .params("devtype", devType)
                .params("deviceId", deviceId)
                .params("version", version)
                .params("channel", channel)
                .params("package", xPackage)
                .params("upgrade_type", upgradeType)
                .converter(new JsonCallBack<HttpResult<CheckAppVersionEntity>>() {
                })
                .adapt(new ObservableBody<HttpResult<CheckAppVersionEntity>>())
                .compose(RxUtils.httpResponseTransformer());
    }


    /**
     * 紧急域名恢复
     * @param random 随机字符串
     */
    public Observable<HostConfigEntity> getHostConfig(String random) {
        // The URL is built from HostUtil.getRecoveryHost() plus a fixed path, not from an HttpApi
        // constant as in checkAppVersion; the random string is sent as the t parameter.
        return OkGo.<HttpResult<HostConfigEntity>>get(HostUtil.getRecoveryHost() + "/app/login/back_host")
                .params("t", random)
                .converter(new JsonCallBack<HttpResult<HostConfigEntity>>() {
                })
                .adapt(new ObservableBody<HttpResult<HostConfigEntity>>())
                .compose(RxUtils.httpResponseTransformer());
    }

}
