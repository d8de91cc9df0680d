/*
 * Matches column rows across refreshes by id, and counts a matched row as changed only when its
 * name text differs.
 */
package com.obtador.module_home.data.diff;

import android.text.TextUtils;

import com.obtador.lib_common.data.response.ColumnBean;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;

import java.util.List;

public class HomeMenuDiffer extends BaseQuickDiffCallback<ColumnBean> {
    public HomeMenuDiffer(List<ColumnBean> oldList) {
        super(oldList);
    }

    @Override
    public boolean areItemsTheSame(ColumnBean oldItem, ColumnBean newItem) {
        // Calls getters on both items, so the lists given to the diff must hold no null entries.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(ColumnBean oldItem, ColumnBean newItem) {
        // Only the name is compared, so an update that touches other fields alone does not rebind
        // the row.
        return TextUtils.equals(oldItem.getName(), newItem.getName());
    }
}
