/*
 * Registers the mine host's only fragment route with FragmentManager. onCreate binds the path to a
 * factory and onDestroy unbinds it, while getFragmentNameSet and getHost report that path and the
 * host.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.obtador.module_mine.ui.mine.MainMineFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 路由 Host 为 mine 的所有的 Fragment 的管理类,请勿进行任何的修改,我会在组件编译期动态生成此类
 *
 */
public final class MineFragmentGenerated extends MuduleFragmentImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // register fragment with path: /main/mine/fragment
        FragmentManager.register("/main/mine/fragment", new Function1<Bundle, MainMineFragment>() {
            @Override
            public MainMineFragment apply(Bundle bundle) {
                // Returns a new fragment for each request, and any Bundle given with the route
                // goes unused.
                return new MainMineFragment();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the same path literal that onCreate registered
        // is removed.
        super.onDestroy();
        // unregister fragment with path: /main/mine/fragment
        FragmentManager.unregister("/main/mine/fragment");
    }

    @Override
    public HashSet<String> getFragmentNameSet() {
        HashSet<String> set = new HashSet<>();
        // path: /main/mine/fragment
        set.add("/main/mine/fragment");
        return set;
    }

    @Override
    public String getHost() {
        return "mine";
    }

}
