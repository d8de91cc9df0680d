/*
 * Draws the page marks for a banner, which calls setPageSize and onPageSelected through
 * IIndicator. The view measures and draws from those two values. Changes that alter size request a
 * layout and a redraw. A page change only redraws, because the row's width does not depend on
 * which page is selected.
 */
package com.obtador.lib_common.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zhpan.bannerview.indicator.IIndicator;

/**
 * A row of marks, one per banner page, drawn with the normal drawable and the selected drawable
 * for the current page, indicatorGap px apart.
 */
public class BannerIndicator extends View implements IIndicator {
    private Drawable normal;
    private Drawable selected;
    private int gap;
    private int pageSize;
    private int current;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorDrawable(int normalRes, int selectedRes) {
        normal = ContextCompat.getDrawable(getContext(), normalRes);
        selected = ContextCompat.getDrawable(getContext(), selectedRes);
        requestLayout();
        invalidate();
    }

    public void setIndicatorGap(int gap) {
        this.gap = gap;
        requestLayout();
        invalidate();
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // A new count starts the selection at page 0 until onPageSelected reports another page.
        current = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private int widthOf(Drawable d) {
        // A missing drawable, or one with no intrinsic size (-1), counts as 0 wide.
        return d == null ? 0 : Math.max(0, d.getIntrinsicWidth());
    }

    private int heightOf(Drawable d) {
        return d == null ? 0 : Math.max(0, d.getIntrinsicHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (pageSize > 0) {
            // One mark is selected, so 3 pages with 8px normal, 16px selected and a 4px gap give
            // 2*8+16+2*4 = 40px.
            width = (pageSize - 1) * widthOf(normal) + widthOf(selected) + (pageSize - 1) * gap;
        }
        int height = Math.max(heightOf(normal), heightOf(selected));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One page or none draws no marks, though the measured size is still reserved.
        if (pageSize <= 1) {
            return;
        }
        int x = getPaddingLeft();
        int rowHeight = Math.max(heightOf(normal), heightOf(selected));
        for (int i = 0; i < pageSize; i++) {
            Drawable d = i == current ? selected : normal;
            int w = widthOf(d);
            int h = heightOf(d);
            if (d != null) {
                // Centres each mark in the row: a 6px mark in a 10px row starts 2px below the top
                // padding.
                int top = getPaddingTop() + (rowHeight - h) / 2;
                d.setBounds(x, top, x + w, top + h);
                d.draw(canvas);
            }
            // x advances even for a null drawable.
            x += w + gap;
        }
    }
}
