/*
 * Reports whether the installed app is the latest version, keeping the first successful server
 * answer in a static field so later calls are answered at once, with no request. On a cache miss
 * it requests a check marked "manual", saves the page-recorder value to key-value storage, fills
 * the cache and then calls the callback. A null upgrade means latest, with the installed version
 * name; otherwise latest is the negation of hasNewApp, with the server's version name. An error
 * reports latest with an empty version string and leaves the cache empty, so the next call
 * requests again.
 */
package com.taltaro.module_update.module;

import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.ICheckAppVersionOnlyProvider;
import com.obtador.lib_common.update.CheckAppVersionEntity;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.DeviceUtils;
import com.obtador.lib_common.utils.KVUtils;

public class CheckAppVersionOnlyProviderImp implements ICheckAppVersionOnlyProvider {

    /**
     * Shared by all instances and filled only by a non-null response; nothing here clears it, so
     * once set the rest of the process gets that same answer.
     */
    private static CheckAppVersionEntity checkAppResultEntity;

    @Override
    public void check(CheckResult result) {
        // Cache hit: the answer comes from the stored entity, and with a null callback the call
        // does nothing.
        if (checkAppResultEntity != null) {
            if (result != null) {
                CheckAppVersionEntity.AppVersion appVersion = checkAppResultEntity.getUpgrade();
                if (appVersion == null) {
                    result.isLatestVersion(true, AppUtils.getAppInfo().getVersionName());
                } else {
                    result.isLatestVersion(!appVersion.hasNewApp(), appVersion.getAppVersionName());
                }
            }
        } else {
            // Calls made before the first response arrives each send their own request; each
            // non-null response overwrites the cache, so the last one to arrive wins.
            UpdateRepo.instance().checkAppVersion("android",
                            DeviceUtils.getIMEI(),
                            AppUtils.getAppInfo().getVersionName(),
                            CommonConstants.CHANNEL,
                            AppUtils.getAppInfo().getPackageName(),
                            "manual")
                    .subscribe(new CommonObserver<CheckAppVersionEntity>() {
                        @Override
                        public void onNext(CheckAppVersionEntity checkAppResultEntity) {
                            // A null response neither fills the cache nor calls the callback.
                            if (checkAppResultEntity == null) {
                                return;
                            }
                            KVUtils.put("key_pagerecorder", checkAppResultEntity.getPAGERECORDER());
                            CheckAppVersionOnlyProviderImp.checkAppResultEntity = checkAppResultEntity;
                            if (result != null) {
                                CheckAppVersionEntity.AppVersion appVersion = checkAppResultEntity.getUpgrade();
                                if (appVersion == null) {
                                    result.isLatestVersion(true, AppUtils.getAppInfo().getVersionName());

                                } else {
                                    result.isLatestVersion(!appVersion.hasNewApp(), appVersion.getAppVersionName());
                                }
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            if (result != null) {
                                // Errors are reported as "latest" so callers get a reply, with an
                                // empty string instead of a version name.
                                result.isLatestVersion(true, "");
                            }
                        }
                    });
        }
    }
}
