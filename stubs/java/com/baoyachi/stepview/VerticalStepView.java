/* Stand-in for StepView's VerticalStepView (com.baoyachi.stepview, library not served): a vertical
 * list of steps, each an indicator icon with a line to the next step and its text (HTML allowed).
 * Steps before the complecting position show the complete icon and colours, the step at it the
 * attention icon, the later ones the default icon and the uncompleted colours; reverseDraw(true)
 * lists the steps from the last to the first. Every setter redraws the list and returns the view. */
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VerticalStepView extends LinearLayout {
    private List<String> texts = new ArrayList<>();
    private boolean reverse = true;
    private float linePaddingProportion = 1f;
    private int completedLineColor = 0xFFFFFFFF;
    private int unCompletedLineColor = 0xFFCCCCCC;
    private int completedTextColor = 0xFF333333;
    private int unCompletedTextColor = 0xFF999999;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;
    private int complectingPosition;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView reverseDraw(boolean isReverSe) {
        reverse = isReverSe;
        return redraw();
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        this.texts = new ArrayList<>(texts);
        return redraw();
    }

    public VerticalStepView setLinePaddingProportion(float linePaddingProportion) {
        this.linePaddingProportion = linePaddingProportion;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        return redraw();
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        return redraw();
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        return redraw();
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        complectingPosition = position;
        return redraw();
    }

    private VerticalStepView redraw() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int iconSize = Math.round(18 * density);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            order.add(i);
        }
        if (reverse) {
            Collections.reverse(order);
        }
        for (int n = 0; n < order.size(); n++) {
            int i = order.get(n);
            boolean done = i < complectingPosition;
            boolean current = i == complectingPosition;

            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);

            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setOrientation(VERTICAL);
            indicator.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(done ? completeIcon : current ? attentionIcon : defaultIcon);
            indicator.addView(icon, new LayoutParams(iconSize, iconSize));
            if (n < order.size() - 1) {
                View line = new View(getContext());
                line.setBackgroundColor(done ? completedLineColor : unCompletedLineColor);
                indicator.addView(line, new LayoutParams(Math.max(1, Math.round(density)),
                        Math.round(40 * density * linePaddingProportion)));
            }
            row.addView(indicator, new LayoutParams(iconSize, LayoutParams.WRAP_CONTENT));

            TextView text = new TextView(getContext());
            String value = texts.get(i);
            text.setText(value == null ? "" : Html.fromHtml(value));
            text.setTextColor(done || current ? completedTextColor : unCompletedTextColor);
            LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            textParams.leftMargin = Math.round(12 * density);
            row.addView(text, textParams);

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }
}
