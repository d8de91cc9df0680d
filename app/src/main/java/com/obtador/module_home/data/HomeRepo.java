/*
 * Builds RxJava Observables for the home module's HTTP calls through OkGo, shared by callers
 * through one holder-created instance. Each method sets up a GET with query params or a POST with
 * a JSON body, then hands parsing to an anonymous JsonCallBack subclass. It adapts the request
 * with ObservableBody and, in all but one method, composes RxUtils.httpResponseTransformer to turn
 * the HttpResult wrapper into the stream's data. POST methods that build a JSONObject return null
 * when that building throws JSONException, so callers must null-check before subscribing.
 */
package com.obtador.module_home.data;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.WebViewUrlBean;
import com.obtador.lib_common.data.response.SubjectBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.module_home.data.request.UserTarget;
import com.obtador.module_home.data.response.DailyEnglishBean;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.obtador.module_home.data.response.EnglishListRep;
import com.obtador.module_home.data.response.GroupInfoParentBean;
import com.obtador.module_home.data.response.HomeBean;
import com.obtador.module_home.data.response.HomeSubBean;
import com.obtador.module_home.data.response.ListenDetailCircleBean;
import com.obtador.module_home.data.response.ListenDetailCommentBean;
import com.obtador.module_home.data.response.ListenDetailRecommendBean;
import com.obtador.module_home.data.response.ListenPracticeBannerBean;
import com.obtador.module_home.data.response.MainRecommendBean;
import com.obtador.module_home.data.response.PutonghuaBean;
import com.obtador.module_home.data.response.UserTargetBean;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HomeRepo {
    /**
     * Private so the only instance is the one made by SingletonInner.
     */
    private HomeRepo() {

    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first call to instance(), so
     * creation is lazy and happens once even under concurrent first calls, without explicit
     * locking.
     */
    private static class SingletonInner {
        private static HomeRepo loginRepo = new HomeRepo();
    }

    /**
     * Returns the same object on every call; the class keeps no fields of its own, so sharing it
     * carries no request state between callers.
     */
    public static HomeRepo instance() {
        return SingletonInner.loginRepo;
    }

    /**
     * The empty braces create an anonymous subclass, which records the full generic type
     * HttpResult<List<SubjectBean>> in the class signature where reflection can read it. A plain
     * instance would lose it to erasure. The same pattern repeats in every method below.
     */
    public Observable<List<SubjectBean>> fetchAllSubjects() {
        return OkGo.<HttpResult<List<SubjectBean>>>get(HttpApi.HOME_ALL_SUBJECTS)
                .converter(new JsonCallBack<HttpResult<List<SubjectBean>>>() {
                })
                .adapt(new ObservableBody<HttpResult<List<SubjectBean>>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Sends subject_id as a query parameter. This is the only method here that passes an argument,
     * false, to httpResponseTransformer, so its error handling differs from the others in whatever
     * that flag controls in RxUtils.
     */
    public Observable<HomeBean> fetchHomeData(int subjectId) {
        return OkGo.<HttpResult<HomeBean>>get(HttpApi.HOME_SUB_PAGE_DATA)
                .params("subject_id", subjectId)
                .converter(new JsonCallBack<HttpResult<HomeBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<HomeBean>>())
                .compose(RxUtils.httpResponseTransformer(false));
    }

    public Observable<UserTargetBean> fetchUserTarget() {
        return OkGo.<HttpResult<UserTargetBean>>get(HttpApi.USER_TARGET)
                .converter(new JsonCallBack<HttpResult<UserTargetBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<UserTargetBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Serializes the UserTarget with the app-wide Gson instance as the JSON body. The result is
     * typed Object because the HttpResult carries Void, so subscribers learn only success or
     * failure.
     */
    public Observable<Object> postFirstUserTarget(UserTarget userTarget) {
        return OkGo.<HttpResult<Void>>post(HttpApi.POST_FIRST_USER_TARGET)
                .upJson(App.getGson().toJson(userTarget))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                })
                .adapt(new ObservableBody<HttpResult<Void>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Same request shape as postFirstUserTarget, differing only in the endpoint; keep the two in
     * step when changing the body format.
     */
    public Observable<Object> postUserTarget(UserTarget userTarget) {
        return OkGo.<HttpResult<Void>>post(HttpApi.POST_USER_TARGET)
                .upJson(App.getGson().toJson(userTarget))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                })
                .adapt(new ObservableBody<HttpResult<Void>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * The list type is fixed at 0 here; callers cannot choose another value.
     */
    public Observable<EnglishListRep> fetchEnglishList() {
        return OkGo.<HttpResult<EnglishListRep>>get(HttpApi.ENGLISH_LISTEN_LIST)
                .params("type", 0)
                .converter(new JsonCallBack<HttpResult<EnglishListRep>>() {
                })
                .adapt(new ObservableBody<HttpResult<EnglishListRep>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * The article id goes in the query string as "id".
     */
    public Observable<EnglishArticleBean> fetchEnglishListenDetail(int id) {
        return OkGo.<HttpResult<EnglishArticleBean>>get(HttpApi.ENGLISH_LISTEN_DETAIL)
                .params("id", id)
                .converter(new JsonCallBack<HttpResult<EnglishArticleBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<EnglishArticleBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    public Observable<PutonghuaBean> fetchPutonghuaData(int subjectId) {
        return OkGo.<HttpResult<PutonghuaBean>>get(HttpApi.PUTONGHUA_PAGE)
                .params("subject_id", subjectId)
                .converter(new JsonCallBack<HttpResult<PutonghuaBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<PutonghuaBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Builds the body by hand with a fixed "from": "app" plus the given level and exam_time
     * strings.
     */
    public Observable<Object> postPutonghuaTarget(String level, String examTime) {
        try {
            return OkGo.<HttpResult<Void>>post(HttpApi.PUTONGHUA_POST_TARGET)
                    .upJson(new JSONObject()
                            .put("from", "app")
                            .put("level", level)
                            .put("exam_time", examTime))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<Void>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            // Logs which endpoint failed and then falls through to return null rather than an
            // error Observable.
            Timber.e("拼接参数失败：%s", HttpApi.PUTONGHUA_POST_TARGET);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No parameters; the response is unwrapped by the default transformer like the other fetches.
     */
    public Observable<DailyEnglishBean> fetchDailyEnglish() {
        return OkGo.<HttpResult<DailyEnglishBean>>get(HttpApi.DAILY_ENGLISH_WORD)
                .converter(new JsonCallBack<HttpResult<DailyEnglishBean>>() {
                }).adapt(new ObservableBody<HttpResult<DailyEnglishBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * The caller's type goes straight into the query string, so the server alone decides what each
     * value selects.
     */
    public Observable<WebViewUrlBean> fetchWebUrl(int type) {
        return OkGo.<HttpResult<WebViewUrlBean>>get(HttpApi.ACTIVITY_URL)
                .params("type", type)
                .converter(new JsonCallBack<HttpResult<WebViewUrlBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<WebViewUrlBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * v_date is the current time in milliseconds, so two calls even moments apart send different
     * query strings.
     */
    public Observable<MainRecommendBean> fetchRecommendData() {
        return OkGo.<HttpResult<MainRecommendBean>>get(HttpApi.HOME_MAIN_RECOMMEND)
                .params("from", "app")
                .params("v_date", System.currentTimeMillis())
                .converter(new JsonCallBack<HttpResult<MainRecommendBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<MainRecommendBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Sends a JSON body of {"type": 1}. The overload taking subjectId posts to the same endpoint
     * with type 2, so the type value is what separates the two lists.
     */
    public Observable<GroupInfoParentBean> fetchGroupList() {
        try {
            return OkGo.<HttpResult<GroupInfoParentBean>>post(HttpApi.GROUP_LIST)
                    .upJson(new JSONObject().put("type", 1))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<GroupInfoParentBean>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<GroupInfoParentBean>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            // On JSONException this path only prints the stack trace and returns null, with no
            // Timber log unlike the target and notice methods.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts {"product_assemble_id": id} to the cancel endpoint; postGroupNotice sends the
     * identical body to the start endpoint.
     */
    public Observable<Object> cancelGroupNotice(int productAssembleId) {
        try {
            return OkGo.<HttpResult<Void>>post(HttpApi.GROUP_CANCEL_NOTICE)
                    .upJson(new JSONObject().put("product_assemble_id", productAssembleId))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<Void>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.GROUP_CANCEL_NOTICE);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mirror of cancelGroupNotice. The two differ only in the endpoint constant, so a body change
     * must be made in both.
     */
    public Observable<Object> postGroupNotice(int productAssembleId) {
        try {
            return OkGo.<HttpResult<Void>>post(HttpApi.GROUP_START_NOTICE)
                    .upJson(new JSONObject().put("product_assemble_id", productAssembleId))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<Void>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.GROUP_START_NOTICE);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Example: subjectId 5 produces the body {"type": 2, "subject_id": 5}.
     */
    public Observable<GroupInfoParentBean> fetchGroupList(int subjectId) {
        try {
            return OkGo.<HttpResult<GroupInfoParentBean>>post(HttpApi.GROUP_LIST)
                    .upJson(new JSONObject().put("type", 2).put("subject_id", subjectId))
                    .isSpliceUrl(true)
                    .converter(new JsonCallBack<HttpResult<GroupInfoParentBean>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<GroupInfoParentBean>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The argument is sent under the query name "type", not under its parameter name.
     */
    public Observable<ListenPracticeBannerBean> fetchListenPracticeBanner(int chinaId) {
        return OkGo.<HttpResult<ListenPracticeBannerBean>>get(HttpApi.LISTEN_PRACTICE_BANNER)
                .params("type", chinaId)
                .converter(new JsonCallBack<HttpResult<ListenPracticeBannerBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<ListenPracticeBannerBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Pagination is passed as the raw page number alongside listening_id; this method does no
     * bounds check on either.
     */
    public Observable<ListenDetailCommentBean> fetchListenDetailComments(int listeningId, int page) {
        return OkGo.<HttpResult<ListenDetailCommentBean>>get(HttpApi.LISTEN_DETAIL_COMMENT)
                .params("listening_id", listeningId)
                .params("page", page)
                .converter(new JsonCallBack<HttpResult<ListenDetailCommentBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<ListenDetailCommentBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Unlike the other JSON POSTs here, this one does not call isSpliceUrl(true).
     */
    public Observable<Object> sendListenDetailComment(String comment, int listeningId) {
        try {
            return OkGo.<HttpResult<Void>>post(HttpApi.SEND_LISTEN_DETAIL_COMMENT)
                    .upJson(new JSONObject().put("comment", comment)
                            .put("listening_id", listeningId))
                    .converter(new JsonCallBack<HttpResult<Void>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<Void>>())
                    .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.e("拼接参数失败：%s", HttpApi.SEND_LISTEN_DETAIL_COMMENT);
            // Returns null from inside the catch, so a failed body build yields no Observable to
            // subscribe to.
            return null;
        }
    }

    /**
     * Parameterless GET for the listening-detail recommendation block.
     */
    public Observable<ListenDetailRecommendBean> fetchListenDetailBanner() {
        return OkGo.<HttpResult<ListenDetailRecommendBean>>get(HttpApi.LISTEN_DETAIL_BANNER_RECOMMEND)
                .converter(new JsonCallBack<HttpResult<ListenDetailRecommendBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<ListenDetailRecommendBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Parameterless GET using the LISTENT_DETAIL_CIRCLE constant as named.
     */
    public Observable<ListenDetailCircleBean> fetchListenDetailCircle() {
        return OkGo.<HttpResult<ListenDetailCircleBean>>get(HttpApi.LISTENT_DETAIL_CIRCLE)
                .converter(new JsonCallBack<HttpResult<ListenDetailCircleBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<ListenDetailCircleBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * The only method with no HttpResult wrapper and no httpResponseTransformer. Subscribers
     * receive the whole response JSON, status fields included, and must check them themselves.
     */
    public Observable<JsonObject> switchMoreCourse() {
        return OkGo.<JsonObject>get(HttpApi.LISTEN_DETAIL_MORE_COURSE)
                .converter(new JsonCallBack<JsonObject>() {
                })
                .adapt(new ObservableBody<JsonObject>());
    }

    /**
     * Takes the same subject_id query as fetchHomeData but hits HOME_SUB_V2 and uses the
     * no-argument transformer, so the two calls handle errors differently.
     */
    public Observable<HomeSubBean> fetchHomeSubData(int subjectId) {
        return OkGo.<HttpResult<HomeSubBean>>get(HttpApi.HOME_SUB_V2)
                .params("subject_id", subjectId)
                .converter(new JsonCallBack<HttpResult<HomeSubBean>>() {
                })
                .adapt(new ObservableBody<HttpResult<HomeSubBean>>())
                .compose(RxUtils.httpResponseTransformer());
    }
}
