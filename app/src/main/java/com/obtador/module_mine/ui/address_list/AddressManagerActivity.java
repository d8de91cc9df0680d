/*
 * Shows the user's delivery addresses from AddressManagerVM and lets them add, edit or delete one,
 * or pick one when opened with isFromOrder. observeData subscribes to the view model's LiveData
 * and triggers the first fetch, while handleView builds the adapter and wires the clicks. Because
 * data can arrive before the adapter exists, early updates are queued on createdCallbackList.
 * Adding and editing both open the new-address screen and refetch only when it returns RESULT_OK,
 * and a confirmed delete refetches once the view model reports success. Picking an address first
 * saves it with type 0, then hands its fields back to the caller.
 */
package com.obtador.module_mine.ui.address_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.data.response.AddressBean;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.request.NewAddressReq;
import com.obtador.module_mine.databinding.ActivityAddressManagerBinding;
import com.obtador.module_mine.databinding.EmptyAddressView;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.support.CallbackAdapter;

public class AddressManagerActivity extends BaseActivity<ActivityAddressManagerBinding> {
    /**
     * Null until handleView runs; the datas observer checks it to choose between updating now and
     * queueing the update.
     */
    private AddressManagerAdapter adapter;

    /**
     * Read once in observeData; handleView installs the address-picking item click only when this
     * is true.
     */
    private boolean isFromOrder;

    @Override
    public int layoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void bindViewModel() {
        binding.setVm(new ViewModelProvider(this).get(AddressManagerVM.class));
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);

        // The add-address bar is hidden for an empty list because the empty view from
        // buildEmptyView has its own add button. The limitSize observer sets the same bar, so
        // whichever update arrives last decides its visibility.
        binding.getVm().datas.observe(this, datas -> {
            if (adapter == null) {
                // handleView has not built the adapter yet, so the update is deferred instead of
                // being run against a null adapter.
                createdCallbackList.add(() -> {
                    adapter.setNewData(datas);
                    if (datas.isEmpty()) {
                        binding.llAddNewAddress.setVisibility(View.GONE);
                    } else {
                        binding.llAddNewAddress.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                adapter.setNewData(datas);
                if (datas.isEmpty()) {
                    binding.llAddNewAddress.setVisibility(View.GONE);
                } else {
                    binding.llAddNewAddress.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.getVm().fetchData();

        binding.getVm().deleteState.observe(this, state -> {
            // Only state 0 is acted on: a toast and a refetch so the removed row disappears. The
            // view model's error state 3 gets no reaction here.
            if (state.getState() == 0) {
                T.show("删除成功");
                binding.getVm().fetchData();
            }
        });

        binding.getVm().limitSize.observe(this, size -> {
            // A limit of 1 hides the add bar; any other value shows it.
            if (size == 1) {
                binding.llAddNewAddress.setVisibility(View.GONE);
            } else {
                binding.llAddNewAddress.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("收货地址");
        binding.addressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressManagerAdapter(R.layout.item_address_manager);
        binding.addressList.setAdapter(adapter);
        adapter.setEmptyView(buildEmptyView());

        // Returning true consumes the long press, so it is not also handled as a normal click.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteAddressDialog(position);
            return true;
        });

        binding.llAddNewAddress.setOnClickListener(v -> addNewAddress());

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_address_edit) {
                // The position indexes the view model's current list, which is the list last
                // handed to the adapter.
                AddressBean.DataBean dataBean = binding.getVm().datas.getValue().get(position);
                Router.with(AddressManagerActivity.this)
                        .hostAndPath("course/new/address/activity")
                        .putString("name", dataBean.getName())
                        .putString("phone", dataBean.getTel())
                        .putString("area", dataBean.getArea())
                        .putString("address", dataBean.getAddress().contains("添加") ? "" : dataBean.getAddress())
                        .putString("addressId", dataBean.getId())
                        .putBoolean("isDefault", dataBean.getType() == 0)
                        .requestCodeRandom()
                        .forwardForResultCodeMatch(new CallbackAdapter() {
                            @Override
                            public void onSuccess(RouterResult result) {
                                //重新拉取地址数据
                                binding.getVm().fetchData();
                            }
                        }, Activity.RESULT_OK);
            }
        });

        if (isFromOrder) {
            adapter.setOnItemClickListener((adapter, view, position) -> {
                AddressBean.DataBean params = binding.getVm().datas.getValue().get(position);
                setActivityResult(params);
            });
        }

    }

    /**
     * Opens the new-address screen with no extras, so the form starts empty. Both the add bar and
     * the empty view's button call this.
     */
    private void addNewAddress() {
        Router.with(AddressManagerActivity.this)
                .hostAndPath("course/new/address/activity")
                .requestCodeRandom()
                .forwardForResultCodeMatch(new CallbackAdapter() {
                    @Override
                    public void onSuccess(RouterResult result) {
                        //重新拉取地址数据
                        binding.getVm().fetchData();
                    }
                }, Activity.RESULT_OK);
    }

    /**
     * Sends the chosen address back to the server with type 0, the value the adapter shows as
     * default. The caller receives name, phone, area and address only after that request succeeds.
     */
    private void setActivityResult(AddressBean.DataBean params) {
        NewAddressReq req = new NewAddressReq();
        req.setAddress(params.getAddress());
        req.setArea(params.getArea());
        req.setId(params.getId());
        req.setName(params.getName());
        req.setTel(params.getTel());
        req.setType(0);

        MineRepo.instance().modifyAddress(req).to(RxUtils.autoDisposeConverter(this))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object data) {
                        Intent intent = new Intent();
                        intent.putExtra("name", params.getName());
                        intent.putExtra("phone", params.getTel());
                        intent.putExtra("area", params.getArea());
                        intent.putExtra("address", params.getAddress());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure the screen still closes, with RESULT_CANCELED and no extras.
                        T.show("选择地址失败");
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                });
    }

    private void showDeleteAddressDialog(int position) {
        TwoButtonDialog dialog = (TwoButtonDialog) new XPopup.Builder(this)
                .asCustom(new TwoButtonDialog(this));
        dialog.setTitle("确定删除此地址吗？").setConfirmListener((popup, view) -> {
            // The id is looked up by position in the current list at the moment confirm is
            // pressed.
            binding.getVm().deleteAddress(
                    binding.getVm().datas.getValue().get(position).getId()
            );
            popup.dismiss();
        }).show();
    }


    private View buildEmptyView() {
        // Inflated against the RecyclerView without attaching, so the root gets RecyclerView
        // layout params while the adapter decides where to place it.
        EmptyAddressView view = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_address_empty, binding.addressList, false);
        view.btnAddAddress.setOnClickListener(v -> addNewAddress());
        return view.getRoot();
    }
}
