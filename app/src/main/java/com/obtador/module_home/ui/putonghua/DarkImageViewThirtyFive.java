/*
 * An ImageView whose alpha is set by the display mode: whatever value is passed to setAlpha, it
 * becomes 0.35 in dark mode and 1 otherwise.
 */
package com.obtador.module_home.ui.putonghua;

import android.content.Context;
import android.util.AttributeSet;

import com.obtador.lib_common.utils.SettingUtils;

import skin.support.widget.SkinCompatImageView;

public class DarkImageViewThirtyFive extends SkinCompatImageView {
    public DarkImageViewThirtyFive(Context context) {
        this(context, null);
    }

    public DarkImageViewThirtyFive(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DarkImageViewThirtyFive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setAlpha(0.0f);
    }

    @Override
    public void applySkin() {
        // The 0 passed here is ignored; the call only reapplies the alpha for the current mode,
        // since the dark-mode setting may have changed when a skin is applied.
        this.setAlpha(0.0f);
        super.applySkin();
    }

    @Override
    public void setAlpha(float alpha) {
        if (SettingUtils.isDarkMode()) {
            super.setAlpha(0.35f);
        } else {
            super.setAlpha(1f);
        }
    }
}
