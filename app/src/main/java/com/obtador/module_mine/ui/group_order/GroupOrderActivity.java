/*
 * Shows the user's group-buy orders in a pull-to-refresh list. observeData and each pull-down call
 * fetchData, which always requests page 1 and replaces the adapter's whole list, so a refresh
 * reloads the list rather than appending to it. A response can arrive before handleView builds the
 * adapter. In that case onNext queues the update in createdCallbackList, and handleView creates
 * the adapter before it calls executeCallback.
 */
package com.obtador.module_mine.ui.group_order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.databinding.EmptyView;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.response.GroupOrderBean;
import com.obtador.module_mine.databinding.ActivityGroupOrderBinding;
import com.lorbenor.module_common.base.BaseActivity;

public class GroupOrderActivity extends BaseActivity<ActivityGroupOrderBinding> {

    private GroupOrderAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_group_order;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        fetchData();

    }

    public void fetchData() {
        MineRepo.instance().fetchGroupOrderList(1)
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<GroupOrderBean>() {
                    @Override
                    public void onNext(GroupOrderBean groupOrderBean) {
                        // finishRefresh runs first, so the spinner stops even when the body or its
                        // list is null and the list is left unchanged.
                        binding.srl.finishRefresh();
                        if (groupOrderBean != null && groupOrderBean.getList() != null) {
                            if (adapter == null) {
                                // The queued lambda reads the adapter field when it runs, not when
                                // it is queued, so handleView must assign the field first.
                                createdCallbackList.add(() -> adapter.setNewData(groupOrderBean.getList()));
                            } else {
                                adapter.setNewData(groupOrderBean.getList());
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // Without this line, the refresh indicator would keep spinning after a
                        // failed request.
                        binding.srl.finishRefresh();
                    }
                });
    }


    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("我的团购");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // 拼团
        adapter = new GroupOrderAdapter(this);
        // This call must come after the adapter is created, because any update queued by an early
        // fetchData dereferences the adapter field.
        executeCallback();
        binding.rvList.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());
        binding.srl.setOnRefreshListener(refreshLayout -> fetchData());
    }

    private View buildEmptyView() {
        // The view is inflated against rvList with attachToRoot false, so it gets RecyclerView
        // layout params without being attached, and the adapter adds it through setEmptyView.
        EmptyView emptyView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_list_empty_view, binding.rvList, false);
        emptyView.ivCover.setImageResource(R.drawable.pic_default_noorder);
        emptyView.idText.setText("您还没有团购订单哦，快去拼团吧！");
        return emptyView.getRoot();
    }

}
