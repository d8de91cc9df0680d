/*
 * Builds a bottom-navigation tab in code. A FrameLayout centers a vertical column with a 22dp icon
 * over a 10sp title, and overlays an unread-count bubble on it. Selection drives appearance: when
 * a separate selected icon is given the image is swapped, otherwise the single icon is tinted. In
 * both cases the title color follows the state. Assigning position 0 selects the tab. The bubble's
 * text is the only store of the unread count, so getUnreadCount parses it back.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtador.lib_common.R;

public class BottomBarTab extends FrameLayout {
    private ImageView mIcon;
    private TextView mTvTitle;
    private TextView mTvUnreadCount;//未读消息数

    /**
     * Color resource IDs, not color values; each use resolves them through ContextCompat.getColor.
     */
    private int tabUnSelectedColor;
    private int tabSelectedColor;

    /**
     * Drawable resource IDs. iconSelected 0 means none was given and switches the tab to tint
     * mode.
     */
    private int iconNormal;
    private int iconSelected;

    /**
     * Stays -1 until setTabPosition is called.
     */
    private int mTabPosition = -1;
    /**
     * Kept so setSelected can resolve color resources after construction.
     */
    private Context mContext;

    /**
     * The two shorter constructors pass null attrs and defStyleAttr 0, and every constructor ends
     * in init.
     */
    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int iconNormal,
                        int iconSelected, int tabUnSelectedColor, int tabSelectedColor, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context, iconNormal, iconSelected, tabUnSelectedColor, tabSelectedColor, title);
    }

    public BottomBarTab(Context context, int iconNormal, int iconSelected, int tabUnSelectedColor,
                        int tabSelectedColor, CharSequence title) {
        this(context, null, iconNormal, iconSelected, tabUnSelectedColor, tabSelectedColor, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int iconNormal, int iconSelected,
                        int tabUnSelectedColor, int tabSelectedColor, CharSequence title) {
        this(context, attrs, 0, iconNormal, iconSelected, tabUnSelectedColor, tabSelectedColor, title);
    }

    private void init(Context context, int icon, int iconSelected, int tabNorColor, int tabSelColor, CharSequence title) {
        mContext = context;
        tabUnSelectedColor = tabNorColor;
        tabSelectedColor = tabSelColor;

        iconNormal = icon;
        this.iconSelected = iconSelected;

        //设置点击背景圆角或圆形
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackground(ta.getDrawable(0));
        ta.recycle();

        //布局是LinearLayout，且使其在Frame布局中的重心为center
        LinearLayout contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        contentContainer.setLayoutParams(params);

        //添加 icon
        mIcon = new ImageView(context);
        // 22dp scaled by display density and truncated, e.g. 22dp at density 3.0 gives 66 px.
        int icoSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams regularParams = new LinearLayout.LayoutParams(
                icoSize,
                icoSize);
        mIcon.setImageResource(icon);
        mIcon.setLayoutParams(regularParams);
        // In tint mode the icon starts in the unselected color. The field was assigned from
        // tabNorColor just above, so it matches the title.
        if (iconSelected == 0){
            mIcon.setColorFilter(ContextCompat.getColor(context, tabUnSelectedColor));
        }
        contentContainer.addView(mIcon);
        //添加标题文字
        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        LinearLayout.LayoutParams paramsTitle =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTitle.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTvTitle.setTextSize(10);
        // The title always starts unselected; setSelected or setTabPosition(0) switches it.
        mTvTitle.setTextColor(ContextCompat.getColor(context, tabNorColor));
        mTvTitle.setLayoutParams(paramsTitle);
        contentContainer.addView(mTvTitle);
        //设置整个布局
        addView(contentContainer);
        // 添加 未已读消息数
        int bombSize = dip2px(context, 20);//小灰标大小
        int paddingH = dip2px(context, 5);
        mTvUnreadCount = new TextView(context);
        mTvUnreadCount.setBackgroundResource(R.drawable.bg_msg_bubble);//圆形气泡
        mTvUnreadCount.setMinWidth(bombSize);
        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setPadding(paddingH, 0, paddingH, 0);
        mTvUnreadCount.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                bombSize);
        // With centered gravity, the 17dp left margin shifts the bubble right and the 14dp bottom
        // margin shifts it up, toward the icon's upper right.
        msgParams.gravity = Gravity.CENTER;
        msgParams.leftMargin = dip2px(context, 17);
        msgParams.bottomMargin = dip2px(context, 14);
        mTvUnreadCount.setLayoutParams(msgParams);
        //设置初始化属性
        mTvUnreadCount.setVisibility(GONE);
        addView(mTvUnreadCount);
    }

    @Override
    public void setSelected(boolean selected) {
        // super runs first so the view's selected state updates before the icon and title are
        // restyled.
        super.setSelected(selected);
        if (selected) {
            // In image-swap mode no color filter is ever set, so both drawables show their own
            // colors.
            if (iconSelected != 0) { // 如果设置了选中状态下的图片
                mIcon.setImageResource(iconSelected);
            } else {
                mIcon.setColorFilter(ContextCompat.getColor(mContext, this.tabSelectedColor));
            }
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, this.tabSelectedColor));
        } else {
            if (iconSelected != 0) { // 如果设置了选中状态下的图片
                mIcon.setImageResource(iconNormal);
            } else {
                mIcon.setColorFilter(ContextCompat.getColor(mContext, this.tabUnSelectedColor));
            }
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, this.tabUnSelectedColor));
        }
    }

    /**
     * Position 0 selects the tab on assignment. Other positions do not deselect it.
     */
    public void setTabPosition(int position) {
        mTabPosition = position;
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    /**
     * Counts of 0 or less hide the bubble and store "0". Above 99 it shows "99+", e.g. 150
     * displays as "99+".
     */
    public void setUnreadCount(int unread) {
        if (unread <= 0) {
            mTvUnreadCount.setText(String.valueOf(0));
            mTvUnreadCount.setVisibility(View.GONE);
        } else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            if (unread > 99) {
                mTvUnreadCount.setText("99+");
            } else {
                mTvUnreadCount.setText(String.valueOf(unread));
            }
        }
    }

    /**
     * Reverses setUnreadCount: empty text gives 0, "99+" gives 99 (so 150 reads back as 99), and
     * text that fails to parse gives 0.
     */
    public int getUnreadCount() {
        if (TextUtils.isEmpty(mTvUnreadCount.getText())) {
            return 0;
        }
        if (mTvUnreadCount.getText().toString().equals("99+")) {
            return 99;
        }
        int result;
        try {
            result = Integer.valueOf(mTvUnreadCount.getText().toString());
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * The cast truncates, e.g. 5dp at density 2.625 is 13.125 and becomes 13 px.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
