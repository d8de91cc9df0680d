/* Stand-in for RecyclerView-FlexibleDivider's FlexibleDividerDecoration (library not served): the colour and size of the divider after
 * each item, fixed or asked of a provider by adapter position; no divider after the last item. */
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    protected final ColorProvider mColorProvider;
    protected final SizeProvider mSizeProvider;

    protected FlexibleDividerDecoration(ColorProvider colorProvider, SizeProvider sizeProvider) {
        mColorProvider = colorProvider;
        mSizeProvider = sizeProvider;
    }

    /** The adapter position of this child when a divider follows it, or -1 (no position yet, or the last item). */
    protected int dividedPosition(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) {
            return -1;
        }
        return position;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = dividedPosition(view, parent);
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect, position, parent);
    }

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);
}
