/*
 * WebView subclass whose constructors all pass their context through getFixedContext, which on API
 * 21 and 22 substitutes a context created from an empty Configuration. The one- to three-argument
 * constructors chain to the four-argument one, which also sets a white background; the
 * privateBrowsing constructor does not.
 */
package com.obtador.lib_common.widget.html;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        this(getFixedContext(context), null);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        this(getFixedContext(context), attrs, 0);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        this(getFixedContext(context), attrs, defStyleAttr, 0);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
        // The background comes from the app's white colour resource.
        setBackgroundColor(App.getSafeColor(R.color.bgColorWhite));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs,
                                int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public static Context getFixedContext(Context context) {
        // LOLLIPOP is API 21 and M is 23, so only 21 and 22 get the new configuration context;
        // other versions get the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
}
