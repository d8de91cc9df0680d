/* Stand-in for youth Banner 1.4's loader.ImageLoader (library not served): loads a banner page's item into an ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
