/* Stand-in for the Aliyun one-tap phone-number sign-in SDK (vendor sign-in service, not served, not rebuilt): answers as a device without that service. */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Fills in a custom layout on the sign-in page; that page is never shown here. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
