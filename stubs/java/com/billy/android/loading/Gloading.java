/* Stand-in for Gloading (com.billy.android.loading, library not served): wrap() puts the target view into a FrameLayout in its parent's place
 * (or just into the FrameLayout when it has no parent yet) and lays the adapter's view for each status over it. The adapter gets back the
 * view it gave last time for the same status as convertView; the content view stays underneath, so a status view that hides itself
 * (as on success) shows the content. */
package com.billy.android.loading;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;

    private static volatile Gloading mDefault;

    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private final Adapter mAdapter;

    private Gloading(Adapter adapter) {
        this.mAdapter = adapter;
    }

    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    public static void initDefault(Adapter adapter) {
        mDefault = new Gloading(adapter);
    }

    public static Gloading getDefault() {
        if (mDefault == null) {
            throw new IllegalStateException("Gloading.initDefault(adapter) has not been called");
        }
        return mDefault;
    }

    /** Wraps the activity's content view (the first child of android.R.id.content). */
    public Holder wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View target = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        FrameLayout wrapper = new FrameLayout(activity);
        if (target != null) {
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            content.removeView(target);
            wrapper.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content.addView(wrapper, lp != null ? lp : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new Holder(mAdapter, activity, wrapper);
    }

    /** Puts the view into a FrameLayout that takes its place (index and layout params) in its parent. */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            wrapper.setLayoutParams(lp);
        }
        ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        int index = parent != null ? parent.indexOfChild(view) : -1;
        if (parent != null) {
            parent.removeView(view);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            if (lp != null) {
                parent.addView(wrapper, index, lp);
            } else {
                parent.addView(wrapper, index);
            }
        }
        return new Holder(mAdapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mWrapper;
        private final SparseArray<View> mStatusViews = new SparseArray<>();
        private Runnable mRetryTask;
        private Object mData;

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.mAdapter = adapter;
            this.mContext = context;
            this.mWrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public Holder withData(Object data) {
            mData = data;
            return this;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        /** Asks the adapter for this status's view, lays it over the content and takes away the other status views. */
        public void showLoadingStatus(int status) {
            View view = mAdapter == null ? null : mAdapter.getView(this, mStatusViews.get(status), status);
            if (view != null) {
                mStatusViews.put(status, view);
            } else {
                mStatusViews.remove(status);
            }
            for (int i = 0; i < mStatusViews.size(); i++) {
                View other = mStatusViews.valueAt(i);
                if (other != view && other.getParent() == mWrapper) {
                    mWrapper.removeView(other);
                }
            }
            if (view != null && view.getParent() != mWrapper) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mWrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        public ViewGroup getWrapper() {
            return mWrapper;
        }

        public Context getContext() {
            return mContext;
        }

        public Runnable getRetryTask() {
            return mRetryTask;
        }

        public Object getData() {
            return mData;
        }
    }
}
