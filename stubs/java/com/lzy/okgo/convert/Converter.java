/* Stand-in for OkGo 3.x's Converter (library not served): turns an okhttp Response into T. */
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
