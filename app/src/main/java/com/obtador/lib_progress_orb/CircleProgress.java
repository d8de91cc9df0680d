/*
 * Draws a progress ring fitted to the smaller side of the padded area: a full background ring, an
 * arc for the value out of 100, and centred text with a hint under it. setValue clamps its input,
 * and setValueWithString replaces the shown number. Every setter calls invalidate, so onDraw
 * repaints from the current state. All sizes are worked out in onDraw from the view's size at that
 * moment.
 */
package com.obtador.lib_progress_orb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A ring that shows a value out of 100: a full background ring, a coloured arc from the top,
 * clockwise, over value/100 of the circle, the value in the middle (or the text given with
 * setValueWithString) and a hint line under it.
 */
public class CircleProgress extends View {
    /**
     * Full scale: value / MAX_VALUE is the share of 360 degrees the arc sweeps.
     */
    private static final float MAX_VALUE = 100f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;

    private float value;
    private String valueString;
    /**
     * Final and non-empty, so the hint branch in onDraw always runs.
     */
    private final String hint = "预测等级";
    private final int arcColor = Color.parseColor("#FF6A3D");
    private int bgArcColor = Color.parseColor("#F0F0F0");

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // 8 dp stroke; onDraw subtracts it from the diameter so the ring stays inside the view.
        arcPaint.setStrokeWidth(8 * density);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.parseColor("#222222"));
        valuePaint.setTextSize(sp(20));
        valuePaint.setFakeBoldText(true);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setColor(Color.parseColor("#888888"));
        hintPaint.setTextSize(sp(12));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * The value out of 100 (kept between 0 and 100); the middle shows it unless a text was given.
     */
    public void setValue(float value) {
        // Clamped to 0..100: 130 gives a full ring, -5 gives no arc.
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    /**
     * Text shown in the middle instead of the number.
     */
    public void setValueWithString(String valueString) {
        // Passing null brings back the formatted number.
        this.valueString = valueString;
        invalidate();
    }

    public void setValueTextColor(int color) {
        valuePaint.setColor(color);
        invalidate();
    }

    public void setHintTextColor(int color) {
        hintPaint.setColor(color);
        invalidate();
    }

    public void setBgArcColor(int color) {
        bgArcColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 100 dp square by default; resolveSize lets an exact or at-most size from the layout win.
        int size = Math.round(100 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the oval's edge, so half of it sits outside; subtracting the
        // whole width keeps it in. Example: 100 x 80 px with an 8 px stroke gives a 72 px
        // diameter.
        float diameter = Math.min(w, h) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        oval.set(cx - diameter / 2, cy - diameter / 2, cx + diameter / 2, cy + diameter / 2);

        arcPaint.setColor(bgArcColor);
        canvas.drawArc(oval, 0, 360, false, arcPaint);
        // At 0 only the background ring is drawn.
        if (value > 0) {
            arcPaint.setColor(arcColor);
            // -90 degrees is 12 o'clock and a positive sweep runs clockwise; a value of 25 sweeps
            // 90 degrees, to 3 o'clock.
            canvas.drawArc(oval, -90, 360 * value / MAX_VALUE, false, arcPaint);
        }

        // Rounded half-up to two decimals with trailing zeros dropped: 66.666 shows "66.67" and 50
        // shows "50".
        String text = valueString != null ? valueString
                : BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        Paint.FontMetrics fm = valuePaint.getFontMetrics();
        // Ascent is negative, so subtracting the midpoint of ascent and descent centres the glyphs
        // vertically on cy.
        float valueBaseline = cy - (fm.ascent + fm.descent) / 2;
        if (hint != null && !hint.isEmpty()) {
            // The value moves up by half the hint's text size, and the hint's baseline sits one
            // hint size plus 4 dp below it, so the two lines sit roughly centred together.
            valueBaseline -= hintPaint.getTextSize() / 2;
            canvas.drawText(hint, cx, valueBaseline + hintPaint.getTextSize() + 4 * density, hintPaint);
        }
        canvas.drawText(text, cx, valueBaseline, valuePaint);
    }
}
