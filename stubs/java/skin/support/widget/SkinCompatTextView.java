/* Stand-in for Android-skin-support's SkinCompatTextView (library not served): an
 * AppCompatTextView whose android:textColor and background follow the skin. */
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper mBackgroundHelper;
    private int mTextColorResId;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        // Only android:textColor is read and later re-skinned here; the library's
        // SkinCompatTextView also re-skins textColorHint and the compound drawables, which this
        // stub leaves at the app's own values.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        try {
            mTextColorResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        if (SkinCompatResources.isSkinLoaded()) {
            applyTextColor();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundHelper != null) {
            mBackgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        mBackgroundHelper.applySkin();
        applyTextColor();
    }

    private void applyTextColor() {
        if (mTextColorResId != 0) {
            setTextColor(SkinCompatResources.getColorStateList(getContext(), mTextColorResId));
        }
    }
}
