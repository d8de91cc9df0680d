/*
 * Registers the course host's only fragment route with FragmentManager. onCreate binds the path to
 * a factory, onDestroy removes it, and getFragmentNameSet and getHost report the path and host.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.obtador.module_course.ui.course.MainCourseFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 路由 Host 为 course 的所有的 Fragment 的管理类,请勿进行任何的修改,我会在组件编译期动态生成此类
 *
 */
public final class CourseFragmentGenerated extends MuduleFragmentImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // register fragment with path: /main/course/fragment
        FragmentManager.register("/main/course/fragment", new Function1<Bundle, MainCourseFragment>() {
            @Override
            public MainCourseFragment apply(Bundle bundle) {
                // Builds a fresh fragment on every call and ignores the Bundle, so arguments
                // passed with the route are not applied here.
                return new MainCourseFragment();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister fragment with path: /main/course/fragment
        FragmentManager.unregister("/main/course/fragment");
    }

    @Override
    public HashSet<String> getFragmentNameSet() {
        HashSet<String> set = new HashSet<>();
        // path: /main/course/fragment
        set.add("/main/course/fragment");
        return set;
    }

    @Override
    public String getHost() {
        return "course";
    }

}
