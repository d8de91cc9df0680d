/* Stand-in for Android-skin-support's SkinCompatBackgroundHelper (library not served): remembers
 * the view's background resource (android:background or setBackgroundResource) and sets it again
 * through SkinCompatResources on applySkin. A view that is SkinCompatSupportable is registered
 * with SkinCompatManager, so skin changes reach it. */
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper {
    private final View mView;
    private int mBackgroundResId;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
        if (view instanceof SkinCompatSupportable) {
            SkinCompatManager.observe((SkinCompatSupportable) view);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            mBackgroundResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        if (SkinCompatResources.isSkinLoaded()) {
            applySkin();
        }
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
        if (SkinCompatResources.isSkinLoaded()) {
            applySkin();
        }
    }

    public void applySkin() {
        if (mBackgroundResId == 0) {
            return;
        }
        int paddingLeft = mView.getPaddingLeft();
        int paddingTop = mView.getPaddingTop();
        int paddingRight = mView.getPaddingRight();
        int paddingBottom = mView.getPaddingBottom();
        mView.setBackground(SkinCompatResources.getDrawable(mView.getContext(), mBackgroundResId));
        mView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
