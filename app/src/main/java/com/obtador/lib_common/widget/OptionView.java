/*
 * Answer-option label whose look is chosen by setStatus. Codes 1, 4 and 5 show the option text in
 * the primary, theme or right color over a plain, blue or green circle. Codes 2 and 3 clear the
 * text and show the right or wrong drawable.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obtador.lib_common.R;

/**
 * 问题选项
 */

public class OptionView extends TextView {
    public OptionView(Context context) {
        super(context);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatus(int status, String optionText) {
        // Any other status value changes nothing, and 2 and 3 keep whatever text color an earlier
        // call set.
        switch (status) {
            case 1:
                setText(optionText);
                setTextColor(getResources().getColor(R.color.textColorPrimary2));
                setBackgroundResource(R.drawable.shape_question_circle);
                break;
            case 2:
                setText("");
                setBackgroundResource(R.drawable.question_right);
                break;
            case 3:
                setText("");
                setBackgroundResource(R.drawable.question_wrong);
                break;
            case 4:
                setText(optionText);
                setTextColor(getResources().getColor(R.color.textColorTheme));
                setBackgroundResource(R.drawable.shape_question_circle_blue);
                break;
            case 5:
                setText(optionText);
                setTextColor(getResources().getColor(R.color.textColorRight));
                setBackgroundResource(R.drawable.shape_question_circle_green);
                break;
        }
    }

}
