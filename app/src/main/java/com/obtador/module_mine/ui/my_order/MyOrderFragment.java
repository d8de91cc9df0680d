/*
 * Shows one tab of the order list. The constructor stores a tab number in the arguments,
 * observeData reads it back and subscribes to one of three lists in a MyOrderVM, and handleData
 * turns each posted list into a placeholder adapter or an order adapter. The view model is scoped
 * to the host activity, so every tab shares one instance and a single fetch feeds all of them.
 */
package com.obtador.module_mine.ui.my_order;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.adapter.EmptyAdapter;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.response.MyOrderBean;
import com.obtador.module_mine.databinding.FragmentMyOrderBinding;
import com.lorbenor.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment<FragmentMyOrderBinding> {

    /**
     * Tab number, 0, 1 or 2. It selects which list of the shared view model is observed, and
     * observeData reads it again from the arguments.
     */
    private int type;

    /**
     * Backing list handed to MyOrderAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the current orders.
     */
    private List<MyOrderBean> data = new ArrayList<>();

    private MyOrderVM parentVM;

    public MyOrderFragment() {

    }

    public MyOrderFragment(int type) {
        this.type = type;
        // Kept in the arguments too, so a fragment that the system re-creates keeps its tab.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    public static MyOrderFragment instance(int type) {
        return new MyOrderFragment(type);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void bindViewModel() {
        // Scoped to the activity, not the fragment, so sibling tabs get the same MyOrderVM.
        // observeData depends on this field having been set.
        parentVM = new ViewModelProvider(getActivity()).get(MyOrderVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        type = requireArguments().getInt("type");
        // A type other than 0, 1 or 2 observes nothing, and the list stays blank.
        switch (type) {
            case 0:
                parentVM.allOrders.observe(this, myOrderBeans -> handleData(myOrderBeans));
                break;
            case 1:
                parentVM.unPayOrders.observe(this, myOrderBeans -> handleData(myOrderBeans));
                break;
            case 2:
                parentVM.activedOrders.observe(this, myOrderBeans -> handleData(myOrderBeans));
                break;
        }
    }

    @Override
    public void handleView(Bundle savedInstanceState) {

    }

    private void handleData(List<MyOrderBean> myOrderBeans) {
        // An empty list swaps in a placeholder adapter. A later non-empty list then fails the
        // instanceof check below and gets a fresh MyOrderAdapter.
        if (myOrderBeans.isEmpty()) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(
                    new EmptyAdapter(getActivity(), R.drawable.pic_default_noorder, "还没有相关的订单呢~"));
        } else {
            this.data.clear();
            this.data.addAll(myOrderBeans);
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            // The first non-empty result creates the order adapter, also in place of the
            // placeholder one. Later results only notify it.
            if (!(adapter instanceof MyOrderAdapter)) {
                MyOrderAdapter myOrderAdapter = new MyOrderAdapter(data, this);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recyclerView.setAdapter(myOrderAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
