/* Stand-in for AppInit's api Logger (library not served): AppInitLogger's output, to
 * android.util.Log under the tag "AppInit". */
package com.sankuai.erp.component.appinit.api;

import android.util.Log;

import com.sankuai.erp.component.appinit.common.AppInitLogger;

public class Logger implements AppInitLogger.ILogger {
    private static final String TAG = "AppInit";

    @Override
    public void d(String msg) {
        Log.d(TAG, msg);
    }

    @Override
    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
