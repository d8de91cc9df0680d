/* Stand-in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity (library not served): a row that names its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
