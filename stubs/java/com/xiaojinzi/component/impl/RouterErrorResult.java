/* Stand-in for Component's RouterErrorResult (router library com.xiaojinzi.component, not
 * served): why a navigation failed (unknown route, interceptor error, start failure, result code
 * that did not match). */
package com.xiaojinzi.component.impl;

public class RouterErrorResult {

    private final Throwable error;

    public RouterErrorResult(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
