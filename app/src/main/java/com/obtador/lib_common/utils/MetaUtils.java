/*
 * Reads an integer from the application's manifest meta-data, returning -1 when the lookup fails.
 */
package com.obtador.lib_common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaUtils {

    public static int getAppMetadata(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // A missing key gives Bundle.getInt's 0, while a null metaData or any other failure
            // lands in the catch and gives -1.
            return appInfo.metaData.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

}
