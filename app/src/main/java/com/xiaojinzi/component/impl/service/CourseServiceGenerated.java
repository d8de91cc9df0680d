/*
 * Makes the course fragment provider available through ServiceManager under the
 * ICourseFragmentProvider interface while the course module is alive. It registers a
 * SingletonCallable whose getRaw constructs MainCourseFragmentProviderImp, and removes that entry
 * on destroy.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.obtador.lib_common.service.ICourseFragmentProvider;
import com.obtador.module_course.ui.course.MainCourseFragmentProviderImp;
import com.xiaojinzi.component.support.SingletonCallable;

public final class CourseServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // The key is the interface, not the implementation class, so callers look the service up
        // by ICourseFragmentProvider.
        ServiceManager.register(ICourseFragmentProvider.class, new SingletonCallable<MainCourseFragmentProviderImp>() {
            @Override
            protected MainCourseFragmentProviderImp getRaw() {
                return new MainCourseFragmentProviderImp();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal uses the same interface key that onCreate registered, after super.onDestroy().
        ServiceManager.unregister(ICourseFragmentProvider.class);
    }

    @Override
    public String getHost() {
        return "course";
    }

}
