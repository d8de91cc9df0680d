/*
 * Renders a two-level expandable list. Level-one rows show a title and an arrow for their expanded
 * state and expand or collapse their children on tap. Level-two rows show an article name and
 * route to a practice detail screen with the article id. The view type comes from each item's
 * getItemType, so type 1 items must be EnglishListLevel1 and type 2 items EnglishArticleBean or
 * the casts in convert fail.
 */
package com.obtador.module_home.adapter;

import com.obtador.module_home.R;
import com.obtador.module_home.data.model.EnglishListLevel1;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xiaojinzi.component.impl.Router;

public class EnglishListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL1 = 1;
    public static final int TYPE_LEVEL2 = 2;

    public EnglishListAdapter() {
        // Starts with no data; items are supplied after construction.
        super(null);
        addItemType(TYPE_LEVEL1, R.layout.item_english_list_level1);
        addItemType(TYPE_LEVEL2, R.layout.item_english_list_level2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = item.getItemType();
        // Any type other than the two constants is skipped, leaving the row's views as they were.
        switch (type) {
            case TYPE_LEVEL1:
                EnglishListLevel1 listLevel1 = (EnglishListLevel1) item;
                helper.setText(R.id.tv_title, listLevel1.getContent());
                if (listLevel1.isExpanded()) {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_up_solid);
                } else {
                    helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_down_solid);
                }

                helper.itemView.setOnClickListener(view -> {
                    // Position is read at click time, not bind time, because expanding or
                    // collapsing earlier groups shifts this row's index.
                    int pos = helper.getAdapterPosition();
                    // The arrow is set by hand here, mirroring the bind-time choice above, so the
                    // icon matches the new state right after the tap.
                    if (listLevel1.isExpanded()) {
                        collapse(pos);
                        helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_down_solid);
                    } else {
                        expand(pos);
                        helper.setImageResource(R.id.iv_arrow, R.drawable.arrow_up_solid);
                    }
                });
                break;
            case TYPE_LEVEL2:
                EnglishArticleBean bean = (EnglishArticleBean) item;
                helper.setText(R.id.tv_title, bean.getName());
                helper.itemView.setOnClickListener(view -> {
                    Router.with(view.getContext())
                            .hostAndPath("home/listen/practice/detail/activity")
                            .putInt("id", bean.getId())
                            .forward();
                });
                break;
        }
    }
}
