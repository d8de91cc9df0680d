/*
 * Registers two service implementations with ServiceManager when the module is created and removes
 * the same two interface keys when it is destroyed, under the host name "app". Each service is
 * registered against its interface class through a SingletonCallable whose getRaw builds the
 * implementation, and onDestroy undoes exactly the keys onCreate added.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.xiaojinzi.component.support.SingletonCallable;

@SuppressWarnings("rawtypes")
public final class AppServiceGenerated extends ModuleServiceImpl {



    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);

        ServiceManager.register(
            com.obtador.lib_common.service.IBuildNewOkHttpClient.class, new SingletonCallable<com.obtador.bxmm.service_imp.BuildNewOkHttpClientImp>() {
                @Override
                protected com.obtador.bxmm.service_imp.BuildNewOkHttpClientImp getRaw() {
                    // The anonymous class captures the final application parameter, so the OkHttp
                    // client builder receives the Application passed to onCreate.
                    return new com.obtador.bxmm.service_imp.BuildNewOkHttpClientImp(application);
                }
            }
        );

        ServiceManager.register(
            com.obtador.lib_common.service.ILoginSuccess.class, new SingletonCallable<com.obtador.bxmm.service_imp.LoginSuccessImp>() {
                @Override
                protected com.obtador.bxmm.service_imp.LoginSuccessImp getRaw() {
                    return new com.obtador.bxmm.service_imp.LoginSuccessImp();
                }
            }
        );


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each unregister key matches a class registered in onCreate, so a service added there
        // needs a matching line here.
        ServiceManager.unregister(com.obtador.lib_common.service.IBuildNewOkHttpClient.class);

        ServiceManager.unregister(com.obtador.lib_common.service.ILoginSuccess.class);



    }

    @Override
    public String getHost() {
        return "app";
    }


}
