/*
 * An image view whose alpha is always 0.6 in dark mode and 1 otherwise, whatever value is passed
 * to setAlpha.
 */
package com.obtador.bxmm.widget

import android.content.Context
import android.util.AttributeSet

import com.obtador.lib_common.utils.SettingUtils

import skin.support.widget.SkinCompatImageView

/**
 * 深色模式下透明度固定为0.6，否则为1，换肤时刷新
 */
class DarkImageViewSixty @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatImageView(context, attrs, defStyleAttr) {

    init {
        alpha = 0f
    }

    override fun applySkin() {
        // The value 0f is ignored; assigning alpha only re-runs the dark-mode check in setAlpha
        // for the new skin.
        alpha = 0f
        super.applySkin()
    }

    override fun setAlpha(alpha: Float) {
        if (SettingUtils.isDarkMode()) {
            super.setAlpha(0.6f)
        } else {
            super.setAlpha(1f)
        }
    }
}
