/*
 * Publishes the common module's two services to ServiceManager, each keyed by its interface class.
 * Each registration passes a SingletonCallable, and the construction code sits in that object's
 * getRaw. onDestroy removes both entries by the same interface keys after the parent teardown.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.lorbenor.module_common.service_imp.BuildNewOkHttpClientImp;
import com.lorbenor.module_common.service_imp.LoginSuccessImp;
import com.xiaojinzi.component.support.SingletonCallable;

public final class CommonServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        ServiceManager.register(IBuildNewOkHttpClient.class, new SingletonCallable<BuildNewOkHttpClientImp>() {
            @Override
            protected BuildNewOkHttpClientImp getRaw() {
                return new BuildNewOkHttpClientImp(application);
            }
        });
        ServiceManager.register(ILoginSuccess.class, new SingletonCallable<LoginSuccessImp>() {
            @Override
            protected LoginSuccessImp getRaw() {
                return new LoginSuccessImp();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These unregister calls use exactly the interface keys registered in onCreate; any
        // service added there needs a matching line here.
        ServiceManager.unregister(IBuildNewOkHttpClient.class);
        ServiceManager.unregister(ILoginSuccess.class);
    }

    @Override
    public String getHost() {
        return "common";
    }

}
