/* Stand-in for VerificationCodeEditText (com.jkb.vcedittext, library not served): an AppCompatEditText for an SMS code of a fixed number of
 * figures (android:maxLength when the layout sets it, else 6, the app's code length). Input stops at that length; every change is reported
 * through onVerCodeChanged and reaching the length through onInputCompleted. */
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int mFigures;
    private VerificationAction.OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int figures = attrs == null ? -1 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", -1);
        mFigures = figures > 0 ? figures : 6;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener == null) return;
                mListener.onVerCodeChanged(s, start, before, count);
                if (s.length() == mFigures) {
                    mListener.onInputCompleted(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(VerificationAction.OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }
}
