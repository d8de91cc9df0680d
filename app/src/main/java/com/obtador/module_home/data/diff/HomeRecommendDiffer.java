/*
 * Matches course rows across refreshes by id, and counts a matched row as changed only when its
 * course name text differs.
 */
package com.obtador.module_home.data.diff;

import android.text.TextUtils;

import com.obtador.module_home.data.response.CourseBean;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;

import java.util.List;

public class HomeRecommendDiffer extends BaseQuickDiffCallback<CourseBean> {
    public HomeRecommendDiffer(List<CourseBean> oldList) {
        super(oldList);
    }

    @Override
    protected boolean areItemsTheSame(CourseBean oldItem, CourseBean newItem) {
        // Calls getId on both items, so neither list may hold a null entry.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    protected boolean areContentsTheSame(CourseBean oldItem, CourseBean newItem) {
        // Other course fields are ignored, so a change to them alone leaves the row as it was
        // drawn.
        return TextUtils.equals(oldItem.getCourse_name() , newItem.getCourse_name());
    }
}
