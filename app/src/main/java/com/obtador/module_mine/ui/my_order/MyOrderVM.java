/*
 * Loads the orders through MineRepo and fans the result out into three LiveData lists, all posted
 * from the observer callback: every order, status-0 orders outside the "code" channel, and orders
 * with status 1 or from the "code" channel. A refresh State is posted after the lists on success,
 * or with the error on failure, so an observer of refresh learns the load ended either way.
 */
package com.obtador.module_mine.ui.my_order;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.response.MyOrderBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyOrderVM extends ViewModel {

    //全部订单
    public MutableLiveData<List<MyOrderBean>> allOrders = new MutableLiveData<>();

    //未付款
    public MutableLiveData<List<MyOrderBean>> unPayOrders = new MutableLiveData<>();

    //已激活
    public MutableLiveData<List<MyOrderBean>> activedOrders = new MutableLiveData<>();

    public MutableLiveData<State> refresh = new MutableLiveData<>();

    /**
     * Package-private, so only this package can start a load. Each call issues a new request and
     * overwrites all three lists.
     */
    void fetchData() {
        MineRepo.instance().fetchOrder().subscribe(new CommonObserver<List<MyOrderBean>>() {

            @Override
            public void onNext(List<MyOrderBean> myOrderBeans) {
                // An empty result posts one shared empty list to all three lists, which the
                // fragment shows as its placeholder.
                if (myOrderBeans.size() == 0) {
                    ArrayList<MyOrderBean> temp = new ArrayList<>();
                    allOrders.postValue(temp);
                    unPayOrders.postValue(temp);
                    activedOrders.postValue(temp);
                    refresh.postValue(new State(0));
                } else {
                    // Sorts in place, newest first. When both orders have an updateTime, the two
                    // are compared as strings; otherwise createTime is used. For example,
                    // updateTimes "b" and "a" give "a".compareTo("b") < 0, so the order with "b"
                    // comes first.
                    Collections.sort(myOrderBeans, (bean1, bean2) -> {

                        //根据下单时间排序，优先用updateTime排序  降序
                        if (!TextUtils.isEmpty(bean1.getUpdateTime()) &&
                                !TextUtils.isEmpty(bean2.getUpdateTime())) {
                            return bean2.getUpdateTime().compareTo(bean1.getUpdateTime());
                        } else {
                            return bean2.getCreateTime().compareTo(bean1.getCreateTime());
                        }
                    });
                    allOrders.postValue(myOrderBeans);
                    // An order from the "code" channel never lands here but always lands in the
                    // activated list below, whatever its status. Non-code orders with a status
                    // other than 0 or 1 appear only in allOrders.
                    unPayOrders.postValue(
                            ListUtil.filter(myOrderBeans,
                                    myOrderBean -> !"code".equals(myOrderBean.getChannel()) && myOrderBean.getStatus() == 0));
                    activedOrders.postValue(
                            ListUtil.filter(myOrderBeans,
                                    myOrderBean -> myOrderBean.getStatus() == 1 || "code".equals(myOrderBean.getChannel())));
                    refresh.postValue(new State(0));
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                refresh.postValue(new State(3, e));
            }
        });
    }
}
