package com.obtador.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A RecyclerView that reports reaching the end of its list: when a scroll shows the last item,
 * the listener's onLoadMore runs once. The next report waits until notifyDataChange tells it the
 * data changed. isBanLoadMore(true) stops the reports (e.g. when there is no more to load).
 */
public class LoadMoreRecyclerView extends RecyclerView {
    /** notifyDataChange code: the data changed and the list goes back to its first item. */
    private static final int NOTIFY_TO_TOP = 100;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean banLoadMore;
    private boolean loading;

    public LoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * true stops the end-of-list reports until false is passed again.
     */
    public void isBanLoadMore(boolean ban) {
        this.banLoadMore = ban;
    }

    /**
     * Refreshes the list and allows the next end-of-list report.
     */
    public void notifyDataChange() {
        loading = false;
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * As notifyDataChange(); with NOTIFY_TO_TOP (100) the list then shows its first item, any
     * other code keeps the scroll position.
     */
    public void notifyDataChange(int code) {
        notifyDataChange();
        if (code == NOTIFY_TO_TOP) {
            scrollToPosition(0);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (loadMoreListener == null || banLoadMore || loading) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (lastVisiblePosition() >= adapter.getItemCount() - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return NO_POSITION;
    }
}
