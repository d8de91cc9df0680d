/* Stand-in for Component's RouterDegradeCenter (router library com.xiaojinzi.component, not
 * served). The app has no degrade (fallback route) tables: no host generated one and nothing
 * else calls the degrade API, so register and unregister have nothing to load or drop; they are
 * here because the generated application tables call them. */
package com.xiaojinzi.component.impl;

public class RouterDegradeCenter {

    private static final RouterDegradeCenter INSTANCE = new RouterDegradeCenter();

    private RouterDegradeCenter() {
    }

    public static RouterDegradeCenter getInstance() {
        return INSTANCE;
    }

    public void register(String host) {
    }

    public void unregister(String host) {
    }
}
