/*
 * Adapter for a two-level expandable list. Header rows (EnglishListLevel1) show a title and an
 * arrow and expand or collapse their children on tap. Article rows (EnglishArticleBean) show a
 * name and get the theme color and a playing icon when their playing flag is set. The caller
 * supplies the layout for each level, and articles that are not playing are tinted differently
 * depending on whether the list holds any headers.
 */
package com.obtador.module_home.ui.new_listen_detail;

import com.obtador.lib_common.App;
import com.obtador.module_home.R;
import com.obtador.module_home.data.model.EnglishListLevel1;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DialogListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL1 = 1;
    public static final int TYPE_LEVEL2 = 2;
    /**
     * Set to true the first time a header row is bound and never reset, so it caches a positive
     * answer from containsLevel1.
     */
    private boolean hasLevel1;//是否有第一等级选项

    public DialogListAdapter(int layout_level1, int layout_level2) {
        // Starts with no data; items arrive later through setNewData.
        super(null);
        addItemType(TYPE_LEVEL1, layout_level1);
        addItemType(TYPE_LEVEL2, layout_level2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL1:
                hasLevel1 = true;
                EnglishListLevel1 level1 = (EnglishListLevel1) item;
                helper.setText(R.id.tv_title, level1.getContent());
                if (level1.isExpanded()) {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_up);
                } else {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_down);
                }
                helper.itemView.setOnClickListener(v -> {
                    // Position is read at click time and not at bind time, because expanding or
                    // collapsing inserts or removes child rows and shifts the rows below.
                    int pos = helper.getAdapterPosition();
                    // The bean's own expanded state decides the action, and the arrow on this
                    // holder is updated right away.
                    if (level1.isExpanded()) {
                        collapse(pos);
                        helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_down);
                    } else {
                        expand(pos);
                        helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_up);
                    }
                });
                break;

            case TYPE_LEVEL2:
                EnglishArticleBean level2 = (EnglishArticleBean) item;

                helper.setText(R.id.tv_title, level2.getName());
                if (level2.isPlaying()) {
                    helper.setTextColor(R.id.tv_title, App.getSafeColor(R.color.textColorTheme));
                    helper.setImageDrawable(R.id.iv_tag, App.getSafeDrawable(R.drawable.ic_radio_playing));
                } else {
                    // Articles that are not playing are grey in a grouped list and use the primary
                    // text color in a flat one. The cached flag is checked first, so the full scan
                    // runs only until a header has been bound.
                    if (hasLevel1 || containsLevel1()) {
                        helper.setTextColor(R.id.tv_title, App.getSafeColor(R.color.textColorGrey2));
                    } else {
                        helper.setTextColor(R.id.tv_title, App.getSafeColor(R.color.textColorPrimary2));
                    }
                    helper.setImageDrawable(R.id.iv_tag, App.getSafeDrawable(R.drawable.icon_video_play_grey));
                }
                break;
            default:
                break;
        }
    }

    private boolean containsLevel1() {
        for (MultiItemEntity entity : getData()) {
            if (entity.getItemType() == TYPE_LEVEL1) {
                return true;
            }
        }
        return false;
    }
}
