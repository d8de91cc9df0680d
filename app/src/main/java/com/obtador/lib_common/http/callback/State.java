/*
 * Holds the outcome of a request: a state number and, for a failure, the ApiException behind it;
 * the one-argument constructor leaves the exception null.
 */
package com.obtador.lib_common.http.callback;

import com.obtador.lib_common.http.error.ApiException;

/**
 * Desc: 请求结果状态，0 成功，3 失败（带异常）
 */
public class State {
    private final int state;
    private final ApiException exception;

    public State(int state) {
        this(state, null);
    }

    public State(int state, ApiException exception) {
        this.state = state;
        this.exception = exception;
    }

    public int getState() {
        return state;
    }

    public ApiException getException() {
        return exception;
    }
}
