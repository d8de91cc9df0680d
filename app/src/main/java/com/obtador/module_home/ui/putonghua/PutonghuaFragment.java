/*
 * Shows the Putonghua home list for one subject inside a pull-to-refresh layout that Gloading
 * wraps, and the loading view stays up until the first list arrives. The PutonghuaVM items
 * LiveData feeds PutonghuaAdapter. When data arrives before handleView has created the adapter,
 * the update is queued in createdCallbackList and replayed by executeCallback. Pull-to-refresh,
 * the app-wide refresh and course-purchase signals, and a login all reload the page; a logout
 * clears the list so that the login empty view shows. Scroll-state changes go to an outside
 * RecyclerViewScroll except during a pull refresh.
 */
package com.obtador.module_home.ui.putonghua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.databinding.EmptyCourseList;
import com.obtador.lib_common.service.RecyclerViewScroll;
import com.obtador.module_home.R;
import com.obtador.module_home.databinding.FragmentPutonghuaBinding;
import com.obtador.module_home.ui.home.MainHomeFragment;
import com.billy.android.loading.Gloading;
import com.lorbenor.module_common.base.BaseFragment;
import com.xiaojinzi.component.impl.Router;

public class PutonghuaFragment extends BaseFragment<FragmentPutonghuaBinding> {

    private PutonghuaVM vm;
    private PutonghuaAdapter adapter;
    private int subjectId;
    /**
     * This is true from the start of a pull refresh until the next items emission, and it stops
     * scroll forwarding during that time.
     */
    private boolean isOnRefreshing = false;
    private RecyclerViewScroll scroll;//监听滚动
    private Gloading.Holder holder;

    public PutonghuaFragment() {
    }

    /**
     * The scroll listener can be set only through this constructor; with the no-argument
     * constructor it stays null and no scroll state is forwarded.
     */
    public PutonghuaFragment(RecyclerViewScroll scroll) {
        this.scroll = scroll;
    }

    /**
     * subjectId goes through the arguments bundle and is read back in observeData before the first
     * load.
     */
    public static PutonghuaFragment instance(int subjectId, RecyclerViewScroll recyclerViewScroll) {
        PutonghuaFragment fragment = new PutonghuaFragment(recyclerViewScroll);
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_putonghua;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(PutonghuaFragment.this).get(PutonghuaVM.class);
    }

    @Override
    protected View buildRootView() {
        holder = MainHomeFragment.gloading.wrap(binding.srl)
                .withData(6);
        // The loading state stays until the items observer calls showLoadSuccess.
        holder.showLoading();
        return holder.getWrapper();
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            subjectId = arguments.getInt("subjectId");
        }

        // The adapter may not exist yet when data arrives, so the update is deferred and replayed
        // once handleView has built it.
        vm.items.observe(this, list -> {
            if (adapter == null) {
                createdCallbackList.add(() -> adapter.setNewData(list));
            } else {
                adapter.setNewData(list);
            }
            // Each emission ends any running pull refresh and turns scroll forwarding back on.
            binding.srl.finishRefresh();
            isOnRefreshing = false;
            holder.showLoadSuccess();
        });

        vm.getPageData(subjectId);

        App.getAppVM().refreshMainPage.observe(this, b -> {
            if (b) {
                vm.getPageData(subjectId);
            }
        });

        //购买了课程，刷新页面
        App.getAppVM().buyCourse.observe(this, b -> {
            if (b) {
                vm.getPageData(subjectId);
            }
        });

        // A logout clears the list with null data, which brings up the login empty view built
        // below.
        App.getAppVM().loginState.observe(this, b -> {
            if (b) {
                vm.getPageData(subjectId);
            } else {
                if (adapter == null) {
                    createdCallbackList.add(() -> adapter.setNewData(null));
                } else {
                    adapter.setNewData(null);
                }
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PutonghuaAdapter(getChildFragmentManager());
        binding.rvList.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());

        // This runs any list updates that were queued while the adapter was still null.
        executeCallback();

        binding.srl.setOnRefreshListener(refreshLayout -> {
            isOnRefreshing = true;
            vm.getPageData(subjectId);
        });
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scroll state is forwarded only when a listener was supplied and no pull refresh
                // is running.
                if (scroll != null && !isOnRefreshing) {
                    scroll.onScroll(newState);
                }
            }
        });
    }

    /**
     * Shown when the list has no items, and prompts a login that goes through the login proxy
     * route.
     */
    private View buildEmptyView() {
        EmptyCourseList emptyCourseList = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_course_empty, binding.rvList, false);
        emptyCourseList.tvTips.setText("登陆后才能进行普通话测试哦");
        emptyCourseList.btnGo.setText("立即登录");
        emptyCourseList.btnGo.setOnClickListener(v -> Router.with(PutonghuaFragment.this).hostAndPath("login/proxy/activity").forward());
        return emptyCourseList.getRoot();
    }
}
