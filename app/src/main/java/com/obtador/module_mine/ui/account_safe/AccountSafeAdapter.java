/*
 * Binds MenuItemModel rows into one shared row layout and also acts as the divider provider for
 * the list in AccountSafeActivity. convert sets the title, content, arrow, colors and an optional
 * avatar loaded with Glide. The divider callbacks use the from mode given at construction to pick
 * a size and side margins for each row position. They assume the row order that
 * AccountSafeActivity builds.
 */
package com.obtador.module_mine.ui.account_safe;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.MenuItemModel;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.module_mine.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class AccountSafeAdapter extends BaseQuickAdapter<MenuItemModel, BaseViewHolder> implements FlexibleDividerDecoration.SizeProvider, HorizontalDividerItemDecoration.MarginProvider, FlexibleDividerDecoration.ColorProvider {
    /**
     * 0 or 1 as passed in by AccountSafeActivity; any other value gets no dividers at all.
     */
    private final int from;

    public AccountSafeAdapter(List<MenuItemModel> data, int from) {
        super(R.layout.item_menu_default_no_icon, data);
        this.from = from;
    }


    @Override
    protected void convert(BaseViewHolder helper, MenuItemModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // In this adapter's setGone the boolean means visible, so the arrow shows only when
        // isArrow() is true. The avatar calls below work the same way.
        helper.setGone(R.id.iv_arrow, item.isArrow());
        // A color of 0 means none was given, so the layout's own color is left in place.
        if (item.getContentColor() != 0) {
            helper.setTextColor(R.id.tv_content, App.getSafeColor(item.getContentColor()));
        }

        helper.setVisible(R.id.tv_new_version, item.isShowNewVersion());

        if (item.getTitleColor() != 0) {
            helper.setTextColor(R.id.title, App.getSafeColor(item.getTitleColor()));
        }

        // Only rows with a head URL, here the 头像 row, show the avatar image; a failed load falls
        // back to photo_default.
        if (!TextUtils.isEmpty(item.getHeadUrl())) {
            helper.setGone(R.id.civ_head, true);
            Glide.with(App.getApp())
                    .load(CommonUtils.getImageUrl(item.getHeadUrl()))
                    .error(R.drawable.photo_default)
                    .into((ImageView) helper.getView(R.id.civ_head));
        } else {
            helper.setGone(R.id.civ_head,false);
        }

    }

    @Override
    public int dividerColor(int position, RecyclerView parent) {
        // Every divider is transparent, so dividers only add spacing over the list background.
        return App.getSafeColor(android.R.color.transparent);
    }

    //分组之间留12dp间隔，组内为0.5dp分割线
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // For from 0 the rows are the account header, 注册方式, 注册时间 and the privacy header. Position
        // 2 therefore gets the 12dp gap between the account and privacy groups.
        if (from == 0) {
            if (position == 0) {
                return ScreenUtils.dip2px(0.5f);
            }
            if (position == 1) {
                return ScreenUtils.dip2px(0.5f);
            }
            if (position == 2) {
                return ScreenUtils.dip2px(12f);
            }
            if (position == 3) {
                return ScreenUtils.dip2px(0.5f);
            }
        } else if (from == 1) {
            // For from 1 the four personal rows come first, so the 12dp gaps fall after 学习目标 at
            // position 3 and after 注册时间 at position 6.
            if (position == 0) {
                return ScreenUtils.dip2px(0.5f);
            }
            if (position == 1) {
                return ScreenUtils.dip2px(0.5f);
            }
            if (position == 2) {
                return ScreenUtils.dip2px(0.5f);
            }
            if (position == 3) {
                return ScreenUtils.dip2px(12f);
            }
            if (position == 4) {
                return ScreenUtils.dip2px(0.5f);
            }
            if (position == 5) {
                return ScreenUtils.dip2px(0.5f);
            }
            if (position == 6) {
                return ScreenUtils.dip2px(12f);
            }
            if (position == 7) {
                return ScreenUtils.dip2px(0.5f);
            }
        }
        // Positions beyond the table, such as a trailing binding row, get a size of 0 and so no
        // divider.
        return 0;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // The 0.5dp rows get 16dp insets. The 12dp gap rows (position 2 for from 0; positions 3
        // and 6 for from 1) are left at 0 so the gaps span the full width.
        if (from == 0) {
            if (position == 0) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 1) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 3) {
                return ScreenUtils.dip2px(16f);
            }
        } else if (from == 1) {
            if (position == 0) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 1) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 2) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 4) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 5) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 7) {
                return ScreenUtils.dip2px(16f);
            }
        }

        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        // Matches dividerLeftMargin position by position, so each thin line is inset equally on
        // both sides.
        if (from == 0) {
            if (position == 0) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 1) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 3) {
                return ScreenUtils.dip2px(16f);
            }
        } else if (from == 1) {
            if (position == 0) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 1) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 2) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 4) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 5) {
                return ScreenUtils.dip2px(16f);
            }
            if (position == 7) {
                return ScreenUtils.dip2px(16f);
            }
        }
        return 0;
    }
}
