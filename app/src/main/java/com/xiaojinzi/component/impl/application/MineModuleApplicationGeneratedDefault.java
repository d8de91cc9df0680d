/*
 * Binds the mine module into the application's lifecycle under the host "mine". onCreate delegates
 * to the parent and then registers that host with the router, service, interceptor, degrade and
 * fragment centers. onDestroy reverses this: it runs the parent first, then unregisters the host
 * from each center, and then clears the class cache.
 */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

import com.xiaojinzi.component.cache.ClassCache;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterDegradeCenter;
import com.xiaojinzi.component.impl.fragment.FragmentCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

 public final class MineModuleApplicationGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Each center is a singleton reached through getInstance(), so this registration is shared
        // by the whole process rather than held by this object.
        RouterCenter.getInstance().register(this.getHost());
        ServiceCenter.getInstance().register(this.getHost());
        InterceptorCenter.getInstance().register(this.getHost());
        RouterDegradeCenter.getInstance().register(this.getHost());
        FragmentCenter.getInstance().register(this.getHost());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RouterCenter.getInstance().unregister(this.getHost());
        ServiceCenter.getInstance().unregister(this.getHost());
        InterceptorCenter.getInstance().unregister(this.getHost());
        RouterDegradeCenter.getInstance().unregister(this.getHost());
        FragmentCenter.getInstance().unregister(this.getHost());
        // The cache is cleared last, after all five unregister calls; since clear() takes no host,
        // entries cached for other modules go too.
        ClassCache.clear();
    }

    @Override
    public String getHost() {
        return "mine";
    }

}
