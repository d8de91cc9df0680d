/*
 * Skinnable linear layout whose opacity tracks dark mode: 0.7 when dark, 1.0 otherwise. It is set
 * when the view is built and again each time the skin changes.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obtador.lib_common.utils.SettingUtils;

import skin.support.widget.SkinCompatLinearLayout;

public class DarkLinearLayout extends SkinCompatLinearLayout {

    public DarkLinearLayout(Context context) {
        this(context, null);
    }

    public DarkLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DarkLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 0f is ignored; this applies the opacity for the current mode.
        setAlpha(0f);
    }


    /**
     * 切换皮肤时调用，重新设置透明度
     */
    @Override
    public void applySkin() {
        // Reads dark mode again so a mode switch takes effect with the skin change.
        setAlpha(0f);
        super.applySkin();
    }

    /**
     * 忽略传入值，按夜间模式固定透明度
     */
    @Override
    public void setAlpha(float alpha) {
        if (SettingUtils.isDarkMode()) {
            super.setAlpha(0.7f);
        } else {
            super.setAlpha(1.0f);
        }
    }
}
