/* Stand-in for Component's Action (router library com.xiaojinzi.component, not served): the
 * afterAction hook, run once the target page has been started. */
package com.xiaojinzi.component.support;

public interface Action {
    void run();
}
