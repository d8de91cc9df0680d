package com.obtador.lib_common.http.callback;

/**
 * Desc: 服务器返回的统一结构 {"code":0,"msg":"...","data":...}，code 为 0 表示成功
 */
public class HttpResult<T> {
    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private T data;

    /**
     * Set by JsonCallBack when T is Void (or Object): such a reply may carry no data, and
     * RxUtils then emits a plain Object for it. Transient, so Gson neither reads nor writes it.
     */
    transient boolean voidData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isVoidData() {
        return voidData;
    }
}
