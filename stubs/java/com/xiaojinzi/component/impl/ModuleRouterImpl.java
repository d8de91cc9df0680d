/* Stand-in for Component's ModuleRouterImpl (router library com.xiaojinzi.component, not served):
 * base of the generated <Host>RouterGenerated tables; initMap() fills routerBeanMap with
 * "host/path" -> RouterBean. */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleRouterImpl {

    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    public abstract String getHost();

    public void initMap() {
    }
}
