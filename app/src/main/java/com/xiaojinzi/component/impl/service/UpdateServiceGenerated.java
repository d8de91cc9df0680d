/*
 * Registers two version-check services with ServiceManager for the "update" host, each under its
 * own interface: ICheckAppVersionOnlyProvider and ICheckAppVersionProvider. Each registration
 * supplies a SingletonCallable whose getRaw constructs the matching implementation with no
 * arguments. onDestroy runs the parent teardown and then unregisters both interfaces.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.obtador.lib_common.service.ICheckAppVersionOnlyProvider;
import com.obtador.lib_common.service.ICheckAppVersionProvider;
import com.xiaojinzi.component.support.SingletonCallable;
import com.taltaro.module_update.module.CheckAppVersionOnlyProviderImp;
import com.taltaro.module_update.module.CheckAppVersionProviderImp;

public final class UpdateServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // The two interfaces are separate keys backed by separate implementation classes, so
        // registering one does not make the other available.
        ServiceManager.register(ICheckAppVersionOnlyProvider.class, new SingletonCallable<CheckAppVersionOnlyProviderImp>() {
            @Override
            protected CheckAppVersionOnlyProviderImp getRaw() {
                return new CheckAppVersionOnlyProviderImp();
            }
        });
        ServiceManager.register(ICheckAppVersionProvider.class, new SingletonCallable<CheckAppVersionProviderImp>() {
            @Override
            protected CheckAppVersionProviderImp getRaw() {
                return new CheckAppVersionProviderImp();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both interface keys must be removed here; leaving one out would keep its registration
        // from onCreate in ServiceManager.
        ServiceManager.unregister(ICheckAppVersionOnlyProvider.class);
        ServiceManager.unregister(ICheckAppVersionProvider.class);
    }

    @Override
    public String getHost() {
        return "update";
    }

}
