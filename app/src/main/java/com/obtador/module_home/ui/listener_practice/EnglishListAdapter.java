/*
 * Renders a two-level list in which heading rows expand to reveal article rows beneath them. Items
 * arrive from the fragment through setNewData, and convert binds each row according to its item
 * type. Heading rows carry their own tap handler, which calls the library's expand or collapse and
 * flips the arrow icon.
 */
package com.obtador.module_home.ui.listener_practice;

import com.obtador.module_home.R;
import com.obtador.module_home.data.model.EnglishListLevel1;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EnglishListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These are the values items report through getItemType, and convert casts by them: an item
     * reporting 1 must be an EnglishListLevel1, and one reporting 2 must be an EnglishArticleBean.
     */
    public static final int TYPE_LEVEL1 = 1;
    public static final int TYPE_LEVEL2 = 2;

    //一级内容的布局
    //二级内容的布局
    public EnglishListAdapter(int layout1, int layout2) {
        // Starts with no data; rows come later through setNewData.
        super(null);
        addItemType(TYPE_LEVEL1, layout1);
        addItemType(TYPE_LEVEL2, layout2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL1:
                EnglishListLevel1 level1 = (EnglishListLevel1) item;
                helper.setText(R.id.tv_title, level1.getContent());
                // Views are recycled, so the arrow is reset from the expansion state on every
                // bind.
                if (level1.isExpanded()) {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_up_solid);
                } else {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_down_solid);
                }

                helper.itemView.setOnClickListener(view -> {
                    // Read at tap time, not bind time, because expanding or collapsing rows above
                    // shifts this row's position.
                    int pos = helper.getAdapterPosition();
                    if (level1.isExpanded()) {
                        collapse(pos);
                        helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_down_solid);
                    } else {
                        expand(pos);
                        helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_up_solid);
                    }
                });
                break;
            case TYPE_LEVEL2:
                EnglishArticleBean level2 = (EnglishArticleBean) item;
                helper.setText(R.id.tv_title, level2.getName());
                break;
        }
    }
}
