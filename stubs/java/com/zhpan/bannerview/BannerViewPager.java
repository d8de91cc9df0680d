/* Stand-in for BannerViewPager (com.zhpan.bannerview, library not served): a FrameLayout holding a ViewPager whose pages are built by the
 * BaseBannerAdapter's layout and holders from the list given to create(). With setCanLoop the pages repeat so the pager can move on past
 * the last one; with setAutoPlay it moves to the next page every interval (Handler.postDelayed) while attached and not touched. Page clicks
 * report the real position in the list; the indicator hears the page count and each selected position. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.indicator.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per item through a plain ViewPager, repeating the list when looping, and advances
 * on a main-thread timer that pauses while the banner is touched or detached. Each page is
 * inflated anew, with no holder reuse, and clicks and the indicator get positions reduced modulo
 * the list size.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    /** Repeats of the list when looping. */
    private static final int LOOP_TIMES = 500;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mData = new ArrayList<>();
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private IIndicator mIndicator;
    private int mIndicatorGravity = 0;
    private boolean mAutoPlay;
    private boolean mCanLoop;
    private int mInterval = 3000;
    private boolean mPlaying;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter == null || mData.size() <= 1) return;
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                mViewPager.setCurrentItem(mCanLoop ? startItem() : 0, false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null && !mData.isEmpty()) {
                    mIndicator.onPageSelected(position % mData.size());
                }
            }
        });
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** 0 centre, 2 start, 4 end; the indicator sits at the bottom. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        placeIndicator();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IIndicator indicator) {
        if (mIndicator instanceof View) {
            removeView((View) mIndicator);
        }
        mIndicator = indicator;
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            placeIndicator();
        }
        return this;
    }

    private void placeIndicator() {
        if (!(mIndicator instanceof View)) return;
        View view = (View) mIndicator;
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        int horizontal = mIndicatorGravity == 2 ? Gravity.START : mIndicatorGravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        int margin = Math.round(10 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(lp);
    }

    public BannerViewPager<T, VH> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    /** Shows these items from the first one. */
    public void create(List<T> data) {
        stopLoop();
        mData.clear();
        if (data != null) mData.addAll(data);
        mViewPager.setAdapter(new Pages());
        mViewPager.setCurrentItem(mCanLoop && mData.size() > 1 ? startItem() : 0, false);
        // Without setIndicatorView this stub shows no indicator, whereas the library adds its own
        // default indicator view.
        if (mIndicator != null) {
            mIndicator.setPageSize(mData.size());
            if (!mData.isEmpty()) mIndicator.onPageSelected(0);
        }
        startLoop();
    }

    private int startItem() {
        return mData.size() * (LOOP_TIMES / 2);
    }

    private void startLoop() {
        if (mAutoPlay && !mPlaying && mData.size() > 1 && isAttachedToWindow()) {
            mPlaying = true;
            mHandler.postDelayed(mNextPage, mInterval);
        }
    }

    private void stopLoop() {
        mPlaying = false;
        mHandler.removeCallbacks(mNextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            if (mData.isEmpty()) return 0;
            return mCanLoop && mData.size() > 1 ? mData.size() * LOOP_TIMES : mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = position % mData.size();
            // The view type is always 0 here, whereas the library asks the adapter's
            // getViewType(position) for it, so adapters with several page layouts get only the
            // first one.
            View itemView = LayoutInflater.from(container.getContext()).inflate(mAdapter.getLayoutId(0), container, false);
            VH holder = mAdapter.createViewHolder(itemView, 0);
            mAdapter.onBind(holder, mData.get(real), real, mData.size());
            itemView.setOnClickListener(v -> {
                if (mOnPageClickListener != null) mOnPageClickListener.onPageClick(real);
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
