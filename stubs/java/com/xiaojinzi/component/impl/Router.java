/* Stand-in for Component's Router (router library com.xiaojinzi.component, not served): entry of
 * navigation. with(...) gives a Navigator for one page start; withApi(RouterApi.class) gives the
 * generated implementation <interface name>RouterApiGenerated next to the interface. */
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Router {

    private static final Map<Class<?>, Object> APIS = new HashMap<>();
    private static Application watching;
    private static WeakReference<Activity> top = new WeakReference<>(null);

    private Router() {
    }

    /** Starts from the application (the page gets FLAG_ACTIVITY_NEW_TASK). */
    public static Navigator with() {
        return new Navigator(ActivityThread.currentApplication(), null);
    }

    public static Navigator with(Context context) {
        return new Navigator(context, null);
    }

    public static Navigator with(Fragment fragment) {
        return new Navigator(fragment == null ? null : fragment.getContext(), fragment);
    }

    public static synchronized <T> T withApi(Class<T> apiClass) {
        Object api = APIS.get(apiClass);
        if (api == null) {
            String name = apiClass.getName() + "RouterApiGenerated";
            try {
                api = Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no generated router api " + name, e);
            }
            APIS.put(apiClass, api);
        }
        return apiClass.cast(api);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static synchronized Activity topActivity() {
        return top.get();
    }

    /** Keeps the last created or resumed activity, for getRawOrTopActivity(); installed once. */
    static synchronized void watchActivities() {
        Application application = ActivityThread.currentApplication();
        if (application == null || application == watching) {
            return;
        }
        watching = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (Router.class) {
                    if (top.get() == activity) {
                        top = new WeakReference<>(null);
                    }
                }
            }
        });
    }

    private static synchronized void setTop(Activity activity) {
        top = new WeakReference<>(activity);
    }
}
