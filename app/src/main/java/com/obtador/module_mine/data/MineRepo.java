/*
 * Builds the mine module's network calls with OkGo and returns each one as an RxJava Observable,
 * one method per HttpApi endpoint. Every method follows the same path: it creates a GET with query
 * params or a POST with a JSON body, attaches a JsonCallBack converter typed to the expected
 * reply, and adapts the request with ObservableBody. All methods except activeCourse then compose
 * RxUtils.httpResponseTransformer, which turns the HttpResult<T> stream into a stream of T. The
 * class holds no request state, and the single instance from instance() only groups these methods.
 */
package com.obtador.module_mine.data;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.WebViewUrlBean;
import com.obtador.lib_common.data.response.AddressBean;
import com.obtador.lib_common.data.response.CourseMainBean;
import com.obtador.lib_common.data.response.UserInfoBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.module_mine.data.request.CourseReq;
import com.obtador.module_mine.data.request.NewAddressReq;
import com.obtador.module_mine.data.request.ShopOrderTradePnoReq;
import com.obtador.module_mine.data.response.ActiveCodeBean;
import com.obtador.module_mine.data.response.CourseStateBean;
import com.obtador.module_mine.data.response.GroupOrderBean;
import com.obtador.module_mine.data.response.LogisticsBean;
import com.obtador.module_mine.data.response.MyOrderBean;
import com.obtador.module_mine.data.response.ServiceListBean;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineRepo {

    /**
     * Private, so the only instance is the one held by SingletonInner.
     */
    private MineRepo() {
    }

    /**
     * The first call initializes the holder class and creates the object there; the JVM
     * initializes a class only once, so every later call returns that same object.
     */
    public static MineRepo instance() {
        return MineRepo.SingletonInner.loginRepo;
    }

    /**
     * The empty anonymous JsonCallBack subclass keeps the full generic type
     * HttpResult<List<MyOrderBean>> in its superclass signature, where it can be read at runtime
     * despite erasure; every method below repeats this pattern.
     */
    public Observable<List<MyOrderBean>> fetchOrder() {
        GetRequest<HttpResult<List<MyOrderBean>>> request = OkGo.<HttpResult<List<MyOrderBean>>>get(HttpApi.MY_ORDER)
                .converter(new JsonCallBack<HttpResult<List<MyOrderBean>>>() {
                });
        // ObservableBody makes the stream emit the converted body rather than the whole response,
        // and the transformer then maps HttpResult<List<MyOrderBean>> to the bare list.
        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    public Observable<UserInfoBean> fetchUserInfo() {
        GetRequest<HttpResult<UserInfoBean>> request = OkGo.<HttpResult<UserInfoBean>>get(HttpApi.USER_INFO)
                .converter(new JsonCallBack<HttpResult<UserInfoBean>>() {
                });
        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }


    /**
     * The reply is typed HttpResult<Void>, so the result is widened to Observable<Object> and its
     * emitted value carries no payload type; the same holds for every Void-typed call below.
     */
    public Observable<Object> loginOut() {
        GetRequest<HttpResult<Void>> request = OkGo.<HttpResult<Void>>get(HttpApi.LOGIN_OUT)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                });
        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    /**
     * The request object is serialized by the app's shared Gson and sent as the JSON body;
     * isSpliceUrl(true) tells OkGo to still append any query params to the URL even though the
     * body is JSON.
     */
    public Observable<Object> deleteOrder(ShopOrderTradePnoReq req) {
        PostRequest<HttpResult<Void>> request = OkGo.<HttpResult<Void>>post(HttpApi.DELETE_ORDER)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                });

        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }


    public Observable<CourseMainBean> getMainCourse() {
        GetRequest<HttpResult<CourseMainBean>> request = OkGo.<HttpResult<CourseMainBean>>get(HttpApi.COURSE_MAIN_PAGE)
                .converter(new JsonCallBack<HttpResult<CourseMainBean>>() {
                });
        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    /**
     * No httpResponseTransformer is applied here, so subscribers get the raw reply as a Gson
     * JsonObject and must interpret it themselves. The body {"code": code} is built with org.json;
     * if put throws JSONException, the stack trace is printed and the method returns null instead
     * of an Observable, so callers need a null check.
     */
    public Observable<JsonObject> activeCourse(String code) {
        try {
            PostRequest<JsonObject> request = OkGo.<JsonObject>post(HttpApi.ACTIVITE_COURSE)
                    .upJson(new JSONObject().put("code", code))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<JsonObject>() {
                    });

            return request
                    .adapt(new ObservableBody<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This call sends the code as a GET query param, while activeCourse posts it in a JSON body.
     */
    public Observable<ActiveCodeBean> checkActiveCourseCode(String code) {
        GetRequest<HttpResult<ActiveCodeBean>> request = OkGo.<HttpResult<ActiveCodeBean>>get(HttpApi.CHECK_ACTIVE_CODE)
                .params("code", code)
                .converter(new JsonCallBack<HttpResult<ActiveCodeBean>>() {
                });
        return request
                .adapt(new ObservableBody<>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * v_date is the current time in milliseconds, so calls made a millisecond or more apart each
     * send a different query string.
     */
    public Observable<List<ServiceListBean>> fetchServiceList() {
        GetRequest<HttpResult<List<ServiceListBean>>> request = OkGo.<HttpResult<List<ServiceListBean>>>get(HttpApi.SERVICE_LIST)
                .params("v_date", System.currentTimeMillis())
                .converter(new JsonCallBack<HttpResult<List<ServiceListBean>>>() {
                });

        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    public Observable<AddressBean> fetchAddress() {
        GetRequest<HttpResult<AddressBean>> request = OkGo.<HttpResult<AddressBean>>get(HttpApi.USER_ADDRESS2)
                .converter(new JsonCallBack<HttpResult<AddressBean>>() {
                });
        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    /**
     * The id goes into the body as a JSON string value; like activeCourse, this method returns
     * null when building the body throws JSONException.
     */
    public Observable<Object> deleteAddress(String id) {
        try {
            PostRequest<HttpResult<Void>> request = OkGo.<HttpResult<Void>>post(HttpApi.DELETE_ADDRESS)
                    .upJson(new JSONObject().put("id", id))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    });

            return request
                    .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the same NewAddressReq body as addNewAddress below; only the endpoint differs.
     */
    public Observable<Object> modifyAddress(NewAddressReq req) {
        PostRequest<HttpResult<Void>> request = OkGo.<HttpResult<Void>>post(HttpApi.MODIFY_ADDRESS)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                });
        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    public Observable<Object> addNewAddress(NewAddressReq req) {
        PostRequest<HttpResult<Void>> request = OkGo.<HttpResult<Void>>post(HttpApi.NEW_ADDRESS)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                });
        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    /**
     * type goes out as a query param, and the unwrapped reply is a WebViewUrlBean.
     */
    public Observable<WebViewUrlBean> getActivityUrl(int type) {
        GetRequest<HttpResult<WebViewUrlBean>> request = OkGo.<HttpResult<WebViewUrlBean>>get(HttpApi.ACTIVITY_URL)
                .params("type", type)
                .converter(new JsonCallBack<HttpResult<WebViewUrlBean>>() {
                });
        return request
                .adapt(new ObservableBody<>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * tradeNo is sent under the snake_case query key trade_no.
     */
    public Observable<LogisticsBean> fetchLogisticsInfo(String tradeNo) {
        GetRequest<HttpResult<LogisticsBean>> request = OkGo
                .<HttpResult<LogisticsBean>>get(HttpApi.LOGISTISCS_INFO)
                .params("trade_no", tradeNo)
                .converter(new JsonCallBack<HttpResult<LogisticsBean>>() {
                });

        return request
                .adapt(new ObservableBody<>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * page is sent in the JSON body, not the query string; returns null on JSONException, like the
     * other org.json builders.
     */
    public Observable<GroupOrderBean> fetchGroupOrderList(int page) {
        try {
            PostRequest<HttpResult<GroupOrderBean>> request = OkGo.<HttpResult<GroupOrderBean>>post(HttpApi.GROUP_ORDER_LIST)
                    .upJson(new JSONObject().put("page", page))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<GroupOrderBean>>() {
                    });

            return request
                    .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * activeResultId is sent under the body key product_assemble_active_result_id, and the call
     * returns null on JSONException.
     */
    public Observable<Object> deleteGroupOrder(int activeResultId) {
        try {
            PostRequest<HttpResult<Void>> request = OkGo.<HttpResult<Void>>post(HttpApi.GROUP_ORDER_DELETE)
                    .upJson(new JSONObject().put("product_assemble_active_result_id", activeResultId))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    });

            return request
                    .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * CourseReq is serialized with the shared Gson, and the reply's HttpResult wrapper is stripped
     * to leave the list of CourseStateBean.
     */
    public Observable<List<CourseStateBean>> queryCourseStateByIds(CourseReq req) {
        PostRequest<HttpResult<List<CourseStateBean>>> request = OkGo.<HttpResult<List<CourseStateBean>>>post(HttpApi.QUERY_COURSE_STATE)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<List<CourseStateBean>>>() {
                });

        return request
                .adapt(new ObservableBody<>()).compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Holder idiom: loginRepo is built only when this nested class is first initialized, which
     * happens on the first instance() call.
     */
    private static class SingletonInner {
        private static MineRepo loginRepo = new MineRepo();
    }
}
