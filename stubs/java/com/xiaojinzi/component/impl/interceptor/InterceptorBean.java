/* Stand-in for Component's InterceptorBean (router library com.xiaojinzi.component, not served):
 * a global interceptor of an interceptor table; a higher priority runs earlier. */
package com.xiaojinzi.component.impl.interceptor;

import com.xiaojinzi.component.impl.RouterInterceptor;

public class InterceptorBean {

    public final RouterInterceptor interceptor;
    public final int priority;

    public InterceptorBean(RouterInterceptor interceptor, int priority) {
        this.interceptor = interceptor;
        this.priority = priority;
    }
}
