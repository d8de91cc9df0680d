/* Stand-in for okrx2's ObservableBody (OkGo's RxJava adapter, library not served), on RxJava 3:
 * an Observable that, on subscription, sends the request asynchronously on okhttp's own threads,
 * emits the converter's T and completes; a failure (I/O, or a throw from the converter) goes to
 * onError. Disposing cancels the call. */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Request<T, ?> request) {
        return Observable.create(emitter -> {
            Call call = request.getRawCall();
            emitter.setCancellable(call::cancel);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    T body;
                    try {
                        body = request.getConverter().convertResponse(response);
                    } catch (Throwable t) {
                        emitter.tryOnError(t);
                        return;
                    } finally {
                        response.close();
                    }
                    if (body == null) {
                        emitter.tryOnError(new NullPointerException("The converter gave null"));
                        return;
                    }
                    emitter.onNext(body);
                    emitter.onComplete();
                }
            });
        });
    }
}
