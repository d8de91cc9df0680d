/*
 * Circular image that takes part in skin switching and keeps its opacity tied to dark mode: 0.7 in
 * dark mode, 1.0 otherwise. Background and image resource ids go through skin helpers so applySkin
 * can reload them for the new skin, and the opacity is applied again at construction and on each
 * skin change.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obtador.lib_common.utils.SettingUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatImageHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 1，自定义控件需要实现SkinCompatSupportable时,就不能直接使用 setBackgroundResource/setImageResource，
 * 需要先设置SkinCompatBackgroundHelper/SkinCompatImageHelper，在需要换肤的地方调用他们的applySkin()方法。
 */

public class DarkCircleImageView extends CircleImageView implements SkinCompatSupportable {

    /**
     * Remembers the background resource so applySkin can reload it for the new skin.
     */
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    /**
     * 负责图片资源的换肤
     */
    private SkinCompatImageHelper mImageHelper;

    public DarkCircleImageView(Context context) {
        this(context, null);
    }

    public DarkCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The helpers read the background and image from the XML attributes so they can be reapplied
     * on a skin change.
     */
    public DarkCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

        mImageHelper = new SkinCompatImageHelper(this);
        mImageHelper.loadFromAttributes(attrs, defStyleAttr);
        // The 0f is ignored; the call only applies the opacity for the current mode.
        setAlpha(0f);
    }

    /**
     * 响应系统调用的setBackgroundResource
     */
    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The super constructor can call this before the helper field is assigned, so the field
        // may still be null here.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    /**
     * 交给 SkinCompatImageHelper 设置图片，便于换肤
     */
    @Override
    public void setImageResource(int resId) {
        // The image is set only through the helper and super is not called, so before the helper
        // exists the call has no effect.
        if (mImageHelper != null) {
            mImageHelper.setImageResource(resId);
        }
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

    /**
     * 切换皮肤时调用，重新设置透明度并刷新背景和图片
     */
    @Override
    public void applySkin() {
        // Reads dark mode again, so a mode switch takes effect together with the skin change.
        setAlpha(0f);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        if (mImageHelper != null) {
            mImageHelper.applySkin();
        }
    }
}
