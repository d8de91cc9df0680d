/*
 * Registers the mine module's fragment provider with ServiceManager under IMineFragmentProvider
 * for the host "mine". getRaw of the SingletonCallable holds the construction of
 * MainMineFragmentProviderImp; onDestroy removes the interface key again.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.obtador.lib_common.service.IMineFragmentProvider;
import com.obtador.module_mine.ui.mine.MainMineFragmentProviderImp;
import com.xiaojinzi.component.support.SingletonCallable;

public final class MineServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // Registration follows super.onCreate, and the entry is keyed by the interface so lookups
        // never name MainMineFragmentProviderImp.
        ServiceManager.register(IMineFragmentProvider.class, new SingletonCallable<MainMineFragmentProviderImp>() {
            @Override
            protected MainMineFragmentProviderImp getRaw() {
                return new MainMineFragmentProviderImp();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the single registration in onCreate using the same interface key.
        ServiceManager.unregister(IMineFragmentProvider.class);
    }

    @Override
    public String getHost() {
        return "mine";
    }

}
