/* Stand-in for Umeng Share's UMShareAPI (Umeng Share is not served). No share ever leaves the app here (ShareAction answers at once), so no activity result belongs to a share and onActivityResult has nothing to forward. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
