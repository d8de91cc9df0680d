/*
 * Five-star rating row: the inflated layout supplies five star images, setStore lights the first n
 * of them, and setClick lets a tap choose the rating.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obtador.lib_common.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatImageView;

public class CommentStarView extends LinearLayout {

    private Context context;
    /**
     * The five stars in id order star to star4; a star's index decides whether it lights up.
     */
    private List<SkinCompatImageView> starList = new ArrayList<>(5);
    private int store = 0;

    public CommentStarView(Context context) {
        super(context);
        initView(context);
    }

    public CommentStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_comment_store, this, true);
        starList.add(findViewById(R.id.star));
        starList.add(findViewById(R.id.star1));
        starList.add(findViewById(R.id.star2));
        starList.add(findViewById(R.id.star3));
        starList.add(findViewById(R.id.star4));
    }

    public int getStore() {
        return store;
    }

    /**
     * Stars whose index is below store are lit, so store 3 lights indices 0 to 2. A value of 0 or
     * less lights none; above 5 lights all but keeps the value as given.
     */
    public void setStore(int store) {
        this.store = store;
        for (int i = 0; i < starList.size(); i++) {
            starList.get(i).setImageResource(i < store ? R.drawable.icon_comment_star : R.drawable.icon_comment_star_nolight);
        }
    }

    /**
     * Until this is called the stars ignore taps. Tapping the star at index 2 sets the rating to
     * 3.
     */
    public void setClick() {
        for (int i = 0; i < starList.size(); i++) {
            int finalI = i;
            starList.get(i).setOnClickListener(v -> setStore(finalI + 1));
        }
    }
}
