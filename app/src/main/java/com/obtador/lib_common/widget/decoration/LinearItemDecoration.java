/*
 * Reserves space below each item in getItemOffsets and paints a filled rectangle into it in
 * onDraw. Both methods apply the same position test, so the last item and views with no adapter
 * position get neither.
 */
package com.obtador.lib_common.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given height (px) and colour under every item of a vertical list but the
 * last, optionally inset from the left and right edges.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int marginLeft;
    private final int marginRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinearItemDecoration(int height, int color) {
        this(height, 0, 0, color);
    }

    public LinearItemDecoration(int height, int marginLeft, int marginRight, int color) {
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the bottom offset and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // The margins inset the divider inside the list's padding, and both ends are the same for
        // every row.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts under the child's bottom margin and adds its translationY, so the divider
            // moves with the row during item animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
