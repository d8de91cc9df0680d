/*
 * Shows a looping banner carousel in a ViewPager, with one fragment per entry and an indicator row
 * below. setDatas adds a copy of the last entry in front and a copy of the first entry behind.
 * onPageScrollStateChanged jumps off those copies without animation, so swiping never reaches an
 * end. A Handler runnable turns the page every three seconds; a press pauses it and releasing
 * restarts it. The runnable and onPageSelected share currentItem and count, which setDatas must
 * set first.
 */
package com.obtador.module_home.ui.putonghua;

import android.content.Context;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.PutongHolderBean;
import com.obtador.module_home.databinding.FragmentImageviewBinding;
import com.obtador.module_home.databinding.PuoRecommed;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.base.BaseFragment;
import com.youth.banner.BannerScroller;
import com.youth.banner.view.BannerViewPager;
import com.taltaro.lib_sensors.SensorsSdk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PutoRecommendView extends FrameLayout implements ViewPager.OnPageChangeListener {

    private BannerViewPager viewPager;
    /**
     * Page-turn animation length in milliseconds, given to the BannerScroller that
     * initViewPagerScroll installs.
     */
    private int scrollTime = 800;
    private Handler handler = new Handler();
    private int count;
    private BannerScroller mScroller;
    /**
     * Index into the padded page list; 1 is the first real entry because index 0 holds a copy of
     * the last.
     */
    private int currentItem = 1;
    private long delayTime = 3000;
    private LinearLayout llIndicator;
    private ImageRecommendAdapter adapter;


    public PutoRecommendView(@NonNull Context context) {
        super(context);
        init();
    }

    public PutoRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PutoRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PutoRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        PuoRecommed viewRecommend = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_putonghua_recommend, null, false);
        findRecommendViews(viewRecommend);
        // The binding is inflated without a parent, so its root is attached here as the only
        // child.
        removeAllViews();
        addView(viewRecommend.getRoot());
        // Must run after findRecommendViews, because the scroller is set on viewPager, which is
        // null until then.
        initViewPagerScroll();
        viewPager.addOnPageChangeListener(this);
        //设置缓存的界面数
        viewPager.setOffscreenPageLimit(3);
    }

    public void setDatas(FragmentManager manager, List<PutongHolderBean> holders, boolean isAlreadyPutongVip) {
        if (holders == null || holders.isEmpty())
            return;
        ArrayList<Fragment> fragments = new ArrayList<>();
        count = holders.size();
        // 首尾各多放一页，用于无限循环
        for (int i = 0; i <= count + 1; i++) {
            PutongHolderBean info;
            if (i == 0) {
                info = holders.get(count - 1);
            } else if (i == count + 1) {
                info = holders.get(0);
            } else {
                info = holders.get(i - 1);
            }
            ImageViewFragment fragment = ImageViewFragment.instance(info, isAlreadyPutongVip);
            fragments.add(fragment);
        }
        adapter = new ImageRecommendAdapter(manager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);

        //只有一页时隐藏指示器并禁止滑动
        if (count > 1) {
            llIndicator.setVisibility(VISIBLE);
            viewPager.setScrollable(true);
        } else {
            llIndicator.setVisibility(GONE);
            viewPager.setScrollable(false);
        }
        // The timer restarts even with a single entry; the runnable then does nothing and does not
        // reschedule itself.
        startAutoPlay();
    }

    private void findRecommendViews(PuoRecommed refer) {
        viewPager = refer.recommendViewpage;
        llIndicator = refer.llIndicator;
    }

    /**
     * Rebuilds the indicator from scratch on each call: a wide bar for the selected entry and a
     * small dot for each of the others, count views in all.
     */
    private void buildIndicator(LinearLayout llLayout, int count, int currentItem) {
        llLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            if (i == currentItem) {
                llLayout.addView(buildView1());
            } else {
                llLayout.addView(buildView2());
            }
        }
    }

    /**
     * 获取真实位置
     */
    public int getRealPosition(int position) {
        int realPosition = (position - 1) % count;
        if (realPosition < 0)
            realPosition += count;
        return realPosition;
    }

    private View buildView1() {
        View view = new View(getContext());
        // The selected entry gets a 15 by 3 dp themed bar; the unselected view below is a 3 by 3
        // dp grey dot, and each has a 6 dp gap on its left.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(15), ScreenUtils.dip2px(3));
        layoutParams.leftMargin = ScreenUtils.dip2px(6);
        view.setLayoutParams(layoutParams);
        view.setBackground(App.getSafeDrawable(R.drawable.shape_solid_theme));
        return view;
    }

    private View buildView2() {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(3), ScreenUtils.dip2px(3));
        layoutParams.leftMargin = ScreenUtils.dip2px(6);
        view.setLayoutParams(layoutParams);
        view.setBackground(App.getSafeDrawable(R.drawable.shape_solid_grey));
        return view;
    }

    // 通过反射替换ViewPager的Scroller以控制翻页时长
    private void initViewPagerScroll() {
        try {
            // Replaces ViewPager's private mScroller field so page turns take scrollTime
            // milliseconds. If the field can't be found or set, the error is logged and the
            // default duration stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            this.mScroller = new BannerScroller(viewPager.getContext());
            this.mScroller.setDuration(this.scrollTime);
            mScroller.set(viewPager, this.mScroller);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With one entry or none, the runnable ends without rescheduling, so auto-play stops.
            if (count > 1) {
                // Steps through 1 to count + 1 and wraps to 1. With three entries the index goes
                // 1, 2, 3, then 4, the copy of the first entry; the next run gives 4 % 4 + 1 = 1.
                currentItem = currentItem % (count + 1) + 1;
                Timber.d("当前的位置Runnable：%s", currentItem);
                // Index 1 shows the same image as the copy at count + 1, so the pager jumps there
                // without animation. The task is then posted again at once, so the next run
                // animates straight on to 2.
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

    /**
     * 选中页变化时刷新指示器
     */
    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        // Position 0 lights the last indicator and position count + 1 lights the first, matching
        // the entries their copies show.
        buildIndicator(llIndicator, count, (currentItem - 1 + count) % count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // State 0 is idle and 1 is dragging. When a copy page settles, or the user starts
            // dragging on one, the pager jumps without animation to the real page with the same
            // image: count or 1.
            case 0:
                if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case 1:
                if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is always passed on to the superclass, so the pager still scrolls while
        // auto-play is paused.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoPlay();
                break;
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoPlay() {
        // Removing any pending task first keeps at most one in the queue, so repeated calls don't
        // speed up the cycle.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    public void clear() {
        // Drops every pending callback and message on this handler, the task included, so
        // auto-play stays off until startAutoPlay is called again.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /**
     * One banner page. Its entry and the VIP flag travel in the arguments Bundle, so the fragment
     * can be rebuilt from them; the entry must be Serializable.
     */
    public static class ImageViewFragment extends BaseFragment<FragmentImageviewBinding> {

        private PutongHolderBean image;
        private boolean isAlreadyPutongVip;

        public static ImageViewFragment instance(PutongHolderBean image, boolean isAlreadyPutongVip) {
            ImageViewFragment fragment = new ImageViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", image);
            bundle.putBoolean("isAlreadyPutongVip", isAlreadyPutongVip);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int layoutId() {
            return R.layout.fragment_imageview;
        }

        @Override
        public void bindViewModel() {
            if (getArguments() != null) {
                image = (PutongHolderBean) getArguments().getSerializable("bean");
                isAlreadyPutongVip = getArguments().getBoolean("isAlreadyPutongVip");
            }
        }

        @Override
        public void handleView(Bundle savedInstanceState) {
            Glide.with(getContext())
                    .load(CommonUtils.getImageUrl(image.getCover_url()))
                    .into(binding.ivImage);
            binding.llRecommend.setOnClickListener(v -> {
                // A member who taps a banner that is not a VIP banner only gets a notice that no
                // purchase is needed; any other tap is tracked and then opens the banner's jump
                // target.
                if (isAlreadyPutongVip && !image.isVipBanner()) {
                    T.show("您已是会员，无需额外购买");
                } else {
                    trackBannerClick(image.getId());
                    new JumpHelper().functionJump(getContext(), image.getJump_data(), image.getUrl());
                }
            });
        }

        private void trackBannerClick(int id) {
            // Sends a "banner" event with the current timestamp, the banner id and point_type 2.
            SensorsSdk.track("banner", new MapBuilder<String, Object>()
                    .put("create_time", TimeUtils.getTimestamp())
                    .put("point_id", id)
                    .put("point_type", 2)
                    .get());
        }

        @Override
        public void observeData(Bundle savedInstanceState) {
        }

    }

    public static class ImageRecommendAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;

        public ImageRecommendAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            // Only the fragment of the visible page is resumed; the others stay at most started.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt rather than reused.
            return POSITION_NONE;
        }
    }

}
