package com.obtador.module_home.danmu;

import android.graphics.Canvas;

/**
 * One comment scrolling across a DanmakuView, right to left.
 */
public interface IDanmakuItem {

    /**
     * Draws the item at its place on the line and moves it left by one step.
     */
    void doDraw(Canvas canvas);

    /**
     * Puts the item on a line: x is where its left edge starts, y the line's baseline.
     */
    void setStartPosition(int x, int y);

    int getCurrX();

    int getWidth();

    int getHeight();

    /**
     * True once its right edge has scrolled past the view's left edge.
     */
    boolean isOut();
}
