/*
 * Describes one scrolling comment for DanmakuView. The constructor measures the text once at a
 * fixed sp size and converts a dp step to pixels. setStartPosition places the item on a line, and
 * each doDraw paints it and then shifts it left by that step until isOut reports it gone.
 */
package com.obtador.module_home.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A comment as one line of white text. It starts at startX (the view's width puts it just off the
 * right edge) and moves left a few pixels per frame.
 */
public class DanmakuItem implements IDanmakuItem {
    private static final float TEXT_SIZE_SP = 14f;
    private static final float STEP_DP = 1.5f;

    private final CharSequence content;
    private final TextPaint paint;
    private final int width;
    private final int height;
    private final int step;
    private int currX;
    private int baseline;

    public DanmakuItem(Context context, CharSequence content, int startX) {
        // A null content becomes empty, so measuring and drawing never see null.
        this.content = content == null ? "" : content;
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The size is 14sp scaled by scaledDensity, so it follows the user's font-size setting.
        paint.setTextSize(TEXT_SIZE_SP * scaled);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Width is rounded up to whole pixels and is the value isOut tests against.
        width = (int) Math.ceil(paint.measureText(this.content, 0, this.content.length()));
        // ascent is negative, so descent minus ascent gives the full text height.
        height = (int) Math.ceil(fm.descent - fm.ascent);
        // Rounds 1.5dp to pixels with a floor of 1: at density 1.0, round(1.5) is 2; at 0.75,
        // 1.125 rounds to 1, so the step never reaches 0.
        step = Math.max(1, Math.round(STEP_DP * density));
        currX = startX;
    }

    @Override
    public void doDraw(Canvas canvas) {
        // baseline stays 0 until setStartPosition has been called.
        canvas.drawText(content, 0, content.length(), currX, baseline, paint);
        // The item moves after it is drawn, so the first frame is drawn at the start position.
        currX -= step;
    }

    @Override
    public void setStartPosition(int x, int y) {
        currX = x;
        baseline = y;
    }

    @Override
    public int getCurrX() {
        return currX;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isOut() {
        // The item is out once its right edge, currX + width, is left of 0; for example, width 80
        // is out at currX -81 but not at -80.
        return currX + width < 0;
    }
}
