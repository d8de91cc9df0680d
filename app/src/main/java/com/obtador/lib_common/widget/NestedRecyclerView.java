/*
 * Replaces RecyclerView's measured size with its own. When the spec is EXACTLY, it takes the full
 * incoming size. Otherwise it takes the screen width, and the content height summed by the layout
 * manager plus padding, so the list gets its whole height inside a scrolling parent.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 可以嵌NestedScrollView 滚动的RecyclerView,暂时仅适合作为NestedScrollView的子项使用
 */
public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(@NonNull @NotNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Requires a FlowLayoutManager; any other layout manager makes this cast throw.
        FlowLayoutManager layoutManager = (FlowLayoutManager)getLayoutManager();
        int width = MeasureSpec.getSize(widthSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int resultWidth = 0;
        int resultHeight = 0;

        //测量宽度
        if (widthMode == MeasureSpec.EXACTLY) { //match_parent
            resultWidth = width;
        } else { //wrap_content
            //布局宽度（屏幕宽度）
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Covers both AT_MOST and UNSPECIFIED, and the parent's AT_MOST limit is not applied.
            resultWidth = dm.widthPixels;
        }

        //测量高度
        if (heightMode == MeasureSpec.EXACTLY) { //match_parent
            resultHeight = height;
        } else { //wrap_content

            //布局高度（所有子View高度总和）
            resultHeight = layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        }

        //设置测量尺寸
        setMeasuredDimension(resultWidth, resultHeight);
    }
}
