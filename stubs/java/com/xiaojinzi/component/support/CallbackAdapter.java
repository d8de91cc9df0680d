/* Stand-in for Component's CallbackAdapter (router library com.xiaojinzi.component, not served):
 * a Callback whose methods do nothing, to override only the ones needed. */
package com.xiaojinzi.component.support;

import com.xiaojinzi.component.impl.Callback;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterResult;

public class CallbackAdapter implements Callback {

    @Override
    public void onSuccess(RouterResult result) {
    }

    @Override
    public void onError(RouterErrorResult errorResult) {
    }
}
