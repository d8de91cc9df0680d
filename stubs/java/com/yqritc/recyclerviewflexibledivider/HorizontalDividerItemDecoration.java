/* Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration (library not served): draws a line of the given colour and
 * size under each item of a vertical list except the last, inset by the left and right margins, and reserves its height below the item. */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves and paints a solid rectangle under each row except the last, with colour, height and
 * side insets taken from providers per adapter position; build() fills in a one-density-pixel
 * height when none was given.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider mMarginProvider;
    private final Paint mPaint = new Paint();

    private HorizontalDividerItemDecoration(Builder builder) {
        super(builder.colorProvider, builder.sizeProvider);
        mMarginProvider = builder.marginProvider;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, 0, mSizeProvider.dividerSize(position, parent));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = dividedPosition(child, parent);
            if (position < 0) continue;
            int size = mSizeProvider.dividerSize(position, parent);
            if (size <= 0) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            int left = parent.getPaddingLeft() + mMarginProvider.dividerLeftMargin(position, parent);
            int right = parent.getWidth() - parent.getPaddingRight() - mMarginProvider.dividerRightMargin(position, parent);
            mPaint.setColor(mColorProvider.dividerColor(position, parent));
            c.drawRect(left, top, right, top + size, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * With no colour set, this stub paints a fixed light grey, unlike the library, which falls
         * back to the theme's android:listDivider drawable when no colour, paint or drawable is
         * given.
         */
        private ColorProvider colorProvider = (position, parent) -> 0xFFDDDDDD;
        private SizeProvider sizeProvider;
        private MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(final int color) {
            return colorProvider((position, parent) -> color);
        }

        public Builder colorProvider(ColorProvider provider) {
            colorProvider = provider;
            return this;
        }

        /** Size in pixels. */
        public Builder size(final int size) {
            return sizeProvider((position, parent) -> size);
        }

        public Builder sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return this;
        }

        /** Left and right insets in pixels. */
        public Builder margin(final int leftMargin, final int rightMargin) {
            return marginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return leftMargin;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return rightMargin;
                }
            });
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            if (sizeProvider == null) {
                final int defaultSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
                sizeProvider = (position, parent) -> defaultSize;
            }
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
