/*
 * Section row holding either a header string or an entry that also keeps its section's header
 * text.
 */
package com.obtador.module_home.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SelectTargetItem extends SectionEntity<SelectTargetItemEntity> {
    public SelectTargetItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SelectTargetItem(String header, SelectTargetItemEntity entity) {
        super(entity);
        this.header = header;
    }


}
