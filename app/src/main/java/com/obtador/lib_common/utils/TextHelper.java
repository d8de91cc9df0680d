/*
 * A Builder wraps one SpannableStringBuilder and records where the latest append began; the
 * setters span from there to the current end, so each must follow the append it styles.
 */
package com.obtador.lib_common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public final class TextHelper {

    private TextHelper() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start of the last appended piece; the constructor's append sets it to 0.
         */
        private int start;

        Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            // Exclusive bounds keep the color from spreading onto text appended later; e.g. after
            // "Hi" then "you", start is 2 and the span covers 2 to 5.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return builder;
        }

        public void into(TextView textView) {
            textView.setText(builder);
        }
    }
}
