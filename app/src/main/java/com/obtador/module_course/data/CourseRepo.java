/*
 * Wraps the course, order, group-buy and redeem-code endpoints named in HttpApi as RxJava
 * Observables, reached through one shared instance from instance(). Most methods follow the same
 * chain: OkGo builds either a GET with query params or a POST with a JSON body, JsonCallBack
 * parses the response into the declared generic type, ObservableBody turns the call into an
 * Observable, and RxUtils.httpResponseTransformer turns the HttpResult<T> stream into the T stream
 * the method returns. The class keeps no state between calls, so the methods can be called in any
 * order. Methods that build a JSONObject by hand return null when building it throws.
 */
package com.obtador.module_course.data;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.CourseShareBean;
import com.obtador.lib_common.data.request.ProgressReq;
import com.obtador.lib_common.data.request.VideoProgressBean;
import com.obtador.lib_common.data.response.CourseDetailBean;
import com.obtador.lib_common.data.response.CourseKeFuBean;
import com.obtador.lib_common.data.response.CourseMainBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.video.CourseDetailSts;
import com.obtador.module_course.data.request.OrderCreateReq;
import com.obtador.module_course.data.request.OrderPayRep;
import com.obtador.module_course.data.request.OrderPayReq;
import com.obtador.module_course.data.request.OrderUpdateReq;
import com.obtador.module_course.data.request.ShopOrderTradePnoReq;
import com.obtador.module_course.data.response.CodeCourseInfoBean;
import com.obtador.module_course.data.response.CourseCommentBean;
import com.obtador.module_course.data.response.GroupBuyPageBean;
import com.obtador.module_course.data.response.GroupShareBean;
import com.obtador.module_course.data.response.OrderAddressBean;
import com.obtador.module_course.data.response.OrderCreateRep;
import com.obtador.module_course.data.response.OrderDetailAndLogisticsRep;
import com.obtador.module_course.data.response.OrderInfoBean;
import com.obtador.module_course.data.response.OrderLeaderCreateRep;
import com.obtador.module_course.data.response.OrderResult;
import com.obtador.module_course.data.response.Qrbean;
import com.obtador.module_course.data.response.TradeNoBean;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The class has no instance fields, so the one shared object only groups the request builders, and
 * callers on different threads share no data through it.
 */
public class CourseRepo {

    /**
     * Private, so the holder in SingletonInner is the only place an instance is created; callers
     * must go through instance().
     */
    private CourseRepo() {
    }

    /**
     * The first call makes the JVM initialize the holder class and build the instance; every later
     * call returns that same object.
     */
    public static CourseRepo instance() {
        return CourseRepo.SingletonInner.loginRepo;
    }

    public Observable<CourseMainBean> getMainCourse() {
        // GET with no parameters. The returned Observable wraps the request; OkGo's Rx adapter
        // sends it when something subscribes, not when this method returns.
        return OkGo.<HttpResult<CourseMainBean>>get(HttpApi.COURSE_MAIN_PAGE)
                .converter(new JsonCallBack<HttpResult<CourseMainBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<CourseMainBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Sends the three arguments as query parameters under the keys shown; no value is checked or
     * defaulted here.
     */
    public Observable<CourseDetailBean> fetCourseDetail(int courseId, String level, String devtype) {
        return OkGo.<HttpResult<CourseDetailBean>>get(HttpApi.COURSE_DETAIL)
                .params("course_id", courseId)
                .params("level", level)
                .params("devtype", devtype)
                .converter(new JsonCallBack<HttpResult<CourseDetailBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<CourseDetailBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * page is sent unchanged as the page query parameter, so the caller keeps track of which page
     * it has loaded and calls again to get the next one.
     */
    public Observable<CourseCommentBean> fetchCourseComments(int courseId, int page) {
        return OkGo.<HttpResult<CourseCommentBean>>get(HttpApi.COURSE_COMMENT)
                .params("course_id", courseId)
                .params("page", page)
                .converter(new JsonCallBack<HttpResult<CourseCommentBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<CourseCommentBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    public Observable<CourseDetailSts> fetchVideoSts() {
        // The timstamp key is sent as it stands. Its value is read from TimeUtils when this method
        // runs, not at subscription, so an Observable kept and subscribed later still carries the
        // old value; call the method again to get a fresh one.
        return OkGo.<HttpResult<CourseDetailSts>>get(HttpApi.VIDEO_STS)
                .params("timstamp", TimeUtils.getTimestamp())
                .converter(new JsonCallBack<HttpResult<CourseDetailSts>>() {
                })
                .adapt(new ObservableBody<HttpResult<CourseDetailSts>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    public Observable<OrderResult> enroll(String productID) {
        try {
            // Builds the body {"from":"app","product_id":productID}. isSpliceUrl(true) tells OkGo
            // to append any params to the URL while the JSON goes in the body; no params are set
            // here, so only the body carries data.
            JSONObject paraBody = new JSONObject().put("from", "app").put("product_id", productID);
            return OkGo.<HttpResult<OrderResult>>post(HttpApi.PLACE_ORDER)
                    .upJson(paraBody)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<OrderResult>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<OrderResult>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            // On a JSONException the failure is logged with the endpoint constant and the method
            // returns null instead of an Observable, so callers must check for null before
            // subscribing.
            Timber.e("拼接参数失败：%s", HttpApi.PLACE_ORDER);
            e.printStackTrace();
            return null;
        }
    }

    public Observable<Object> postCourseComment(String tradeNo, String comment, int score, int id, int courseId) {
        try {
            // Body keys map from the arguments as follows: tradeNo to trade_no, comment to
            // comment, score to score, id to anonymous, and courseId to course_id.
            JSONObject paraBody = new JSONObject()
                    .put("trade_no", tradeNo)
                    .put("comment", comment)
                    .put("score", score)
                    .put("anonymous", id)
                    .put("course_id", courseId);
            // The result is typed HttpResult<Void>, so after the transformer it surfaces as
            // Observable<Object> and carries no comment data back.
            return OkGo.<HttpResult<Void>>post(HttpApi.POST_COURSE_COMMENT)
                    .upJson(paraBody)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<Void>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            // Same null return on a JSONException as in enroll.
            Timber.e("拼接参数失败：%s", HttpApi.POST_COURSE_COMMENT);
            e.printStackTrace();
            return null;
        }
    }

    public Observable<List<CourseKeFuBean>> fetchServiceList(int id, int subjectId) {
        // The id argument is sent as course_id alongside subject_id. The body is parsed as a List,
        // so the whole list arrives as one emission.
        return OkGo.<HttpResult<List<CourseKeFuBean>>>get(HttpApi.SERVICE_PERSON_LIST)
                .params("course_id", id)
                .params("subject_id", subjectId)
                .converter(new JsonCallBack<HttpResult<List<CourseKeFuBean>>>() {
                })
                .adapt(new ObservableBody<HttpResult<List<CourseKeFuBean>>>())
                .compose(RxUtils.httpResponseTransformer());
    }


    public Observable<OrderAddressBean> fetchOrderAddress(String productID) {
        try {
            JSONObject paraBody = new JSONObject().put("product_id", productID);
            // POSTs {"product_id":productID} as the body and returns null if building it throws.
            return OkGo.<HttpResult<OrderAddressBean>>post(HttpApi.ORDER_ADDRESS)
                    .upJson(paraBody)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<OrderAddressBean>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<OrderAddressBean>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.ORDER_ADDRESS);
            e.printStackTrace();
            return null;
        }
    }

    public Observable<OrderCreateRep> createOrder(OrderCreateReq req) {
        // The request object is serialized with the app-wide Gson, so the field names in
        // OrderCreateReq decide the JSON keys, and no JSONException path exists here. This is the
        // only method that passes false to httpResponseTransformer, while the others use the
        // no-argument form, so check RxUtils before changing either one.
        return OkGo.<HttpResult<OrderCreateRep>>post(HttpApi.CREATE_ORDER)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<OrderCreateRep>>() {
                })
                .adapt(new ObservableBody<HttpResult<OrderCreateRep>>())
                .compose(RxUtils.httpResponseTransformer(false));
    }

    public Observable<OrderPayRep> orderPay(OrderPayReq req) {
        // Serializes OrderPayReq with the shared Gson, as createOrder does, but uses the default
        // transformer.
        return OkGo.<HttpResult<OrderPayRep>>post(HttpApi.PAY)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<OrderPayRep>>() {
                })
                .adapt(new ObservableBody<HttpResult<OrderPayRep>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    public Observable<Object> queryOrderStatus(String tradePno) {
        // GET keyed by trade_pno. The declared payload is Void, so the Observable<Object> carries
        // no typed status data.
        return OkGo.<HttpResult<Void>>get(HttpApi.ORDER_STATUS)
                .params("trade_pno", tradePno)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                })
                .adapt(new ObservableBody<HttpResult<Void>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * 修改订单
     */
    public Observable<Object> modifyOrder(OrderUpdateReq req) {
        // Gson serializes OrderUpdateReq into the body, and the response carries no typed data.
        return OkGo.<HttpResult<Void>>post(HttpApi.MODIFY_ORDER)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                })
                .adapt(new ObservableBody<HttpResult<Void>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * 上传视频观看进度
     */
    public Observable<Object> uploadVideoProgress(ProgressReq req) {
        // Same pattern as modifyOrder, with ProgressReq as the body.
        return OkGo.<HttpResult<Void>>post(HttpApi.UPLOAD_VIDEO_PROGRESS)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                })
                .adapt(new ObservableBody<HttpResult<Void>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * 获取视频观看进度
     */
    public Observable<VideoProgressBean> getVideoProgress(int courseId) {
        // Sends from=app together with course_id, the same from value that enroll puts in its JSON
        // body.
        return OkGo.<HttpResult<VideoProgressBean>>get(HttpApi.GET_VIDEO_PROGRESS)
                .params("from", "app")
                .params("course_id", courseId)
                .converter(new JsonCallBack<HttpResult<VideoProgressBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<VideoProgressBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * 获取课程分享信息
     */
    public Observable<CourseShareBean> fetchShareData(int courseId) {
        // GET with course_id as the only query parameter.
        return OkGo.<HttpResult<CourseShareBean>>get(HttpApi.COURSE_SHARE)
                .params("course_id", courseId)
                .converter(new JsonCallBack<HttpResult<CourseShareBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<CourseShareBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * 获取订单信息
     */
    public Observable<OrderInfoBean> fetchOrderInfo(String tradePno) {
        try {
            // Here trade_pno goes in a JSON body, while queryOrderStatus sends the same key as a
            // query parameter; keep each as it is and don't swap them when editing.
            JSONObject para = new JSONObject().put("trade_pno", tradePno);
            return OkGo.<HttpResult<OrderInfoBean>>post(HttpApi.ORDER_INFO)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<OrderInfoBean>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<OrderInfoBean>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.ORDER_INFO);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取物流信息
     */
    public Observable<OrderDetailAndLogisticsRep> getOrderDetailAndLogistics(ShopOrderTradePnoReq req) {
        // The body comes from Gson serialization of ShopOrderTradePnoReq rather than from a
        // hand-built JSONObject, so this method has no null return path.
        return OkGo.<HttpResult<OrderDetailAndLogisticsRep>>post(HttpApi.LOGISC_INFO)
                .upJson(App.getGson().toJson(req))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<OrderDetailAndLogisticsRep>>() {
                })
                .adapt(new ObservableBody<HttpResult<OrderDetailAndLogisticsRep>>())
                .compose(RxUtils.httpResponseTransformer());

    }

    /**
     * 提醒开团
     */
    public Observable<Object> postGroupNotice(int productAssembleId) {
        try {
            // Body is {"product_assemble_id":productAssembleId}. It pairs with cancelGroupNotice,
            // which posts the same body to GROUP_CANCEL_NOTICE.
            JSONObject para = new JSONObject().put("product_assemble_id", productAssembleId);
            return OkGo.<HttpResult<Void>>post(HttpApi.GROUP_START_NOTICE)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<Void>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.GROUP_START_NOTICE);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取消提醒
     */
    public Observable<Object> cancelGroupNotice(int productAssembleId) {
        try {
            // Mirrors postGroupNotice: identical body, different endpoint, and the same null
            // return on a JSONException.
            JSONObject para = new JSONObject().put("product_assemble_id", productAssembleId);
            return OkGo.<HttpResult<Void>>post(HttpApi.GROUP_CANCEL_NOTICE)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<Void>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.GROUP_CANCEL_NOTICE);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 发起拼团
     */
    public Observable<OrderLeaderCreateRep> leaderCreateOrder(int productAssembleId, int addressId) {
        try {
            // pay_type 1 and trade_type "APP" are fixed for every leader order built here.
            JSONObject para = new JSONObject().put("product_assemble_id", productAssembleId)
                    .put("pay_type", 1)
                    .put("trade_type", "APP");
            // An addressId of 0 leaves the key out instead of sending 0. For example, (7, 0) posts
            // {"product_assemble_id":7,"pay_type":1,"trade_type":"APP"}, while (7, 12) also adds
            // "user_address_id":12.
            if (addressId != 0) {
                para.put("user_address_id", addressId);
            }
            return OkGo.<HttpResult<OrderLeaderCreateRep>>post(HttpApi.LEADER_CREATE_ORDER)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<OrderLeaderCreateRep>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<OrderLeaderCreateRep>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.LEADER_CREATE_ORDER);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取拼团活动信息
     */
    public Observable<GroupBuyPageBean> fetchGroupInfo(int productAssembleActiveId) {
        try {
            // Keyed by product_assemble_active_id, unlike the leader and notice calls, which use
            // product_assemble_id.
            JSONObject para = new JSONObject().put("product_assemble_active_id", productAssembleActiveId);
            return OkGo.<HttpResult<GroupBuyPageBean>>post(HttpApi.GROUP_BUY_PAGE_INFO)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<GroupBuyPageBean>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<GroupBuyPageBean>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            // Unlike the other methods here, this catch returns null without a Timber log.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拼团活动下单
     */
    public Observable<OrderLeaderCreateRep> groupBuyCreateOrder(int productAssembleActiveId, int addressId) {
        try {
            // Both branches post to GROUP_CREATE_ORDER and differ only in whether user_address_id
            // is present; an addressId of 0 omits it. So (5, 0) sends product_assemble_active_id 5
            // with pay_type 1 and trade_type APP, and (5, 9) also sends user_address_id 9. The key
            // order differs between the branches, which does not change the JSON object.
            if (addressId == 0) {
                JSONObject para = new JSONObject().put("product_assemble_active_id", productAssembleActiveId)
                        .put("pay_type", 1)
                        .put("trade_type", "APP");
                return OkGo.<HttpResult<OrderLeaderCreateRep>>post(HttpApi.GROUP_CREATE_ORDER)
                        .upJson(para)
                        .isSpliceUrl(true)
                        .converter(new JsonCallBack<HttpResult<OrderLeaderCreateRep>>() {
                        })
                        .adapt(new ObservableBody<HttpResult<OrderLeaderCreateRep>>())
                        .compose(RxUtils.httpResponseTransformer());
            } else {
                JSONObject para = new JSONObject().put("product_assemble_active_id", productAssembleActiveId)
                        .put("user_address_id", addressId)
                        .put("pay_type", 1)
                        .put("trade_type", "APP");
                return OkGo.<HttpResult<OrderLeaderCreateRep>>post(HttpApi.GROUP_CREATE_ORDER)
                        .upJson(para)
                        .isSpliceUrl(true)
                        .converter(new JsonCallBack<HttpResult<OrderLeaderCreateRep>>() {
                        })
                        .adapt(new ObservableBody<HttpResult<OrderLeaderCreateRep>>())
                        .compose(RxUtils.httpResponseTransformer());
            }
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.GROUP_CREATE_ORDER);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取分享信息
     */
    public Observable<GroupShareBean> fetchShareInfo(int productAssembleActiveId) {
        try {
            // Uses the same active-id body as fetchGroupInfo, and the share data is parsed into
            // GroupShareBean.
            JSONObject para = new JSONObject().put("product_assemble_active_id", productAssembleActiveId);
            return OkGo.<HttpResult<GroupShareBean>>post(HttpApi.GROUP_SHARE_INFO)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<GroupShareBean>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<GroupShareBean>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.GROUP_SHARE_INFO);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拼团活动海报
     */
    public Observable<List<String>> fetchPoster(int productAssembleActiveId) {
        try {
            JSONObject para = new JSONObject().put("product_assemble_active_id", productAssembleActiveId);
            // The poster result is parsed as a list of strings and emitted as one list.
            return OkGo.<HttpResult<List<String>>>post(HttpApi.GROUP_BUY_POSTER)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<List<String>>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<List<String>>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.GROUP_BUY_POSTER);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询兑课码对应的课程信息
     */
    public Observable<List<CodeCourseInfoBean>> fetchCoursesInfoByCode(String code) {
        try {
            // The redeem code is posted as given, and the result type is a list of course entries
            // for that code.
            JSONObject para = new JSONObject().put("code", code);
            return OkGo.<HttpResult<List<CodeCourseInfoBean>>>post(HttpApi.COURSE_INFO_BY_CODE)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<List<CodeCourseInfoBean>>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<List<CodeCourseInfoBean>>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.COURSE_INFO_BY_CODE);
            e.printStackTrace();
            return null;
        }
    }

    public Observable<JsonObject> activeCourse(String code) {
        try {
            JSONObject para = new JSONObject().put("code", code);
            // This is the only method that parses the response straight into a Gson JsonObject and
            // composes no httpResponseTransformer. The caller therefore receives the whole JSON
            // body as is and must read any status or message fields itself. A JSONException still
            // yields null.
            return OkGo.<JsonObject>post(HttpApi.ACTIVITE_COURSE)
                    .upJson(para)
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<JsonObject>() {
                    })
                    .adapt(new ObservableBody<JsonObject>());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取二维码图片
     */
    public Observable<Qrbean> fetchQrCode(){
        // GET with no parameters; the response is parsed into Qrbean.
        return OkGo.<HttpResult<Qrbean>>get(HttpApi.QRCODE_URL)
                .converter(new JsonCallBack<HttpResult<Qrbean>>() {
                })
                .adapt(new ObservableBody<HttpResult<Qrbean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     *  课程查询购买信息接口
     */
    public Observable<TradeNoBean> fetchTradeNoByCourseId(int courseId) {
        // GET with course_id as a query parameter; the response is parsed into TradeNoBean.
        return OkGo.<HttpResult<TradeNoBean>>get(HttpApi.QUERY_TRADE_NO_BY_COURSE_ID)
                .params("course_id", courseId)
                .converter(new JsonCallBack<HttpResult<TradeNoBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<TradeNoBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    // Lazily initialized holder for the singleton instance
    private static class SingletonInner {
        /**
         * The JVM runs this initializer once, on the first access from instance(), so threads that
         * call instance() at the same moment still receive one shared CourseRepo.
         */
        private static CourseRepo loginRepo = new CourseRepo();
    }
}
