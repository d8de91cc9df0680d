/*
 * Hosts the Putonghua page for one subject as a swipe-refresh list backed by PutonghuaAdapter2,
 * with rows supplied by PutonghuaVM2. The subject id is read from arguments and passed to every
 * reload. Reloads run on start, on pull-to-refresh, and when the app-wide refresh, purchase or
 * login signals turn true. Updates that arrive before handleView has created the adapter are
 * queued in createdCallbackList and replayed by executeCallback, and logging out clears the list
 * so the login empty view shows.
 */
package com.obtador.module_home.ui.putonghua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.base.BaseFragment;
import com.obtador.lib_common.databinding.EmptyCourseList;
import com.obtador.module_home.R;
import com.obtador.module_home.databinding.FragmentPutonghua2Binding;
import com.obtador.module_home.ui.home.MainHomeFragment;
import com.billy.android.loading.Gloading;
import com.xiaojinzi.component.impl.Router;

public class PutonghuaFragment2 extends BaseFragment<FragmentPutonghua2Binding> {

    private PutonghuaVM2 vm;
    private PutonghuaAdapter2 adapter;
    private Gloading.Holder holder;
    private int subjectId;

    /**
     * Factory that stores subjectId in the arguments bundle, where observeData reads it back.
     */
    public static PutonghuaFragment2 instance(int subjectId) {
        PutonghuaFragment2 fragment = new PutonghuaFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_putonghua2;
    }

    @Override
    public void bindViewModel() {
        vm = ViewModelProviders.of(this).get(PutonghuaVM2.class);
    }

    @Override
    protected View buildRootView() {
        // Wraps the refresh layout in a Gloading holder that shows loading until the first items
        // emission calls showLoadSuccess.
        holder = MainHomeFragment.getGloading().wrap(binding.srl)
                .withData(1);
        holder.showLoading();
        return holder.getWrapper();
    }

    @Override
    public void observeData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments subjectId stays 0, and that value is passed to every reload.
            subjectId = bundle.getInt("subjectId");
        }
        vm.items.observe(this, data -> {
            if (null == adapter) {
                // The queued lambda reads the adapter field when it runs, after handleView has
                // assigned it.
                createdCallbackList.add(() -> adapter.setNewData(data));

            } else {
                adapter.setNewData(data);
            }
            // Ends the pull-to-refresh animation whether the load succeeded or failed, since the
            // view model posts a list in both cases.
            binding.srl.finishRefresh();
            holder.showLoadSuccess();
        });
        //获取列表数据
        vm.getPageData(subjectId);
        //更新页面
        App.getAppVM().refreshMainPage.observe(this, data -> {
            if (data) {
                vm.getPageData(subjectId);
            }
        });
        //购买课程
        App.getAppVM().buyCourse.observe(this, data -> {
            if (data) {
                vm.getPageData(subjectId);
            }
        });
        App.getAppVM().loginState.observe(this, data -> {
            if (data) {
                vm.getPageData(subjectId);
            } else {
                // Clearing the data lets the adapter's empty view, with its login prompt, replace
                // rows from the previous session.
                if (null == adapter) {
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
        adapter = new PutonghuaAdapter2();
        binding.rvList.setAdapter(adapter);
        // executeCallback runs after the adapter and its empty view exist, so queued setNewData
        // calls land on a ready adapter.
        adapter.setEmptyView(buildEmptyView());
        executeCallback();
        binding.srl.setOnRefreshListener(refreshLayout ->
                vm.getPageData(subjectId)
        );
    }

    /**
     * Empty state shown when the list has no rows, as after a failed load or a logout; its button
     * routes to login.
     */
    private View buildEmptyView() {
        EmptyCourseList emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.view_course_empty, binding.rvList, false);
        emptyBinding.tvTips.setText("登陆后才能进行普通话测试哦");
        emptyBinding.btnGo.setText("立即登录");
        emptyBinding.btnGo.setOnClickListener(v -> Router.with(this).hostAndPath("login/proxy/activity").forward());
        return emptyBinding.getRoot();
    }
}
