/*
 * Base RxJava observer for requests: onError converts whatever arrives into an ApiException and
 * logs it. Network failures then go to onNetError and all others to onError(ApiException), whose
 * default posts a toast.
 */
package com.obtador.lib_common.http.observer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obtador.lib_common.http.error.ApiException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * Desc: 通用 Observer。任何错误都转成 ApiException：网络错误走 onNetError()，其他走
 * onError(ApiException)。两者默认都提示错误信息，可覆盖。
 */
public abstract class CommonObserver<T> implements Observer<T> {
    /**
     * Bound to the main looper, so the toast runs on the UI thread even when onError is called
     * from a background scheduler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ApiException ex = ApiException.handle(e);
        Timber.e(e, "请求失败 code:%s msg:%s", ex.code, ex.msg);
        // Only NETWORK_ERROR, which handle gives to an IOException, takes the onNetError path.
        if (ex.code == ApiException.NETWORK_ERROR) {
            onNetError();
        } else {
            onError(ex);
        }
    }

    /**
     * 默认提示错误信息
     */
    protected void onError(ApiException e) {
        if (!TextUtils.isEmpty(e.msg)) {
            // 类型参数 T 遮住了 toast.T，所以写全名
            MAIN.post(() -> com.obtador.lib_common.toast.T.show(e.msg));
        }
    }

    /**
     * 网络错误，默认按 onError(ApiException) 处理
     */
    protected void onNetError() {
        onError(new ApiException(ApiException.NETWORK_ERROR, "网络连接失败，请检查网络"));
    }

    @Override
    public void onComplete() {
    }
}
