/* Stand-in for Component's RouterInterceptor (router library com.xiaojinzi.component, not
 * served): runs before the page starts; it lets the navigation go on with chain.proceed(request),
 * stops it by not proceeding, or fails it with chain.callback().onError(error). */
package com.xiaojinzi.component.impl;

public interface RouterInterceptor {

    void intercept(Chain chain) throws Exception;

    interface Chain {

        RouterRequest request();

        void proceed(RouterRequest request);

        Callback callback();
    }

    interface Callback {

        void onError(Throwable error);
    }
}
