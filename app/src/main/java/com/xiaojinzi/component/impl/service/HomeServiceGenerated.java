/*
 * Exposes the home fragment provider via ServiceManager for the "home" host. onCreate registers
 * the IHomeFragmentProvider interface with a SingletonCallable that builds
 * MainHomeFragmentProviderImp in getRaw, and onDestroy unregisters that interface.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.obtador.lib_common.service.IHomeFragmentProvider;
import com.obtador.module_home.ui.home.MainHomeFragmentProviderImp;
import com.xiaojinzi.component.support.SingletonCallable;

public final class HomeServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // The anonymous subclass only supplies getRaw; it reads no state, so the construction
        // needs no arguments.
        ServiceManager.register(IHomeFragmentProvider.class, new SingletonCallable<MainHomeFragmentProviderImp>() {
            @Override
            protected MainHomeFragmentProviderImp getRaw() {
                return new MainHomeFragmentProviderImp();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters by the interface key, matching the one registration made in onCreate.
        ServiceManager.unregister(IHomeFragmentProvider.class);
    }

    @Override
    public String getHost() {
        return "home";
    }

}
