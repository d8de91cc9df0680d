/* Stand-in for Component's Navigator (router library com.xiaojinzi.component, not served): one
 * page start. It resolves host/path to the route's activity, puts the extras into the Intent,
 * runs the global interceptors, the ones given with interceptors(...) and the route's page
 * interceptors in a chain, then starts the activity (for a result through a headless fragment
 * when a request code is set) and runs afterAction. An unknown route or a failing interceptor
 * goes to the callback's onError and to the log; it never throws to the caller. */
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.support.Action;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Navigator {

    private static final String TAG = "Router";
    private static final Random RANDOM = new Random();

    private final Context context;
    private final Fragment fragment;
    private String scheme = "router";
    private String host;
    private String path;
    private final Bundle bundle = new Bundle();
    private Integer requestCode;
    private final List<Class<? extends RouterInterceptor>> interceptorClasses = new ArrayList<>();
    private Action afterAction;

    Navigator(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public Navigator host(String host) {
        this.host = host;
        return this;
    }

    public Navigator path(String path) {
        this.path = path;
        return this;
    }

    /** "host/path/..." : the part before the first '/' is the host. */
    public Navigator hostAndPath(String hostAndPath) {
        int slash = hostAndPath.indexOf('/');
        host = slash < 0 ? hostAndPath : hostAndPath.substring(0, slash);
        path = slash < 0 ? "" : hostAndPath.substring(slash + 1);
        return this;
    }

    /** scheme://host/path?query; each query parameter becomes a String extra. */
    public Navigator url(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() != null) {
            scheme = uri.getScheme();
        }
        host = uri.getHost();
        path = uri.getPath();
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return this;
    }

    public Navigator putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Navigator putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Navigator putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public Navigator putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Navigator putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Navigator putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return this;
    }

    public Navigator putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        return this;
    }

    public Navigator putIntegerArrayList(String key, ArrayList<Integer> value) {
        bundle.putIntegerArrayList(key, value);
        return this;
    }

    public Navigator requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Navigator requestCodeRandom() {
        requestCode = 1 + RANDOM.nextInt(0xFFFF);
        return this;
    }

    @SafeVarargs
    public final Navigator interceptors(Class<? extends RouterInterceptor>... classes) {
        interceptorClasses.addAll(Arrays.asList(classes));
        return this;
    }

    /** Runs on the main thread once the page has been started (not when the navigation stops). */
    public Navigator afterAction(Action action) {
        afterAction = action;
        return this;
    }

    /** The older name of afterAction. */
    public Navigator afterJumpAction(Action action) {
        return afterAction(action);
    }

    public void forward() {
        go(null, null);
    }

    public void forward(Callback callback) {
        go(callback, null);
    }

    public void navigate() {
        go(null, null);
    }

    public void forwardForResult(BiCallback<ActivityResult> callback) {
        if (requestCode == null) {
            requestCodeRandom();
        }
        go(null, callback);
    }

    public void navigateForResult(BiCallback<ActivityResult> callback) {
        forwardForResult(callback);
    }

    /** onSuccess when the page answers with expectedResultCode, onError otherwise. */
    public void forwardForResultCodeMatch(final Callback callback, final int expectedResultCode) {
        forwardForResult(new BiCallback<ActivityResult>() {
            @Override
            public void onSuccess(RouterResult result, ActivityResult activityResult) {
                if (activityResult.resultCode == expectedResultCode) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(new RouterErrorResult(new IllegalStateException(
                            "result code " + activityResult.resultCode + ", expected " + expectedResultCode)));
                }
            }

            @Override
            public void onError(RouterErrorResult errorResult) {
                callback.onError(errorResult);
            }
        });
    }

    private void go(final Callback callback, final BiCallback<ActivityResult> resultCallback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> go(callback, resultCallback));
            return;
        }
        Outcome outcome = new Outcome(callback, resultCallback);
        try {
            if (context == null) {
                throw new IllegalStateException("no context to start from");
            }
            if (host == null || host.isEmpty()) {
                throw new IllegalArgumentException("no host given");
            }
            String cleanPath = path == null ? "" : path.startsWith("/") ? path.substring(1) : path;
            String key = host + "/" + cleanPath;
            RouterBean bean = RouterCenter.getInstance().getRouterBean(key);
            if (bean == null) {
                throw new IllegalArgumentException("no route for " + key);
            }
            RouterRequest request = new RouterRequest(context, fragment,
                    Uri.parse(scheme + "://" + key), new Bundle(bundle), requestCode);
            List<RouterInterceptor> interceptors = new ArrayList<>(InterceptorCenter.getInstance().getGlobalInterceptors());
            for (Class<? extends RouterInterceptor> type : interceptorClasses) {
                interceptors.add(InterceptorCenter.getInstance().getByClass(type));
            }
            if (bean.getPageInterceptors() != null) {
                List<PageInterceptorBean> pageBeans = new ArrayList<>(bean.getPageInterceptors());
                Collections.sort(pageBeans, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
                for (PageInterceptorBean pageBean : pageBeans) {
                    RouterInterceptor interceptor = pageBean.getInterceptorClass() != null
                            ? InterceptorCenter.getInstance().getByClass(pageBean.getInterceptorClass())
                            : InterceptorCenter.getInstance().getByName(pageBean.getInterceptorName());
                    if (interceptor == null) {
                        throw new IllegalStateException("no interceptor named " + pageBean.getInterceptorName());
                    }
                    interceptors.add(interceptor);
                }
            }
            new RealChain(interceptors, 0, request, bean, outcome).proceed(request);
        } catch (Throwable e) {
            outcome.onError(e);
        }
    }

    private void start(RouterRequest request, RouterBean bean, final Outcome outcome) {
        Intent intent = new Intent(request.context, bean.getTargetClass());
        intent.putExtras(request.bundle);
        final RouterResult result = new RouterResult(request);
        if (request.requestCode == null) {
            if (request.fragment != null) {
                request.fragment.startActivity(intent);
            } else {
                Activity activity = Router.findActivity(request.context);
                if (activity != null) {
                    activity.startActivity(intent);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    request.context.startActivity(intent);
                }
            }
            outcome.onStarted(result);
        } else {
            Activity activity = request.fragment != null ? request.fragment.getActivity() : Router.findActivity(request.context);
            if (!(activity instanceof FragmentActivity)) {
                throw new IllegalStateException("a page for a result must be started from a FragmentActivity");
            }
            ResultFragment.of((FragmentActivity) activity).start(intent, request.requestCode,
                    activityResult -> outcome.onResult(result, activityResult));
            outcome.onStarted(result);
        }
        if (afterAction != null) {
            afterAction.run();
        }
    }

    private final class RealChain implements RouterInterceptor.Chain {

        private final List<RouterInterceptor> interceptors;
        private final int index;
        private final RouterRequest request;
        private final RouterBean bean;
        private final Outcome outcome;

        RealChain(List<RouterInterceptor> interceptors, int index, RouterRequest request, RouterBean bean, Outcome outcome) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
            this.bean = bean;
            this.outcome = outcome;
        }

        @Override
        public RouterRequest request() {
            return request;
        }

        @Override
        public void proceed(RouterRequest next) {
            if (outcome.done) {
                return;
            }
            try {
                if (index < interceptors.size()) {
                    interceptors.get(index).intercept(new RealChain(interceptors, index + 1, next, bean, outcome));
                } else {
                    start(next, bean, outcome);
                }
            } catch (Throwable e) {
                outcome.onError(e);
            }
        }

        @Override
        public RouterInterceptor.Callback callback() {
            return outcome;
        }
    }

    /** Delivers the end of one navigation once: started (or its result), or failed. */
    private static final class Outcome implements RouterInterceptor.Callback {

        private final Callback callback;
        private final BiCallback<ActivityResult> resultCallback;
        boolean done;

        Outcome(Callback callback, BiCallback<ActivityResult> resultCallback) {
            this.callback = callback;
            this.resultCallback = resultCallback;
        }

        void onStarted(RouterResult result) {
            if (done) {
                return;
            }
            done = true;
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        void onResult(RouterResult result, ActivityResult activityResult) {
            if (resultCallback != null) {
                resultCallback.onSuccess(result, activityResult);
            }
        }

        @Override
        public void onError(Throwable error) {
            Log.w(TAG, "navigation failed", error);
            if (done) {
                return;
            }
            done = true;
            RouterErrorResult errorResult = new RouterErrorResult(error);
            if (callback != null) {
                callback.onError(errorResult);
            }
            if (resultCallback != null) {
                resultCallback.onError(errorResult);
            }
        }
    }
}
