/* Stand-in for Android-skin-support's SkinAppCompatViewInflater (library not served): makes the
 * plain TextView, ImageView and LinearLayout tags of layouts into the skin-aware widgets. */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "ImageView":
                return new SkinCompatImageView(context, attrs);
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            default:
                return null;
        }
    }
}
