/*
 * Hosts the listening-practice screen. It reads a banner list and a subject id from the launching
 * intent, starts one fetch on the activity-scoped ListenPracticeVM, and builds three
 * EnglishListFragment tabs that observe that same ViewModel. subjectId has to be read before
 * initFragment runs, because each fragment copies it into its arguments. The banner is shown only
 * when the intent supplied entries.
 */
package com.obtador.module_home.ui.listener_practice;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.widget.banner.BannerAdapter;
import com.obtador.lib_common.widget.banner.BannerIndicator;
import com.obtador.module_home.R;
import com.obtador.module_home.databinding.ActivityListenPracticeBinding;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.base.BaseActivity;

import java.util.ArrayList;

public class ListenPracticeActivity extends BaseActivity<ActivityListenPracticeBinding> {

    private ListenPracticeVM vm;
    /**
     * Order must match the tab titles passed to setViewPager: over-year, special, simulation.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<BannerBean> bannerBeans;
    private int subjectId;

    @Override
    public int layoutId() {
        return R.layout.activity_listen_practice;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(ListenPracticeVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        bannerBeans = getIntent().getParcelableArrayListExtra("banner");
        // Defaults to 0 when the extra is absent.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // Results are posted to the ViewModel's LiveData, which the fragments observe, so the
        // fetch can finish before or after the tabs exist.
        vm.fetchList();
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("听力练习");
        setBanner();
        initFragment();
        binding.tabLayout.setViewPager(binding.viewpage, false, new String[]{"历年真题", "专项训练", "模拟练习"}, getSupportFragmentManager(), fragments);

    }


    private void initFragment() {
        fragments.add(EnglishListFragment.instance(EnglishListFragment.TYPE_OVER_YEAR, subjectId));
        fragments.add(EnglishListFragment.instance(EnglishListFragment.TYPE_SPECIAL_EXER, subjectId));
        fragments.add(EnglishListFragment.instance(EnglishListFragment.TYPE_SIMULATION_EXER, subjectId));

    }

    private void setBanner() {
        // A missing or empty list hides the banner instead of creating it with no pages.
        if (bannerBeans != null && bannerBeans.size() > 0) {
                binding.banner.setVisibility(View.VISIBLE);
                BannerIndicator bannerIndicator = new BannerIndicator(this);
                bannerIndicator.setIndicatorDrawable(R.drawable.banner_scroll_normal, R.drawable.banner_scroll_select);
                // 4dp converted to pixels for the current screen density.
                bannerIndicator.setIndicatorGap(ScreenUtils.dip2px(4));

                binding.banner
                        //设置banner可以自动滚动（传true），或者手动滚动（传false）
                        .setAutoPlay(true)
                        //可以循环滚动（传true），或者不能循环滚动（传false）
                        .setCanLoop(true)
                        //设置指示器的位置
                        .setIndicatorGravity(4)
                        //自定义指示器
                        .setIndicatorView(bannerIndicator)
                        //设置自动轮播的时间间隔
                        .setInterval(3000)
                        //设置轮播图圆角度数
                        .setRoundCorner(ScreenUtils.dip2px(10))
                        //设置Banner适配器
                        .setAdapter(new BannerAdapter())
                        //点击图片位置事件
                        .setOnPageClickListener(position -> {
                            // position indexes bannerBeans, the same list passed to create, so the
                            // clicked page maps to its entry.
                            BannerBean bb = bannerBeans.get(position);
                            // Passes the entry's jump data and url to JumpHelper, with this
                            // activity as context.
                            new JumpHelper().functionJump(this, bb.getJump_data(), bb.getUrl());
                        })
                        .create(bannerBeans);

        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

}
