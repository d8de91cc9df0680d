/*
 * Shows one subject's home tab: a banner carousel, a grid of menu buttons and a list of all
 * courses, filled from HomeSubVM. The fragment reads subjectId from its arguments, asks the view
 * model for home data, and reacts to three LiveData streams. The load state drives the loading,
 * failed and success wrapper and builds the menu; the banner flag restarts the carousel; and the
 * course list feeds the recommend adapter. The initial load and pull-to-refresh both call
 * getHomeData with the same subjectId. Course data can arrive before handleView builds the
 * adapter, so those updates are queued until setRecommend has created it.
 */
package com.obtador.module_home.ui.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.base.BaseFragment;
import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.glide.GlideImageLoader;
import com.obtador.lib_common.utils.JumpHelper;
import com.obtador.lib_common.widget.SafeGridLayoutManager;
import com.obtador.module_home.R;
import com.obtador.module_home.adapter.HomeMenuAdapter;
import com.obtador.module_home.adapter.HomeRecommendAdapter;
import com.obtador.module_home.data.diff.HomeMenuDiffer;
import com.obtador.module_home.data.response.CourseBean;
import com.obtador.module_home.databinding.FragmentHomeSubBinding;
import com.obtador.module_home.ui.home.MainHomeFragment;
import com.billy.android.loading.Gloading;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页子Fragment
 */
public class HomeSubFragment extends BaseFragment<FragmentHomeSubBinding> {

    private Gloading.Holder holder;
    private int subjectId;// 课程类型Id
    private HomeRecommendAdapter recommendAdapter;
    private HomeMenuAdapter menuAdapter;
    public final static String LISTEN_PRACTICE = "听力练习";// 按钮菜单名称
    public final static String DAILY_ENGLISH = "每日英语";// 按钮菜单名称
    public final static String MEMORY_WORDS = "背单词";

    @Override
    public int layoutId() {
        return R.layout.fragment_home_sub;
    }

    /**
     * Passes subjectId through the arguments bundle so observeData can read it back; a fragment
     * built without this factory keeps subjectId at 0.
     */
    public static Fragment instance(int subjectId) {
        Fragment fragment = new HomeSubFragment();
        Bundle data = new Bundle();
        data.putInt("subjectId", subjectId);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void bindViewModel() {
        HomeSubVM mVM = ViewModelProviders.of(this).get(HomeSubVM.class);
        binding.setVm(mVM);
    }

    @Override
    protected View buildRootView() {
        // Wraps the refresh layout in a Gloading holder and returns the wrapper as the fragment
        // root, so the loading, failed and success views replace the content area; the holder
        // stays in its loading view until the first state arrives.
        holder = MainHomeFragment.getGloading().wrap(binding.srl).withData(1);
        holder.showLoading();
        return holder.getWrapper();
    }

    @Override
    public void observeData() {
        Bundle extras = getArguments();
        if (extras != null) {
            subjectId = extras.getInt("subjectId");
        }
        // State 0 is treated as success and state 3 as failure; any other state leaves the wrapper
        // as it is, but the refresh spinner is stopped for every state.
        binding.getVm().homeDataState.observe(this, state -> {
            if (state.getState() == 0) {
                holder.showLoadSuccess();
                setBtnMenu();
            } else if (state.getState() == 3) {
                holder.showLoadFailed();
            }
            binding.srl.finishRefresh();
        });

        binding.getVm().refreshBanner.observe(this, result -> {
            if (result) {
                setBanner();
            }
        });
        // Observers registered after this call still receive the latest value posted to their
        // LiveData, so registering recommendCourses afterwards loses no result.
        binding.getVm().getHomeData(subjectId);
        binding.getVm().recommendCourses.observe(this, result -> {
            if (result.size() > 0) {
                binding.recommendTitle.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.recommendTitle.getRoot().setVisibility(View.GONE);
            }
            // If course data arrives before handleView has built the adapter, the update is queued
            // in createdCallbackList; setRecommend calls executeCallback() right after creating
            // the adapter.
            if (recommendAdapter == null) {
                createdCallbackList.add(() -> {
                    recommendAdapter.setNewData(result);
                });
            } else {
                recommendAdapter.setNewData(result);
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setRecommend();
        binding.bannerView.setOnBannerListener(position -> {
            // The banner position indexes the view model's bannerBeans, the same list setBanner
            // hands to the carousel as its images.
            BannerBean bannerBean = binding.getVm().bannerBeans.get(position);
            new JumpHelper().functionJump(getContext(), bannerBean.getJump_data(), bannerBean.getUrl());
        });
        binding.srl.setOnRefreshListener(refreshLayout -> {
            binding.getVm().getHomeData(subjectId);
        });
    }

    /**
     * Runs only when the view model flags a changed banner list; an empty list hides the carousel
     * instead of starting it with nothing.
     */
    private void setBanner() {
        List<BannerBean> banners = binding.getVm().bannerBeans;
        if (banners.size() > 0) {
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.setIndicatorGravity(7);
            binding.bannerView.setImages(banners)
                    .setImageLoader(new GlideImageLoader())
                    .setDelayTime(2000)
                    .start();
        } else {
            binding.bannerView.setVisibility(View.GONE);
        }
    }

    private void setRecommend() {
        binding.recommendTitle.tvMainTitle.setText("全部课程");
        binding.rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendAdapter = new HomeRecommendAdapter();
        executeCallback();
        binding.rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Checks for null and for size so that a position outside the current course list is
            // ignored; the detail screen opens on tab 0.
            List<CourseBean> courses = binding.getVm().recommendCourses.getValue();
            if (null != courses) {
                if (courses.size() > position) {
                    Router.with(this)
                            .hostAndPath("course/course/detail/activity")
                            .putInt("courseId", courses.get(position).getId())
                            .putString("courseName", courses.get(position).getCourse_name())
                            .putInt("currentTab", 0)
                            .forward();
                }
            }
        });
    }

    /**
     * The first call creates the grid and the adapter; later calls only push a diff, so the column
     * count chosen here stays fixed even if the menu later grows or shrinks. With three or fewer
     * buttons the grid has 3 columns, otherwise 4; for example, 5 buttons give 4 columns over two
     * rows.
     */
    private void setBtnMenu() {
        RecyclerView.Adapter adapter = binding.rvMenu.getAdapter();
        ArrayList<ColumnBean> menuBeans = binding.getVm().menuBtns;
        if (adapter != null) {
            menuAdapter.setNewDiffData(new HomeMenuDiffer(menuBeans));
        } else {
            if (menuBeans.size() <= 3) {
                binding.rvMenu.setLayoutManager(new SafeGridLayoutManager(getActivity(), 3));
            } else {
                binding.rvMenu.setLayoutManager(new SafeGridLayoutManager(getActivity(), 4));
            }
            menuAdapter = new HomeMenuAdapter(R.layout.item_home_menu);
            binding.rvMenu.setAdapter(menuAdapter);
            menuAdapter.setNewData(menuBeans);
            menuAdapter.setOnItemClickListener((adapter1, view, position) -> {
                // menuBeans is the view model's own menuBtns list, which the view model refills in
                // place, so this listener reads the current entries after later refreshes.
                ColumnBean bean = menuBeans.get(position);
                new JumpHelper().functionJump(getContext(),
                        bean.getJump_data(),
                        bean.getLink(),
                        subjectId,
                        binding.getVm().menuBtns,
                        binding.getVm().bannerBeans
                );
            });
        }
    }
}
