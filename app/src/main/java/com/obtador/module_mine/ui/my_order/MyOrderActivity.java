/*
 * Hosts three MyOrderFragment tabs (all, unpaid, activated) over one shared MyOrderVM and owns the
 * pull-to-refresh. Order data is reloaded through the ViewModel on start, on pull, and whenever
 * the app-wide commentCourse or refreshOrderList flags turn true, the latter being posted by
 * MyOrderAdapter after an order is deleted.
 */
package com.obtador.module_mine.ui.my_order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.App;
import com.obtador.module_mine.R;
import com.obtador.module_mine.databinding.ActivityMyOrderBinding;
import com.lorbenor.module_common.base.BaseActivity;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity<ActivityMyOrderBinding> {

    /**
     * Tab indexes; they must match the order the fragments are added in handleView and the title
     * array passed to the tab layout.
     */
    public static final int FRAGMENT_ALL = 0;
    public static final int FRAGMENT_UNPAY = 1;
    public static final int FRAGMENT_ACTIVED = 2;

    @Override
    public void bindViewModel() {
        MyOrderVM myOrderVM = new ViewModelProvider(this).get(MyOrderVM.class);
        binding.setVm(myOrderVM);
    }

    @Override
    public void observeData(@Nullable Bundle savedInstanceState) {
        // The starting tab comes from the launching intent, defaulting to 0, the all-orders tab;
        // handleView applies it with setCurrentTab.
        position = getIntent().getIntExtra("position", 0);
        binding.getVm().fetchData();

        // Any refresh event ends the pull animation, whatever value it carries.
        binding.getVm().refresh.observe(this, state -> binding.refreshLayout.finishRefresh());

        // Only a true value triggers a reload; false updates are ignored.
        App.getAppVM().commentCourse.observe(this, b -> {
            if (b) {
                binding.getVm().fetchData();
            }
        });

        App.getAppVM().refreshOrderList.observe(this, b -> {
            if (b) {
                binding.getVm().fetchData();
            }
        });
    }

    @Override
    public void handleView(@Nullable Bundle savedInstanceState) {
        setActivityTitle("我的订单");
        fragmentList.add(MyOrderFragment.instance(FRAGMENT_ALL));
        fragmentList.add(MyOrderFragment.instance(FRAGMENT_UNPAY));
        fragmentList.add(MyOrderFragment.instance(FRAGMENT_ACTIVED));

        binding.tabLayout.setViewPager(binding.viewPager, new String[]{"全部","未支付", "已激活"}, this, fragmentList);
        binding.tabLayout.setCurrentTab(position);

        binding.refreshLayout.setOnRefreshListener(layout -> binding.getVm().fetchData());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_order;
    }

    private ArrayList<Fragment> fragmentList = new ArrayList<>(3);
    private int position;
}
