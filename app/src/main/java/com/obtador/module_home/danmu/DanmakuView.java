package com.obtador.module_home.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The comment-scroll (danmaku) strip of the listening detail header (head_new_listen_detail).
 * Added items wait in a queue; while shown, each free line takes the next one, which then scrolls
 * from the right edge to the left and is dropped once it is out.
 */
public class DanmakuView extends View {
    private static final int MAX_LINES = 3;
    private static final float LINE_GAP_DP = 6f;
    private static final float ITEM_GAP_DP = 24f;

    private final LinkedList<IDanmakuItem> waiting = new LinkedList<>();
    private final List<List<IDanmakuItem>> lines = new ArrayList<>();
    private boolean shown;
    private boolean loop;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Queues items to scroll. loop: an item that has scrolled out joins the queue again.
     */
    public void addItem(List<IDanmakuItem> items, boolean loop) {
        if (items == null || items.isEmpty()) return;
        waiting.addAll(items);
        this.loop = loop;
        if (shown) postInvalidateOnAnimation();
    }


    /**
     * Starts (or resumes) the scrolling.
     */
    public void show() {
        shown = true;
        postInvalidateOnAnimation();
    }

    /**
     * Stops the scrolling; items keep their places until shown again.
     */
    public void hide() {
        shown = false;
        invalidate();
    }

    /**
     * Drops every item, queued or on screen.
     */
    public void clear() {
        waiting.clear();
        lines.clear();
        invalidate();
    }

    public void pauseAndClear() {
        hide();
        clear();
    }

    private int itemCount() {
        int count = waiting.size();
        for (List<IDanmakuItem> line : lines) count += line.size();
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown) return;
        float density = getResources().getDisplayMetrics().density;
        int itemGap = Math.round(ITEM_GAP_DP * density);
        while (lines.size() < MAX_LINES) lines.add(new ArrayList<>());
        for (int l = 0; l < lines.size(); l++) {
            List<IDanmakuItem> line = lines.get(l);
            IDanmakuItem last = line.isEmpty() ? null : line.get(line.size() - 1);
            // A line takes the next item once its last one has left room behind it; a line below
            // the view's bottom takes none.
            if (!waiting.isEmpty() && (last == null || last.getCurrX() + last.getWidth() + itemGap < getWidth())) {
                IDanmakuItem next = waiting.peek();
                int slot = next.getHeight() + Math.round(LINE_GAP_DP * density);
                if (l == 0 || (l + 1) * slot <= getHeight()) {
                    waiting.poll();
                    next.setStartPosition(getWidth(), l * slot + next.getHeight() * 4 / 5);
                    line.add(next);
                }
            }
            for (int i = 0; i < line.size(); i++) {
                IDanmakuItem item = line.get(i);
                item.doDraw(canvas);
                if (item.isOut()) {
                    line.remove(i--);
                    if (loop) waiting.add(item);
                }
            }
        }
        if (itemCount() > 0) postInvalidateOnAnimation();
    }
}
