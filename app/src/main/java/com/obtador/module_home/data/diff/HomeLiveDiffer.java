/*
 * Tells the list diff how to match plain string rows. Identity and content are both whole-string
 * equality, so an edited string shows up as one removal plus one insertion.
 */
package com.obtador.module_home.data.diff;

import android.text.TextUtils;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;

import java.util.List;

public class HomeLiveDiffer extends BaseQuickDiffCallback<String> {
    public HomeLiveDiffer(List<String> oldList) {
        super(oldList);
    }

    @Override
    protected boolean areItemsTheSame(String oldItem, String newItem) {
        // TextUtils.equals treats two nulls as equal, and a null and a non-null as different.
        return TextUtils.equals(oldItem , newItem);
    }

    @Override
    protected boolean areContentsTheSame(String oldItem, String newItem) {
        return TextUtils.equals(oldItem , newItem);
    }
}
