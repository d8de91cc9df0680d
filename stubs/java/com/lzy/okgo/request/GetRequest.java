/* Stand-in for OkGo 3.x's GetRequest (library not served): a GET whose params go in the query
 * string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void prepare(okhttp3.Request.Builder builder) {
        builder.url(urlWithParams()).get();
    }
}
