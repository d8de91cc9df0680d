/* Stand-in for Component's RouterRequest (router library com.xiaojinzi.component, not served):
 * what the interceptors see of a navigation: where it starts from, the route, the extras. */
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class RouterRequest {

    public final Context context;
    public final Fragment fragment;
    /** router://host/path of the route (the scheme given with url() if there was one). */
    public final Uri uri;
    public final Bundle bundle;
    /** Null unless the page is started for a result. */
    public final Integer requestCode;

    RouterRequest(Context context, Fragment fragment, Uri uri, Bundle bundle, Integer requestCode) {
        this.context = context;
        this.fragment = fragment;
        this.uri = uri;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    /** The activity the navigation starts from, or else the activity on top, or null. */
    public Activity getRawOrTopActivity() {
        Activity activity = fragment != null ? fragment.getActivity() : Router.findActivity(context);
        return activity != null ? activity : Router.topActivity();
    }
}
