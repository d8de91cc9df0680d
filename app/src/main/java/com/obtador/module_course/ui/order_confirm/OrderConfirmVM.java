/*
 * Drives an order-confirmation screen: it loads the product's mail and address settings, creates
 * or updates an order, requests payment parameters and polls the order status, reporting each step
 * through LiveData fields that the view observes. fetchOrderAddress stores isMail and freight and
 * posts defaultAddress, and createOrder and modifyOrder later read these back into their requests,
 * so it is meant to run first. createOrder and modifyOrder both end in pay, whose APP branch posts
 * a PayReq to beginPay; queryPayResult then posts one of the PAY_ constants to endPay. The
 * remaining public methods hand one server response to a caller-supplied Consumer.
 */
package com.obtador.module_course.ui.order_confirm;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.UserInfoBean;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.module_course.data.CourseRepo;
import com.obtador.module_course.data.request.OrderCreateReq;
import com.obtador.module_course.data.request.OrderPayRep;
import com.obtador.module_course.data.request.OrderPayReq;
import com.obtador.module_course.data.request.OrderUpdateReq;
import com.obtador.module_course.data.response.AddressInfoBean;
import com.obtador.module_course.data.response.GroupBuyPageBean;
import com.obtador.module_course.data.response.OrderAddressBean;
import com.obtador.module_course.data.response.OrderCreateRep;
import com.obtador.module_course.data.response.OrderInfoBean;
import com.obtador.module_course.data.response.OrderLeaderCreateRep;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class OrderConfirmVM extends ViewModel {
    /**
     * Values that queryPayResult posts to endPay: PAY_SUCCESS when the server status is 1,
     * PAY_CANCEL when the status is still not 1 on the second query, PAY_FAIL when the query
     * errors.
     */
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = 2;
    public static final int PAY_FAIL = 3;

    /**
     * Every LiveData here is set with postValue, because the observers below may run off the main
     * thread; showAddress is true only when the product is mailed (isMail == 1).
     */
    MutableLiveData<Boolean> showAddress = new MutableLiveData<>();
    MutableLiveData<AddressInfoBean> defaultAddress = new MutableLiveData<>();
    MutableLiveData<PayReq> beginPay = new MutableLiveData<>();
    MutableLiveData<Integer> endPay = new MutableLiveData<>();
    MutableLiveData<OrderInfoBean> orderInfo = new MutableLiveData<>();
    MutableLiveData<Integer> courseId = new MutableLiveData<>();


    /**
     * Mail flag and freight from the last successful fetchOrderAddress; both stay null until then,
     * and getCreateObj sends 0 for each null.
     */
    private Integer isMail;
    private Integer freight;
    /** The order pay() asked payment for (a new order's is the trade_pno the server returned). */
    String payingTradeNo;

    /**
     * Returns early, posting nothing, when the response or its data is null; otherwise posts
     * courseId and then either hides the address section or posts one address to show.
     */
    public void fetchOrderAddress(String productId) {
        CourseRepo.instance().fetchOrderAddress(productId)
                .subscribe(new CommonObserver<OrderAddressBean>() {
                    @Override
                    public void onNext(@NonNull OrderAddressBean orderAddressBean) {
                        if (orderAddressBean == null) {
                            return;
                        }
                        OrderAddressBean.DataBean data = orderAddressBean.getData();
                        if (data == null) {
                            return;
                        }

                        courseId.postValue(data.getCourse_id());
                        isMail = data.getIs_mail();
                        freight = data.getFreight();
                        if (isMail != null && isMail == 1) {
                            showAddress.postValue(true);
                            List<AddressInfoBean> addr_info = data.getAddr_info();
                            if (addr_info != null) {
                                // Posts the first entry whose type is 0 and stops; if the list is
                                // null or has no such entry, control falls through to the
                                // placeholder below.
                                for (AddressInfoBean addressInfoBean : addr_info) {
                                    // 默认地址
                                    if (addressInfoBean.getType() == 0) {
                                        defaultAddress.postValue(addressInfoBean);
                                        return;
                                    }
                                }
                            }
                            // 添加收货地址
                            AddressInfoBean addressInfoBean = new AddressInfoBean();
                            addressInfoBean.setArea("添加收货地址");
                            addressInfoBean.setAddress("");
                            addressInfoBean.setName("");
                            addressInfoBean.setTel("");
                            defaultAddress.postValue(addressInfoBean);

                        }else {
                            showAddress.postValue(false);
                        }
                    }
                });
    }

    /**
     * Records payingTradeNo before the request, so it is set even if the request fails, then asks
     * the server for payment parameters of the type chosen below.
     */
    public void pay(String tradeNo) {
        payingTradeNo = tradeNo;
        OrderPayReq payReq = new OrderPayReq();
        payReq.setTradePno(tradeNo);
        // CommonUtils.isWebPay decides from the app's package name: true gives MWEB, false gives
        // APP, and onNext dispatches on that same type string.
        if (CommonUtils.isWebPay(App.getApp().getPackageName())) {
            payReq.setType("MWEB");
        } else {
            payReq.setType("APP");
        }
        CourseRepo.instance().orderPay(payReq)
                .subscribe(new CommonObserver<OrderPayRep>() {
                    @Override
                    public void onNext(@NonNull OrderPayRep orderPayRep) {
                        if (payReq.getType().equals("APP")) {
                            payByApp(orderPayRep);
                        } else if(payReq.getType().equals("MWEB")) {
                            payByWeb(orderPayRep, tradeNo);
                        }
                    }
                });
    }

    /**
     * Copies each field of the server response one to one into an SDK PayReq and posts it to
     * beginPay; nothing in this class sends the request onward.
     */
    void payByApp(OrderPayRep rep) {
        PayReq request = new PayReq();
        request.appId = rep.getAppid();
        request.partnerId = rep.getPartnerid();
        request.prepayId = rep.getPrepayid();
        request.packageValue = rep.getPackageX();
        request.nonceStr = rep.getNoncestr();
        request.timeStamp = rep.getTimestamp();
        request.sign = rep.getSign();
        beginPay.postValue(request);
    }

    private void payByWeb(OrderPayRep rep, String tradeNo) {
    }

    /**
     * Count of non-success answers seen by queryPayResult on this instance; a success answer does
     * not raise it.
     */
    int queryCount;

    /**
     * Polls the order status at most one extra time: starting from queryCount 0, a first status
     * other than 1 fails the 0 >= 1 test, raises the count to 1 and retries after 1000 ms; a
     * second non-1 answer passes 1 >= 1 and posts PAY_CANCEL. Status 1 short-circuits the test, so
     * the count is not raised on success.
     */
    void queryPayResult(String tradePno) {
        CourseRepo.instance().queryOrderStatus(tradePno)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        int status = DataUtil.castInt(DataUtil.castMap(o).get("status"));
                        if (status == 1 || (queryCount++) >= 1) {
                            if (status == 1) {
                                endPay.postValue(PAY_SUCCESS);
                            } else {
                                endPay.postValue(PAY_CANCEL);
                            }
                        } else {
                            // new Handler() binds to the looper of the thread running onNext, so
                            // the retry is scheduled on that same thread.
                            Handler handler = new Handler();
                            handler.postDelayed(()->queryPayResult(tradePno),1000);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        endPay.postValue(PAY_FAIL);
                    }
                });
    }


    /**
     * Builds the request from the state left by fetchOrderAddress, then pays the trade_pno the
     * server returns for the new order.
     */
    public void createOrder(int num, String productId) {
        OrderCreateReq createObj = getCreateObj(num, productId);
        CourseRepo.instance().createOrder(createObj).subscribe(new CommonObserver<OrderCreateRep>() {
            @Override
            public void onNext(@NonNull OrderCreateRep orderCreateRep) {
                pay(orderCreateRep.getTradePno());
            }
        });
    }

    private OrderCreateReq getCreateObj(int num, String productId) {
        OrderCreateReq req = new OrderCreateReq();
        // getValue returns only a value already delivered by postValue; a post still pending on
        // the main thread is not seen, and the value is null if no address was ever posted, as
        // when isMail is not 1.
        req.setAddrInfo(defaultAddress.getValue());
        req.setFreight(freight == null? 0 : freight);
        req.setIsMail(isMail == null? 0 : isMail);
        req.setProductId(productId);
        req.setProductNum(num);
        return req;
    }



    /**
     * Sends the current defaultAddress for an existing order and pays the same tradeNo only after
     * the update succeeds.
     */
    public void modifyOrder(String tradeNo) {
        OrderUpdateReq req = new OrderUpdateReq();
        req.setTradePno(tradeNo);
        req.setAddrInfo(defaultAddress.getValue());
        CourseRepo.instance().modifyOrder(req).subscribe(new CommonObserver<Object>() {
            @Override
            public void onNext(@NonNull Object o) {
                pay(tradeNo);
            }
        });
    }

    public void fetchOrderInfo(String tradeNo){
        CourseRepo.instance().fetchOrderInfo(tradeNo)
                .subscribe(new CommonObserver<OrderInfoBean>() {
                    @Override
                    public void onNext(@NonNull OrderInfoBean orderInfoBean) {
                        if (orderInfoBean == null) {
                            return;
                        }
                        orderInfo.postValue(orderInfoBean);
                    }
                });
    }

    /**
     * Issues a GET to HttpApi.USER_INFO, parses the body into HttpResult, and uses
     * RxUtils.httpResponseTransformer to turn it into the UserInfoBean the observer receives; a
     * null consumer drops the result.
     */
    public void fetchUserInfo(Consumer<UserInfoBean> consumer) {
        final Observable<HttpResult<UserInfoBean>> observable = OkGo.<HttpResult<UserInfoBean>>get(HttpApi.USER_INFO)
                .converter(new JsonCallBack<HttpResult<UserInfoBean>>() {
                }).adapt(new ObservableBody<HttpResult<UserInfoBean>>());
        observable.compose(RxUtils.httpResponseTransformer()).subscribe(new CommonObserver<UserInfoBean>() {
            @Override
            public void onNext(@NonNull UserInfoBean userInfoBean) {
                if (consumer != null) {
                    consumer.accept(userInfoBean);
                }
            }
        });
    }

    /**
     * Passes the server response to consumer when consumer is not null; errors go to
     * CommonObserver's default handling.
     */
    public void leaderCreateOrder(int id, int productId, Consumer<OrderLeaderCreateRep> consumer) {
        CourseRepo.instance().leaderCreateOrder(id, productId)
                .subscribe(new CommonObserver<OrderLeaderCreateRep>() {
                    @Override
                    public void onNext(@NonNull OrderLeaderCreateRep orderLeaderCreateRep) {
                        if (consumer != null) {
                            consumer.accept(orderLeaderCreateRep);
                        }
                    }
                });
    }

    public void fetchGroupBuyPageInfo(int assembleActiveId, Consumer<GroupBuyPageBean> consumer) {
        CourseRepo.instance().fetchGroupInfo(assembleActiveId)
                .subscribe(new CommonObserver<GroupBuyPageBean>() {
                    @Override
                    public void onNext(@NonNull GroupBuyPageBean groupBuyPageBean) {
                        if (consumer != null) {
                            consumer.accept(groupBuyPageBean);
                        }
                    }
                });
    }

    /**
     * Works like leaderCreateOrder but for a group-buy activity, with one error code turned into a
     * null result.
     */
    public void groupBuyCreateOrder(int assembleActiveId, int productId, Consumer<OrderLeaderCreateRep> consumer) {
        CourseRepo.instance().groupBuyCreateOrder(assembleActiveId, productId).subscribe(new CommonObserver<OrderLeaderCreateRep>() {
            @Override
            public void onNext(@NonNull OrderLeaderCreateRep orderLeaderCreateRep) {
                if (consumer != null) {
                    consumer.accept(orderLeaderCreateRep);
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Error code 1010 reaches consumer as null instead of going through the default
                // handling, so callers must accept a null OrderLeaderCreateRep; every other code
                // takes the super path.
                if (e.code == 1010) {
                    if (consumer != null) {
                        consumer.accept(null);
                    }
                } else {
                    super.onError(e);
                }
            }

        });
    }
}
