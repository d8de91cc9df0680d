/*
 * Home recommendation tab. The view model fetches one MainRecommendBean: its banner and function
 * lists fill a header view, and its topics are flattened into section rows for
 * MainRecommendAdapter. A Gloading holder wraps the refresh layout and switches between loading,
 * failed and success states as results arrive. Data can arrive before handleView creates the
 * adapter, so such updates are queued in createdCallbackList, and handleView calls executeCallback
 * after setup. Clicks on banners, functions and course rows go through JumpHelper or the router
 * and send tracking events told apart by point_type.
 */
package com.obtador.module_home.ui.main_recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.service.RecyclerViewScroll;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.banner.BannerAdapter;
import com.obtador.lib_common.widget.banner.BannerIndicator;
import com.obtador.module_home.R;
import com.obtador.module_home.data.model.MainRecommendModel;
import com.obtador.module_home.data.response.FunctionBean;
import com.obtador.module_home.data.response.ListBean;
import com.obtador.module_home.data.response.MainRecommendBean;
import com.obtador.module_home.data.response.TopicBean;
import com.obtador.module_home.databinding.FragmentMainRecommendBinding;
import com.obtador.module_home.databinding.MainRecommHead;
import com.obtador.module_home.ui.home.MainHomeFragment;
import com.billy.android.loading.Gloading;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xiaojinzi.component.impl.Router;
import com.zhpan.bannerview.BannerViewPager;
import com.taltaro.lib_sensors.SensorsSdk;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendFragment extends BaseFragment<FragmentMainRecommendBinding> {

    private MainRecommendVM vm;
    private Gloading.Holder holder;
    private MainRecommendAdapter adapter;
    private List<MainRecommendModel> items;
    private OnItemClickListener rvFunctionClick;
    private MainRecommHead head;
    private BannerViewPager bannerViewPager;
    /**
     * True from a pull-to-refresh until the next result arrives; while it is set, scroll-state
     * changes are not forwarded to scroll.
     */
    private boolean isOnRefreshing = false;
    /**
     * Optional receiver of scroll-state changes, set only through the one-argument constructor;
     * when it is null, scroll events are dropped.
     */
    private RecyclerViewScroll scroll;

    public static MainRecommendFragment instance(RecyclerViewScroll scroll) {
        return new MainRecommendFragment(scroll);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_main_recommend;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(MainRecommendVM.class);
    }

    @Override
    protected View buildRootView() {
        // Wraps the refresh layout so the holder can swap loading and failure views over it; the
        // wrapper, not binding.srl, becomes the root view.
        holder = MainHomeFragment.gloading.wrap(binding.srl).withData(5);
        holder.showLoading();
        return holder.getWrapper();
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        vm.data.observe(this, new Observer<MainRecommendBean>() {
            @Override
            public void onChanged(MainRecommendBean recommendBean) {
                // Success and failure both end the refresh and clear the flag, so scroll
                // forwarding resumes after a failed refresh too.
                binding.srl.finishRefresh();
                isOnRefreshing = false;
                // The view model posts null on error, and null shows the failure state.
                if (recommendBean == null) {
                    holder.showLoadFailed();
                } else {
                    holder.showLoadSuccess();
                    // Before handleView the header and adapter don't exist yet, so the header
                    // update is deferred until after they are built.
                    if (adapter == null) {
                        createdCallbackList.add(() -> setHeadData(recommendBean.getBanner(), recommendBean.getFunction()));
                    } else {
                        setHeadData(recommendBean.getBanner(), recommendBean.getFunction());
                    }
                    // setRecommends does its own deferral check, so it is called here in both
                    // cases.
                    setRecommends(recommendBean.getTopic());
                }
            }
        });
        vm.fetchData();
    }

    private void setRecommends(List<TopicBean> topic) {
        // An empty or missing topic list leaves the current rows unchanged, including after a
        // refresh.
        if (topic == null || topic.isEmpty()) return;
        items = new ArrayList<>();
        for (TopicBean bean : topic) {
            // Topics with no courses are dropped entirely, header included.
            if (bean.getList() == null || bean.getList().isEmpty()) continue;
            // Flattening example: topic A with 2 courses and topic B with 1 give [head A, A1, A2,
            // head B, B1], and click positions index this list.
            items.add(new MainRecommendModel(true, bean.getFirst()));
            for (ListBean listbean : bean.getList()) {
                // Each course row keeps its topic's id so a click can report it through trackShop.
                listbean.setFirstId(bean.getFirst().getId());
                items.add(new MainRecommendModel(listbean));
            }
        }
        if (adapter == null) {
            // The lambda reads the field when it runs, so if setRecommends runs again before the
            // callbacks execute, the newest list is shown.
            createdCallbackList.add(() -> adapter.setNewData(items));
        } else {
            adapter.setNewData(items);
        }
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        adapter = new MainRecommendAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        adapter.setHeaderView(buildHeadView());

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Section headers are ignored; a course row sends its topic id and opens the course
            // detail screen.
            if (!items.get(position).isHeader) {
                trackShop(items.get(position).t.getFirstId());
                Router.withApi(RouterApi.class).skipCourseDetailActivity(getContext(), items.get(position).t.getCourse_id(), null);
            }
        });
        // Runs the updates that observeData queued if data arrived before the adapter existed.
        executeCallback();

        // A refresh re-fetches everything, and the result comes back through the same observer.
        binding.srl.setOnRefreshListener(refresh -> {
            isOnRefreshing = true;
            vm.fetchData();
        });

        // Scroll state is forwarded only when a scroll receiver was given and no refresh is
        // running.
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (scroll != null) {
                    if (!isOnRefreshing) {
                        scroll.onScroll(newState);
                    }
                }
            }
        });
    }

    private View buildHeadView() {
        head = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_main_recommend_head, binding.rvList, false);
        // Kept in a field so setHeadData can remove and re-add this same listener on rvFunction.
        rvFunctionClick = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickFunction(position);
            }
        };
        head.rvFunction.addOnItemTouchListener(rvFunctionClick);
        // rvFunction2, the horizontal scroller for seven or more entries, gets its own listener;
        // both listeners map the tapped position into the function list.
        head.rvFunction2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickFunction(position);
            }
        });
        BannerIndicator indicator = new BannerIndicator(getContext());
        indicator.setIndicatorDrawable(R.drawable.banner_scroll_normal, R.drawable.banner_scroll_select);
        indicator.setIndicatorGap(ScreenUtils.dip2px(4));
        // Auto-playing, looping banner with rounded corners; a page click is resolved against the
        // current LiveData value, not a list captured here.
        bannerViewPager = (BannerViewPager) head.bannerView.setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorGravity(4)
                .setIndicatorView(indicator)
                .setInterval(3000)
                .setRoundCorner(ScreenUtils.dip2px(10))
                .setAdapter(new BannerAdapter())
                .setOnPageClickListener(position -> {
                    MainRecommendBean bean = vm.data.getValue();
                    if (bean == null) return;
                    // The banner at the clicked position opens through JumpHelper with its jump
                    // data and URL, and the click is then tracked.
                    ListUtil.checkInList(bean.getBanner(), position, banner -> {
                        new JumpHelper().functionJump(getContext(), banner.getJump_data(), banner.getUrl());
                        trackBannerClick(banner);
                    });
                });
        return head.getRoot();
    }

    private void trackBannerClick(BannerBean banner) {
        // point_type 1 marks banner clicks; every tracking call in this class reuses the "banner"
        // event name and tells sources apart by point_type.
        SensorsSdk.track("banner", new MapBuilder<String, Object>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", banner.getId())
                .put("point_type", 1)
                .get());
    }

    /**
     * point_type 4 marks course-row clicks and reports the topic id, not the course id.
     */
    private void trackShop(int first_id) {
        SensorsSdk.track("banner", new MapBuilder<String, Object>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", first_id)
                .put("point_type", 4)
                .get());
    }


    /**
     * Shared by both function lists; the position indexes the function list of the latest fetched
     * data.
     */
    private void clickFunction(int position) {
        MainRecommendBean bean = vm.data.getValue();
        if (bean == null) return;
        ListUtil.checkInList(bean.getFunction(), position, f -> {
            new JumpHelper().functionJump(getContext(), f.getJump_data(), f.getLink());
            trackMenuClick(f);
        });
    }

    private void trackMenuClick(FunctionBean f) {
        SensorsSdk.track("banner", new MapBuilder<String, Object>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", f.getId())
                .put("point_type", 3)
                .get());
    }

    /**
     * Builds the header: the banner is hidden when empty, and the function area picks an adapter
     * and a layout by entry count. It runs again on each refresh and returns early if the header
     * has not been inflated.
     */
    private void setHeadData(List<BannerBean> banner, List<FunctionBean> function) {
        if (head == null) return;
        if (banner == null || banner.isEmpty()) {
            head.bannerView.setVisibility(View.GONE);
        } else {
            head.bannerView.setVisibility(View.VISIBLE);
            if (bannerViewPager != null)
                bannerViewPager.create(banner);
        }
        // With no functions, all three function views are hidden.
        if (function == null || function.isEmpty()) {
            head.rvFunction2.setVisibility(View.GONE);
            head.rvBar.setVisibility(View.GONE);
            head.rvFunction.setVisibility(View.GONE);
            return;
        }
        // Resets to the grid view before the size switch; only the default branch brings back the
        // horizontal scroller and its bar.
        head.rvFunction2.setVisibility(View.GONE);
        head.rvBar.setVisibility(View.GONE);
        head.rvFunction.setVisibility(View.VISIBLE);
        // Removing first keeps the listener registered only once, since this runs on every refresh
        // and buildHeadView has already added it.
        head.rvFunction.removeOnItemTouchListener(rvFunctionClick);
        head.rvFunction.addOnItemTouchListener(rvFunctionClick);
        // Layout by count: 1 gives one column, 2 and 4 give two columns, 3 and 6 give three
        // fixed-width columns, and 5 gives a single card; e.g. 4 entries form a 2x2 grid.
        switch (function.size()) {
            case 1:
                head.rvFunction.setLayoutManager(new LinearLayoutManager(getContext()));
                head.rvFunction.setAdapter(new FunctionAdapter1(function));
                break;
            case 2:
                head.rvFunction.setAdapter(new FunctionAdapter1(function));
                head.rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            case 3:
                head.rvFunction.setAdapter(new FunctionAdapter3(function));
                head.rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 3));
                break;
            case 4:
                head.rvFunction.setAdapter(new FunctionAdapter1(function));
                head.rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            case 5:
                // The five-entry card is a single row that handles its own slot clicks, so the
                // position-based listener would report position 0 for any tap; it is removed here.
                head.rvFunction.removeOnItemTouchListener(rvFunctionClick);
                List<Function5Model> items = new ArrayList<>();
                items.add(new Function5Model(function));
                head.rvFunction.setAdapter(new FunctionAdapter5(items));
                head.rvFunction.setLayoutManager(new LinearLayoutManager(getContext()));
                break;
            case 6:
                head.rvFunction.setAdapter(new FunctionAdapter3(function));
                head.rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 3));
                break;
            // Seven or more entries, since zero returned earlier: a two-row horizontal grid, with
            // a bar bound to its scrolling.
            default:
                head.rvFunction.setVisibility(View.GONE);
                head.rvFunction2.setVisibility(View.VISIBLE);
                head.rvBar.setVisibility(View.VISIBLE);
                head.rvFunction2.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
                head.rvFunction2.setAdapter(new FunctionAdapter3(function));
                head.rvBar.bindRecyclerView(head.rvFunction2);

        }
    }

    /**
     * Used by instance so the host receives scroll-state changes.
     */
    public MainRecommendFragment(RecyclerViewScroll scroll) {
        this.scroll = scroll;
    }

    /**
     * Lets the system recreate the fragment without arguments; scroll forwarding is then off.
     */
    public MainRecommendFragment() {
    }
}
