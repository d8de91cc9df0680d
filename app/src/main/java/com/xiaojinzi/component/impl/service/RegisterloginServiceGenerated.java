/*
 * Registers the free-course check service with ServiceManager when the module is created and
 * unregisters the same interface key when it is destroyed, for the host "registerlogin".
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.xiaojinzi.component.support.SingletonCallable;

@SuppressWarnings("rawtypes")
public final class RegisterloginServiceGenerated extends ModuleServiceImpl {



    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);

        ServiceManager.register(
            com.obtador.lib_common.service.ICheckFreeCourse.class, new SingletonCallable<com.obtador.module_register_login.ui.check_free_course.CheckFreeCourseImp>() {
                @Override
                protected com.obtador.module_register_login.ui.check_free_course.CheckFreeCourseImp getRaw() {
                    // The constructor takes no arguments, so this service does not use the
                    // Application given to onCreate.
                    return new com.obtador.module_register_login.ui.check_free_course.CheckFreeCourseImp();
                }
            }
        );


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Uses the same interface class as the register call, since that class is the key the
        // service was stored under.
        ServiceManager.unregister(com.obtador.lib_common.service.ICheckFreeCourse.class);

    }

    @Override
    public String getHost() {
        return "registerlogin";
    }


}
