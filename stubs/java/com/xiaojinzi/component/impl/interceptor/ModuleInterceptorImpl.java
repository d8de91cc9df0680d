/* Stand-in for Component's ModuleInterceptorImpl (router library com.xiaojinzi.component, not
 * served): base of the generated <Host>InterceptorGenerated tables: interceptors by name
 * (interceptorMap, filled by initInterceptorMap) and the global ones. */
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.impl.RouterInterceptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ModuleInterceptorImpl {

    protected final Map<String, Class<? extends RouterInterceptor>> interceptorMap = new HashMap<>();

    public abstract String getHost();

    public List<InterceptorBean> globalInterceptorList() {
        return Collections.emptyList();
    }

    protected void initInterceptorMap() {
    }
}
