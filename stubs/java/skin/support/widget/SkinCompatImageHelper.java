/* Stand-in for Android-skin-support's SkinCompatImageHelper (library not served): remembers the
 * ImageView's image resource (android:src, app:srcCompat or setImageResource) and sets it through
 * SkinCompatResources, again on applySkin. A view that is SkinCompatSupportable is registered with
 * SkinCompatManager. */
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class SkinCompatImageHelper {
    private static final int[] ATTRS = {android.R.attr.src, androidx.appcompat.R.attr.srcCompat};

    private final ImageView mView;
    private int mSrcResId;

    public SkinCompatImageHelper(ImageView view) {
        mView = view;
        if (view instanceof SkinCompatSupportable) {
            SkinCompatManager.observe((SkinCompatSupportable) view);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            mSrcResId = a.getResourceId(1, a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
        if (SkinCompatResources.isSkinLoaded()) {
            applySkin();
        }
    }

    /** Sets the image from resId (through the skin) and remembers it for later skin changes. */
    public void setImageResource(int resId) {
        mSrcResId = resId;
        if (resId == 0) {
            mView.setImageDrawable(null);
        } else {
            applySkin();
        }
    }

    public void applySkin() {
        if (mSrcResId == 0) {
            return;
        }
        mView.setImageDrawable(SkinCompatResources.getDrawable(mView.getContext(), mSrcResId));
    }
}
