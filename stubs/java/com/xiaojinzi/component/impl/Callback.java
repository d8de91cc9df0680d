/* Stand-in for Component's Callback (router library com.xiaojinzi.component, not served): told
 * whether a navigation started its page or failed. */
package com.xiaojinzi.component.impl;

public interface Callback {

    void onSuccess(RouterResult result);

    void onError(RouterErrorResult errorResult);
}
