/*
 * Shows a list of service entries fetched from MineRepo and opens a routed page for the tapped
 * one. observeData subscribes to the list, tied to this activity's lifecycle through the
 * autoDispose converter, while handleView builds the adapter. Because the response may arrive
 * before the adapter exists, the update is queued and replayed once handleView calls
 * executeCallback. Each row shows only the entry name, and a tap passes that entry's subject_id as
 * subjectId to the route.
 */
package com.obtador.module_mine.ui.mine_service;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.response.ServiceListBean;
import com.obtador.module_mine.databinding.ActivityMineServiceBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xiaojinzi.component.impl.Router;

import java.util.List;

public class MineServiceActivity extends BaseActivity<ActivityMineServiceBinding> {

    /**
     * Empty; the list comes straight from MineRepo in observeData.
     */
    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(@Nullable Bundle savedInstanceState) {
        MineRepo.instance().fetchServiceList()
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<List<ServiceListBean>>() {
                    @Override
                    public void onNext(List<ServiceListBean> serviceListBeans) {
                        // A null list leaves the adapter untouched, so any rows already shown
                        // stay.
                        if (serviceListBeans == null) {
                            return;
                        }
                        // The adapter is created in handleView; defer until it exists
                        if (adapter == null) {
                            createdCallbackList.add(() -> adapter.setNewData(serviceListBeans));
                        } else {
                            adapter.setNewData(serviceListBeans);
                        }
                    }
                });
    }

    @Override
    public void handleView(@Nullable Bundle savedInstanceState) {
        setActivityTitle("联系客服");
        binding.serviceRv.setLayoutManager(new LinearLayoutManager(this));
        binding.serviceRv.setAdapter(adapter = new BaseQuickAdapter<ServiceListBean, BaseViewHolder>(R.layout.item_mine_service) {
            @Override
            protected void convert(BaseViewHolder helper, ServiceListBean item) {
                helper.setText(R.id.name, item.getName());
            }
        });

        // Called after adapter is assigned above, so a setNewData queued in observeData's callback
        // list sees a non-null adapter.
        executeCallback();

        binding.serviceRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from this activity's adapter field, not the listener parameter;
                // position indexes its current data list, so the tapped entry's subject_id is what
                // the route receives.
                Router.with(MineServiceActivity.this)
                        .hostAndPath("course/kefu/activity")
                        .putInt("subjectId", MineServiceActivity.this.adapter
                                .getData()
                                .get(position)
                                .getSubject_id()).forward();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_mine_service;
    }

    /**
     * Null until handleView runs; observeData checks it to decide between updating now and
     * deferring.
     */
    private BaseQuickAdapter<ServiceListBean, BaseViewHolder> adapter;
}
