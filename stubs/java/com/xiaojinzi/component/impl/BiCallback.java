/* Stand-in for Component's BiCallback (router library com.xiaojinzi.component, not served): told
 * the value a navigation produced (for forwardForResult, the page's ActivityResult) or its
 * failure. */
package com.xiaojinzi.component.impl;

public interface BiCallback<T> {

    void onSuccess(RouterResult result, T t);

    void onError(RouterErrorResult errorResult);

    class BiCallbackAdapter<T> implements BiCallback<T> {

        @Override
        public void onSuccess(RouterResult result, T t) {
        }

        @Override
        public void onError(RouterErrorResult errorResult) {
        }
    }
}
