package com.obtador.module_home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A short horizontal scroll bar under a horizontally scrolling list: a grey track with a thumb
 * whose position follows the list's scroll offset.
 */
public class RecyclerViewBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /** Scrolled part of the list, 0 to 1. */
    private float progress;
    /** Visible part of the list, 0 to 1. */
    private float ratio = 0.5f;

    public RecyclerViewBar(Context context) {
        this(context, null);
    }

    public RecyclerViewBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE5E5E5);
        thumbPaint.setColor(0xFFFF6B3D);
    }

    /** Follows the list's horizontal scrolling from now on. */
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int range = rv.computeHorizontalScrollRange();
                int extent = rv.computeHorizontalScrollExtent();
                int offset = rv.computeHorizontalScrollOffset();
                ratio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
                progress = range > extent ? (float) offset / (range - extent) : 0f;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint);
        float thumb = w * ratio;
        float left = (w - thumb) * progress;
        rect.set(left, 0, left + thumb, h);
        canvas.drawRoundRect(rect, h / 2, h / 2, thumbPaint);
    }
}
