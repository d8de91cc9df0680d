/*
 * ViewModel for the listen detail screen. It requests each piece of data through HomeRepo and
 * publishes the result on its own LiveData field: article content, a comment page, the
 * send-comment result, recommendations, circle info and the more-course entry. getDanmuItems
 * builds from commentSource, which holds the latest non-empty comment page from fetchComment.
 * contentData and circleData are set with setValue, which LiveData allows only on the main thread.
 * The other fields use postValue, which may be called from any thread.
 */
package com.obtador.module_home.ui.new_listen_detail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_home.danmu.DanmakuItem;
import com.obtador.module_home.danmu.IDanmakuItem;
import com.obtador.module_home.data.HomeRepo;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.obtador.module_home.data.response.ListenDetailCircleBean;
import com.obtador.module_home.data.response.ListenDetailCommentBean;
import com.obtador.module_home.data.response.ListenDetailRecommendBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NewListenDetailVM extends ViewModel {
    public MutableLiveData<EnglishArticleBean> contentData = new MutableLiveData<>();
    public MutableLiveData<ListenDetailCommentBean> commentData = new MutableLiveData<>();
    public MutableLiveData<Boolean> sendCommentResult = new MutableLiveData<>();
    public MutableLiveData<ListenDetailRecommendBean> recommendData = new MutableLiveData<>();
    public MutableLiveData<ListenDetailCircleBean> circleData = new MutableLiveData<>();
    /**
     * Holds the last non-empty comment page; an empty page leaves it unchanged.
     */
    public List<ListenDetailCommentBean.DataBean> commentSource = new ArrayList<>();
    /**
     * True after any non-empty comment page, false after an empty page or a failed request; page
     * size plays no part.
     */
    public MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>();
    public MutableLiveData<MoreCourseModel> moreCourse = new MutableLiveData<>();

    /**
     * 通过id获取文章内容
     */
    public void fetchContentById(int courseId) {
        HomeRepo.instance()
                .fetchEnglishListenDetail(courseId)
                .subscribe(new CommonObserver<EnglishArticleBean>() {

                    @Override
                    public void onNext(EnglishArticleBean article) {
                        DataUtil.checkNotNull(article, data -> contentData.setValue(data));
                    }
                });
    }

    /**
     * 加载评论数据
     */
    public void fetchComment(int articleId, int page) {
        Timber.d("加载评论：%s,,,%s", articleId, page);
        HomeRepo.instance()
                .fetchListenDetailComments(articleId, page)
                .subscribe(new CommonObserver<ListenDetailCommentBean>() {
                    @Override
                    public void onNext(ListenDetailCommentBean response) {
                        if (response != null) {
                            // A non-empty page replaces commentSource entirely and marks more data
                            // available; an empty page only marks the end.
                            ListUtil.checkNullOrEmpty(response.getData(),
                                    comments -> {
                                        commentSource.clear();
                                        commentSource.addAll(comments);
                                        hasMoreData.postValue(true);
                                    }, () -> {
                                        hasMoreData.postValue(false);
                                    });
                            // commentData is posted for every non-null response, empty pages
                            // included.
                            commentData.postValue(response);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure commentData keeps its value, and only hasMoreData is posted
                        // as false.
                        hasMoreData.postValue(false);
                    }
                });

    }

    /**
     * 由评论生成弹幕数据
     */
    public ArrayList<IDanmakuItem> getDanmuItems(Context context,int txtSize) {
        // Builds one danmaku item per stored comment, in the same order, at the given text size.
        return ListUtil.map(commentSource, comment -> {
            String content = comment.getComment();
            // A comment longer than 32 characters keeps its first 32 and gets "..." appended. For
            // example, a 40-character comment becomes 35 characters, while one of exactly 32 stays
            // whole.
            if (comment.getComment().length() > 32) {
                content = content.substring(0, 32) + "...";
            }
            return new DanmakuItem(context, content, txtSize);
        });
    }

    /**
     * 发送评论
     *
     * @param content 评论内容
     */
    public void sendComment(String content, int id) {
        HomeRepo.instance()
                .sendListenDetailComment(content, id)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object responseBodyRest) {
                        // Any emission counts as sent; the response body is not inspected.
                        sendCommentResult.postValue(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        sendCommentResult.postValue(false);
                    }
                });
    }

    /**
     * 推荐数据
     */
    public void fetchDetailBanner() {
        HomeRepo.instance().fetchListenDetailBanner()
                .subscribe(new CommonObserver<ListenDetailRecommendBean>() {

                    @Override
                    public void onNext(ListenDetailRecommendBean listenDetailRecommendBean) {
                        // A null response is dropped, and the previous recommendation value stays.
                        if (listenDetailRecommendBean != null) {
                            recommendData.postValue(listenDetailRecommendBean);
                        }
                    }
                });
    }

    /**
     * 社群
     */
    public void fetchCircleData() {
        HomeRepo.instance().fetchListenDetailCircle()
                .subscribe(new CommonObserver<ListenDetailCircleBean>() {
                    @Override
                    public void onNext(ListenDetailCircleBean circleBean) {
                        DataUtil.checkNotNull(circleBean,data->circleData.setValue(data));
                    }
                });
    }

    /**
     * 获取更多课程
     */
    public void fetchMoreCourse() {
        HomeRepo.instance().switchMoreCourse()
                .subscribe(new CommonObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject responseBodyRest) {
                        MoreCourseModel moreCourseModel = new MoreCourseModel();
                        // Only errcode 0 produces a value; any other code posts nothing, so
                        // observers keep what they had.
                        if (responseBodyRest.get("errcode").getAsInt() == 0) {
                            JsonElement jsonElement = responseBodyRest.get("data");
                            // An array in data means the entry is hidden; for example
                            // {"errcode":0,"data":[]} posts isShow false.
                            if (jsonElement != null && jsonElement.isJsonArray()) {
                                //说明不显示
                                moreCourseModel.isShow = false;
                            } else {
                                // A missing, null or non-object data also hides the entry. Only an
                                // object sets isShow true and copies its url and jump_data
                                // strings.
                                JsonObject jsonObject = jsonElement != null && jsonElement.isJsonObject()
                                        ? jsonElement.getAsJsonObject() : null;
                                if (jsonObject == null) {
                                    moreCourseModel.isShow = false;
                                } else {
                                    moreCourseModel.isShow = true;
                                    moreCourseModel.url = jsonObject.get("url").getAsString();
                                    moreCourseModel.jumpData = jsonObject.get("jump_data").getAsString();
                                }
                            }
                            moreCourse.postValue(moreCourseModel);
                        }
                    }
                });
    }
}
