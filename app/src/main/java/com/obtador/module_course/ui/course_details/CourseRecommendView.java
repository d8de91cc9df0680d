/*
 * Shows a looping, auto-advancing carousel of recommended products built from fragments in a
 * BannerViewPager, with a row of dots marking the current product. setDatas wraps the list with a
 * copy of the last item in front and a copy of the first at the end, and the page listeners jump
 * without animation from those copies to the matching real pages so swiping appears endless. A
 * Handler-driven task advances one page every delayTime milliseconds; it pauses while a finger is
 * down and resumes when the finger lifts. currentItem is shared by the task, onPageSelected and
 * the scroll-state listener, and it indexes the padded list, not the product list.
 */
package com.obtador.module_course.ui.course_details;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ProductBindBean;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.module_course.R;
import com.obtador.module_course.databinding.CourseDetailRecommend;
import com.youth.banner.BannerScroller;
import com.youth.banner.view.BannerViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CourseRecommendView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private BannerViewPager viewPager;
    private LinearLayout llIndicator;
    private DetailRecommendAdapter adapter;

    /**
     * Duration in milliseconds of each animated page change, applied to the replacement scroller.
     */
    private int scrollTime = 800;
    /**
     * Number of real products, not counting the two wrap-around copies.
     */
    private int count;

    private BannerScroller mScroller;
    /**
     * Created without an explicit Looper, so it posts to the thread that constructs the view.
     */
    private Handler handler = new Handler();
    /**
     * Starts at 1, the first real page, because index 0 holds the copy of the last product.
     */
    private int currentItem = 1;
    private long delayTime = 3000;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Steps through the padded indices: with count 3 the values from 1 are 2, 3, 4, then 4
            // % 4 + 1 gives 1 again. Landing on 1 is done without animation, and the task reposts
            // at once so the next animated move follows straight away; with one product or none it
            // stops rescheduling.
            if (count > 1) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }

        }
    };


    public CourseRecommendView(@NonNull Context context) {
        super(context);
        init();
    }

    public CourseRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CourseRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        CourseDetailRecommend binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.layout_course_detail_recommend, null, false);
        viewPager = binding.recommendViewpage;
        llIndicator = binding.llIndicator;


        // Any existing children are cleared so the inflated layout is this FrameLayout's only
        // child.
        removeAllViews();
        addView(binding.getRoot());

        // The scroller is swapped before the listener and adapter are set, so every later page
        // change uses the custom duration.
        initViewPagerScroll();
        viewPager.addOnPageChangeListener(this);
        // Keeps three pages on each side alive, so neighbouring recommendation fragments are not
        // recreated while looping.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * A null list is ignored. Example with products A, B, C: count is 3 and the pages are C, A, B,
     * C, A, so indices 1 to 3 are the real items and 0 and 4 are the wrap copies.
     */
    public void setDatas(FragmentManager fm, List<ProductBindBean> datas) {
        if (datas == null) {
            return;
        }

        count = datas.size();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i <= count + 1; ++i) {
            ProductBindBean bean;
            if (i == 0) {
                bean = datas.get(count - 1);
            } else if (i == count + 1) {
                bean = datas.get(0);
            } else {
                bean = datas.get(i - 1);
            }
            fragments.add(DetailRecommendFragment.instance(bean));
        }

        adapter = new DetailRecommendAdapter(fm, fragments);
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(currentItem);
        // Swiping is enabled only with more than one product; the auto-play task also does nothing
        // in that case.
        if (count > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }
        startAutoPlay();
    }


    //指示器的小圆点创建
    private void buildIndicator(LinearLayout view, int count, int selTag) {
        view.removeAllViews();
        for (int i = 0; i < count; i++) {
            if (i == selTag) {
                view.addView(buildView1());
            } else {
                view.addView(buildView2());
            }
        }
    }

    /**
     * Selected indicator: 15dp by 3dp with a 6dp left margin.
     */
    private View buildView1() {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(15)
                , ScreenUtils.dip2px(3));
        params.leftMargin = ScreenUtils.dip2px(6);
        view.setLayoutParams(params);
        view.setBackground(App.getSafeDrawable(R.drawable.shape_solid_theme));
        return view;
    }

    /**
     * Unselected indicator: 3dp square with the same 6dp margin.
     */
    private View buildView2() {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(3)
                , ScreenUtils.dip2px(3));
        params.leftMargin = ScreenUtils.dip2px(6);
        view.setLayoutParams(params);
        view.setBackground(App.getSafeDrawable(R.drawable.shape_solid_grey));
        return view;
    }


    /*
     * 修改展示的页面的时间以及动画效果
     * */
    private void initViewPagerScroll() {
        // Reflection replaces ViewPager's private mScroller with a BannerScroller using
        // scrollTime; if the field cannot be reached, the error is logged and the default scroller
        // stays in place.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            this.mScroller = new BannerScroller(viewPager.getContext());
            this.mScroller.setDuration(scrollTime);
            mScroller.set(viewPager, this.mScroller);
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    // 监听uiViewpage左右移动监听器
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        // Maps the padded position to a dot index: with count 3, position 0 gives 2, position 1
        // gives 0 and position 4 gives 0, so each wrap copy lights the same dot as the real item
        // it copies.
        buildIndicator(llIndicator, count, (position - 1 + count) % count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Once a scroll comes to rest on a wrap copy, jumps without animation to the real
                // page with the same content, so the pager does not stay on index 0 or count + 1.
                if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Doing the same jump at the start of a drag lets the user keep swiping past
                // either end.
                if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses auto-play while touched and restarts its full delay on release or cancel; the
        // event is always passed on to the superclass so the pager still receives the swipe.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);//先移除之前的避免消息重复
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    public void clear() {
        // Removes every pending callback and message on the handler, including the auto-play task;
        // startAutoPlay or a touch release schedules it again.
        handler.removeCallbacksAndMessages(null);
    }

}
