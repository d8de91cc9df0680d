package com.obtador.module_home.data.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtador.module_home.data.response.EnglishArticleBean;

/**
 * Group heading of the listening list; its articles are added as sub-items.
 */
public class EnglishListLevel1 extends AbstractExpandableItem<EnglishArticleBean> implements MultiItemEntity {

    private String content;

    public EnglishListLevel1(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        // Matches TYPE_LEVEL1 of the list adapters; the articles report 2.
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
