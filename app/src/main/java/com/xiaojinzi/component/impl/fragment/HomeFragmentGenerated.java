/*
 * Registers the home host's only fragment route with FragmentManager. onCreate binds the path to a
 * factory and onDestroy unbinds it, while getFragmentNameSet and getHost report that path and the
 * host.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.obtador.module_home.ui.home.MainHomeFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 路由 Host 为 home 的所有的 Fragment 的管理类,请勿进行任何的修改,我会在组件编译期动态生成此类
 *
 */
public final class HomeFragmentGenerated extends MuduleFragmentImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // register fragment with path: /main/home/fragment
        FragmentManager.register("/main/home/fragment", new Function1<Bundle, MainHomeFragment>() {
            @Override
            public MainHomeFragment apply(Bundle bundle) {
                // Every lookup gets a new fragment instance, and the Bundle argument is ignored.
                return new MainHomeFragment();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister fragment with path: /main/home/fragment
        FragmentManager.unregister("/main/home/fragment");
    }

    @Override
    public HashSet<String> getFragmentNameSet() {
        // A new set is built on each call, so a caller that modifies it does not change what later
        // calls return.
        HashSet<String> set = new HashSet<>();
        // path: /main/home/fragment
        set.add("/main/home/fragment");
        return set;
    }

    @Override
    public String getHost() {
        return "home";
    }

}
