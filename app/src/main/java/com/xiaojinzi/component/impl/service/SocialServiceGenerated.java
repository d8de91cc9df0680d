/*
 * Registers the push-alias binding provider with ServiceManager under its interface when the
 * module is created and unregisters that interface when it is destroyed, for the host "social".
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.xiaojinzi.component.support.SingletonCallable;

@SuppressWarnings("rawtypes")
public final class SocialServiceGenerated extends ModuleServiceImpl {



    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);

        ServiceManager.register(
            com.obtador.lib_common.service.IBindPushAliasProvider.class, new SingletonCallable<com.obtador.push.BindPushAliasProviderImp>() {
                @Override
                protected com.obtador.push.BindPushAliasProviderImp getRaw() {
                    // Built without the Application, and register pairs the interface key with
                    // this SingletonCallable.
                    return new com.obtador.push.BindPushAliasProviderImp();
                }
            }
        );


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ServiceManager.unregister(com.obtador.lib_common.service.IBindPushAliasProvider.class);

    }

    @Override
    public String getHost() {
        // Host name for this module, distinct from the "app" and "registerlogin" modules.
        return "social";
    }


}
