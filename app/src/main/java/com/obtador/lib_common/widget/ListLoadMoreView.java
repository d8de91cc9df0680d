package com.obtador.lib_common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.obtador.lib_common.R;

/**
 * The row at the end of a paged list: a spinner while the next page loads, a retry text when it
 * failed, "no more" at the end (layout view_list_load_more).
 */
public class ListLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_list_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
