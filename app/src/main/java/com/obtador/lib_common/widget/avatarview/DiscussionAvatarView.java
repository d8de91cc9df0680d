package com.obtador.lib_common.widget.avatarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obtador.lib_common.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A row of round avatars, each added by URL or drawable, left to right. The avatars are as tall
 * as the view (32dp when its height is not fixed); setSpace sets the gap between neighbours in
 * units of 10dp (3.0 gives 30dp, 0.7 gives 7dp).
 */
public class DiscussionAvatarView extends ViewGroup {
    private final float density;
    private float space = 1f;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Adds an avatar loaded from this URL (the default avatar while it loads or when it fails).
     */
    public void addData(String url) {
        CircleImageView view = newAvatar();
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(R.drawable.img_default_avatar)
                .error(R.drawable.img_default_avatar)
                .into(view);
        addView(view);
    }

    /**
     * Adds an avatar showing this drawable.
     */
    public void addData(int drawableRes) {
        CircleImageView view = newAvatar();
        view.setImageResource(drawableRes);
        addView(view);
    }

    /**
     * Removes every avatar.
     */
    public void clear() {
        removeAllViews();
    }

    public void setSpace(float space) {
        this.space = space;
        requestLayout();
    }

    private CircleImageView newAvatar() {
        CircleImageView view = new CircleImageView(getContext());
        view.setBorderColor(Color.WHITE);
        view.setBorderWidth(Math.round(density));
        return view;
    }

    private int gap() {
        return Math.round(space * 10 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        } else {
            size = Math.round(32 * density);
        }
        size = Math.max(0, size);
        int count = getChildCount();
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int width = count == 0 ? 0 : count * size + (count - 1) * gap();
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            child.layout(x, y, x + size, y + size);
            x += size + gap();
        }
    }
}
