/*
 * Vertical LinearLayoutManager whose smoothScrollToPosition uses a slower LinearSmoothScroller.
 */
package com.obtador.module_course.ui.group_dialog;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        LinearSmoothScroller mLinearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // 返回：滑过1px时经历的时间(ms)。
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 150 per inch of density instead of the library default of 25, six times slower:
                // at 480 dpi this is 0.3125 ms per pixel, so 1000 px take about 312 ms.
                return 150f / displayMetrics.densityDpi;
            }
        };
        // The scroller gets its direction from computeScrollVectorForPosition, which
        // LinearLayoutManager provides.
        mLinearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(mLinearSmoothScroller);
    }
}
