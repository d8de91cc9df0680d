/*
 * Fetches one order's detail and logistics from CourseRepo and publishes two LiveData values. One
 * is the raw response, read by the detail screen. The other is the product list converted to
 * ShopInfoBean for the product list view. postValue is used so the values can be set from whatever
 * thread the subscriber runs on. Failures go to CommonObserver, since onError is not overridden
 * here.
 */
package com.obtador.module_course.ui.order_detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.ShopInfoBean;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.request.ShopOrderTradePnoReq;
import com.obtador.module_course.data.response.OrderDetailAndLogisticsRep;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderDetailVM extends ViewModel {

    private MutableLiveData<OrderDetailAndLogisticsRep> data = new MutableLiveData<>();
    private MutableLiveData<List<ShopInfoBean>> shopInfoList = new MutableLiveData<>();

    public MutableLiveData<OrderDetailAndLogisticsRep> getData() {
        return data;
    }

    public MutableLiveData<List<ShopInfoBean>> getShopInfoList() {
        return shopInfoList;
    }

    /**
     * Each call starts a new request for the given order number. Both LiveData fields are shared
     * by all calls, so a later response replaces earlier values.
     */
    public void queryOrderInfo(String trade) {
        ShopOrderTradePnoReq req = new ShopOrderTradePnoReq();
        req.setTradePno(trade);
        CourseRepo.instance().getOrderDetailAndLogistics(req)
                .subscribe(new CommonObserver<OrderDetailAndLogisticsRep>() {
                    @Override
                    public void onNext(OrderDetailAndLogisticsRep rep) {
                        // With no products, the product list is not posted and observers keep any
                        // earlier list, while the response itself is still posted below.
                        if (rep.getProducts() != null) {
                            List<ShopInfoBean> list = new ArrayList<>();
                            for (OrderDetailAndLogisticsRep.productBean bean : rep.getProducts()) {
                                ShopInfoBean info = new ShopInfoBean();
                                info.setName(bean.getProductName());
                                info.setSpecification(bean.getSpecification());
                                info.setPrice(bean.getProductPrice());
                                info.setProductNum(bean.getProductNum());
                                info.setProductId(bean.getProductId());
                                info.setProductType(bean.getProductType());
                                list.add(info);
                            }
                            shopInfoList.postValue(list);
                        }
                        data.postValue(rep);
                    }
                });
    }

}
