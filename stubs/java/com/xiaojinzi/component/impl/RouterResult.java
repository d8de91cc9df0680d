/* Stand-in for Component's RouterResult (router library com.xiaojinzi.component, not served): a
 * navigation that went through; holds the request that started the page. */
package com.xiaojinzi.component.impl;

public class RouterResult {

    public final RouterRequest request;

    public RouterResult(RouterRequest request) {
        this.request = request;
    }
}
