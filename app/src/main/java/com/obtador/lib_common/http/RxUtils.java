/*
 * Holds RxJava 3 helpers for HTTP streams. httpResponseTransformer subscribes on the io scheduler
 * and unwraps each HttpResult into its data or an ApiException. autoDisposeConverter ends a stream
 * when a chosen lifecycle event or ON_DESTROY arrives. The first is applied with compose and the
 * second with to, as their types require.
 */
package com.obtador.lib_common.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.error.ApiException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Desc: Rx 工具
 */
public class RxUtils {

    /**
     * 请求在 io 线程执行，结果在主线程回调；见 {@link #httpResponseTransformer(boolean)}
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> httpResponseTransformer() {
        return httpResponseTransformer(true);
    }

    /**
     * 把 HttpResult 转为其 data：code 为 {@link HttpResult#SUCCESS} 时发出 data，否则以
     * ApiException(code, msg) 结束。成功但没有 data 时，data 类型为 Void 的请求发出一个 Object，
     * 其余以 ApiException(code, msg) 结束（RxJava 不能发出 null）。
     *
     * @param observeOnMain true 在主线程回调；false 留在请求线程（后续还要做耗时处理时）
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> httpResponseTransformer(boolean observeOnMain) {
        return upstream -> {
            // subscribeOn sits before flatMap so the request is subscribed on io; toData then runs
            // on whatever thread emits the result.
            Observable<T> data = upstream.subscribeOn(Schedulers.io()).flatMap(RxUtils::toData);
            return observeOnMain ? data.observeOn(AndroidSchedulers.mainThread()) : data;
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable<T> toData(HttpResult<T> result) {
        // Checks run in order: a non-success code fails first even when data is present, then
        // present data is emitted.
        if (result.getCode() != HttpResult.SUCCESS) {
            return Observable.error(new ApiException(result.getCode(), result.getMsg()));
        }
        if (result.getData() != null) {
            return Observable.just(result.getData());
        }
        if (result.isVoidData()) {
            // Void requests have no data, so a plain Object is emitted to let onNext still fire;
            // it carries no content.
            return Observable.just((T) new Object());
        }
        // Reached only with a success code, null data and a non-Void type, so the ApiException
        // carries the success code and its message.
        return Observable.error(new ApiException(result.getCode(), result.getMsg()));
    }

    /**
     * 生命周期到 ON_DESTROY 时结束订阅
     */
    public static <T> ObservableConverter<T, Observable<T>> autoDisposeConverter(LifecycleOwner owner) {
        return autoDisposeConverter(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 生命周期到 untilEvent 时结束订阅（已经 DESTROYED 时立即结束）
     */
    public static <T> ObservableConverter<T, Observable<T>> autoDisposeConverter(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        // The end signal is built per subscriber, so the lifecycle state is read at subscription
        // time, not when the converter is created.
        Observable<Lifecycle.Event> end = Observable.<Lifecycle.Event>create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                // An owner already destroyed signals at once, so the stream ends as soon as this
                // event is delivered.
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                // ON_DESTROY also ends the stream, so with untilEvent ON_PAUSE a stream subscribed
                // after the last pause still stops at destruction.
                if (event == untilEvent || event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            // Removing the observer on disposal keeps it from staying in the lifecycle's observer
            // list.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
        // takeUntil completes the stream on end's first event and disposes the upstream and the
        // end subscription.
        return upstream -> upstream.takeUntil(end);
    }
}
