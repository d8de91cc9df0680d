/*
 * A NestedScrollView that caps its own measured height according to the screen height, so taller
 * content scrolls inside it instead of growing the view.
 */
package com.obtador.module_question.ui.do_question;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.obtador.lib_common.utils.ScreenUtils;

public class MaxHeightNestedScrollView extends NestedScrollView {

    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maximum height: screen height minus 120dp
        int customHeight = ScreenUtils.getScreenH() - ScreenUtils.dip2px(120.0F);
        // limit the height to at most that size
        int newHeightSpec = MeasureSpec.makeMeasureSpec(customHeight, MeasureSpec.AT_MOST);
        // The parent's height spec is discarded and replaced by this cap. For example, with a
        // 2000px screen and 120dp equal to 360px, the view is at most 1640px tall, even when the
        // parent offers more space.
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}
