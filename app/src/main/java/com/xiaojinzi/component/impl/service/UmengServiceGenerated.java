/*
 * Offers a provider for binding a push alias through ServiceManager while the module with host
 * "umeng" is alive. onCreate registers IBindPushAliasProvider with a SingletonCallable that builds
 * BindPushAliasProviderImp, and onDestroy unregisters it.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.obtador.lib_common.service.IBindPushAliasProvider;
import com.obtador.push.BindPushAliasProviderImp;
import com.xiaojinzi.component.support.SingletonCallable;

public final class UmengServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // Keyed by IBindPushAliasProvider, so callers depend only on the interface.
        ServiceManager.register(IBindPushAliasProvider.class, new SingletonCallable<BindPushAliasProviderImp>() {
            @Override
            protected BindPushAliasProviderImp getRaw() {
                return new BindPushAliasProviderImp();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the one entry added in onCreate, using the same interface key.
        ServiceManager.unregister(IBindPushAliasProvider.class);
    }

    @Override
    public String getHost() {
        return "umeng";
    }

}
