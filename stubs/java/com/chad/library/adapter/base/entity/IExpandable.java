/* Stand-in for BaseRecyclerViewAdapterHelper 2.9's IExpandable (library not served): a row with child rows that the adapter can expand and collapse. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
