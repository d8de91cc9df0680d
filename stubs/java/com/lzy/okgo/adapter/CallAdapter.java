/* Stand-in for OkGo 3.x's CallAdapter (library not served): turns a prepared request into
 * another form, such as an Observable of its converted body. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, E> {
    E adapt(Request<T, ?> request);
}
