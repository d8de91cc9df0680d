/*
 * Builds each question-bank network call with OkGo and returns it as an RxJava Observable. POST
 * methods turn a request object into a JSON body with the app's shared Gson, and GET methods pass
 * int arguments as query params. Each call then parses the body into an HttpResult of the declared
 * type and hands it to RxUtils.httpResponseTransformer. Several methods choose between two URL
 * constants by reading CommonConstants.NEW_QUESTION_INTERFACE on every call. Callers reach the one
 * instance through instance().
 */
package com.obtador.module_question.data;

import com.obtador.lib_common.App;
import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.module_question.data.request.AllProgressReq;
import com.obtador.module_question.data.request.QuestionAddWrongReq;
import com.obtador.module_question.data.request.QuestionIdsReq2;
import com.obtador.module_question.data.request.QuestionProgressReq;
import com.obtador.module_question.data.response.CatalogBean;
import com.obtador.module_question.data.response.ExamRecordRep;
import com.obtador.module_question.data.response.ExamRep;
import com.obtador.module_question.data.response.QuestionWrongRep;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class QuestionRepo {

  /**
   * Gson Type for HttpResult<Object>; the anonymous TypeToken subclass keeps the generic argument,
   * which erasure would otherwise drop.
   */
  private Type objectType = new TypeToken<HttpResult<Object>>() {
  }.getType();

  /**
   * Private so that the only instance is the one the holder class creates.
   */
  private QuestionRepo() {

  }

  /**
   * Holder idiom: SingletonInner is initialized on the first call here, and JVM class
   * initialization makes that creation lazy and thread-safe without locking.
   */
  public static QuestionRepo instance() {
    return QuestionRepo.SingletonInner.questionRepo;
  }

  public Observable<Object> fetchAllProgress(AllProgressReq req) {
    // The request object becomes the JSON body, and isSpliceUrl(true) asks OkGo to still append
    // any params to the URL. The empty braces after JsonCallBack make an anonymous subclass, so
    // its full generic type stays available at runtime for parsing.
    return OkGo.<HttpResult<Void>>post(HttpApi.QUESTION_ALL_PROGRESS)
        .upJson(App.getGson().toJson(req))
        .isSpliceUrl(true)
        .converter(new JsonCallBack<HttpResult<Void>>() {
        })
        .adapt(new ObservableBody<HttpResult<Void>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  public Observable<ExamRecordRep>
  getExamRecord(int subjectId, int examId, int resultType, int columnId) {
    // The resultType argument is sent as exam_type, and v is always v2 here, whatever the caller
    // passes.
    return OkGo.<HttpResult<ExamRecordRep>>get(HttpApi.EXAM_RECORD)
        .params("subject_id", subjectId)
        .params("exam_id", examId)
        .params("exam_type", resultType)
        .params("v", "v2")
        .params("column_id", columnId)
        .converter(new JsonCallBack<HttpResult<ExamRecordRep>>() {
        })
        .adapt(new ObservableBody<HttpResult<ExamRecordRep>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  public Observable<ExamRep> getExamQuestionDetail(int subjectId, int examId) {
    // The flag is read on each call, so a change takes effect on the next request without
    // rebuilding the repo.
    String url = CommonConstants.NEW_QUESTION_INTERFACE ? HttpApi.EXAM_DETAIL2 : HttpApi.EXAM_DETAIL;
    // Unlike most calls here, this passes false to httpResponseTransformer.
    return OkGo.<HttpResult<ExamRep>>get(url)
        .params("exam_id", examId)
        .converter(new JsonCallBack<HttpResult<ExamRep>>() {
        })
        .adapt(new ObservableBody<HttpResult<ExamRep>>())
        .compose(RxUtils.httpResponseTransformer(false));
  }

  public Observable<Void> uploadDoRecord(QuestionProgressReq req) {
    return OkGo.<HttpResult<Void>>post(HttpApi.UPLOAD_EXAM_RECORD)
        .upJson(App.getGson().toJson(req))
        .isSpliceUrl(true)
        .converter(new JsonCallBack<HttpResult<Void>>() {
        })
        .adapt(new ObservableBody<HttpResult<Void>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  //收藏
  public Observable<Object> addQuestionCollect(QuestionAddWrongReq req) {
    // Add and remove collect share one request type; only the URL differs, and the flag picks the
    // v2 pair or the older pair.
    String url = CommonConstants.NEW_QUESTION_INTERFACE ? HttpApi.ADD_QUESTION_COLLECT_V2 : HttpApi.ADD_QUESTION_COLLECT;
    return OkGo.<HttpResult<Void>>post(url)
        .upJson(App.getGson().toJson(req))
        .isSpliceUrl(true)
        .converter(new JsonCallBack<HttpResult<Void>>() {
        })
        .adapt(new ObservableBody<HttpResult<Void>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  //取消收藏
  public Observable<Object> removeQuestionCollect(QuestionAddWrongReq req) {
    String url = CommonConstants.NEW_QUESTION_INTERFACE ? HttpApi.REMOVE_QUESTION_COLLECT_V2 : HttpApi.REMOVE_QUESTION_COLLECT;
    return OkGo.<HttpResult<Void>>post(url)
        .upJson(App.getGson().toJson(req))
        .isSpliceUrl(true)
        .converter(new JsonCallBack<HttpResult<Void>>() {
        })
        .adapt(new ObservableBody<HttpResult<Void>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  /**
   * Wrong-question list for one subject, sent as the subject_id query param.
   */
  public Observable<List<QuestionWrongRep>> getQuestionWrong(int subjectId) {
    return OkGo.<HttpResult<List<QuestionWrongRep>>>get(HttpApi.QUESTION_WRONG)
        .params("subject_id", subjectId)
        .converter(new JsonCallBack<HttpResult<List<QuestionWrongRep>>>() {
        })
        .adapt(new ObservableBody<HttpResult<List<QuestionWrongRep>>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  public Observable<List<QuestionWrongRep>> getQuestionCollect(int subjectId) {
    // No flag check here: the collection list always uses the same URL.
    String url = HttpApi.QUESTION_COLLECTION;
    return OkGo.<HttpResult<List<QuestionWrongRep>>>get(url)
        .params("subject_id", subjectId)
        .converter(new JsonCallBack<HttpResult<List<QuestionWrongRep>>>() {
        })
        .adapt(new ObservableBody<HttpResult<List<QuestionWrongRep>>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  public Observable<Void> addWrongRecord(QuestionAddWrongReq req) {
    // Same flag switch and JSON body as the collect calls, aimed at the wrong-question endpoints.
    String url = CommonConstants.NEW_QUESTION_INTERFACE ? HttpApi.ADD_WRONG_QUESTION_V2 : HttpApi.ADD_WRONG_QUESTION;
    return OkGo.<HttpResult<Void>>post(url)
        .upJson(App.getGson().toJson(req))
        .isSpliceUrl(true)
        .converter(new JsonCallBack<HttpResult<Void>>() {
        })
        .adapt(new ObservableBody<HttpResult<Void>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  public Observable<Void> removeQuestionWrong(QuestionAddWrongReq req) {
    String url = CommonConstants.NEW_QUESTION_INTERFACE ? HttpApi.REMOVE_WRONG_QUESTION_V2 : HttpApi.REMOVE_WRONG_QUESTION;
    return OkGo.<HttpResult<Void>>post(url)
        .upJson(App.getGson().toJson(req))
        .isSpliceUrl(true)
        .converter(new JsonCallBack<HttpResult<Void>>() {
        })
        .adapt(new ObservableBody<HttpResult<Void>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  /**
   * POSTs the id request as JSON and expects a bare list of questions back; like
   * getExamQuestionDetail it passes false to the transformer.
   */
  public Observable<List<ExamRep.Question>> getExamQuestionDetailById(QuestionIdsReq2 ids) {
    return OkGo.<HttpResult<List<ExamRep.Question>>>post(HttpApi.QUESTION_EXAM_DETAIL)
        .upJson(App.getGson().toJson(ids))
        .isSpliceUrl(true)
        .converter(new JsonCallBack<HttpResult<List<ExamRep.Question>>>() {
        })
        .adapt(new ObservableBody<HttpResult<List<ExamRep.Question>>>())
        .compose(RxUtils.httpResponseTransformer(false));
  }

  public Observable<CatalogBean> fetchQuestionCatalog(int subjectId) {
    return OkGo.<HttpResult<CatalogBean>>get(HttpApi.QUESTION_CATALOG)
        .params("subject_id", subjectId)
        .converter(new JsonCallBack<HttpResult<CatalogBean>>() {
        })
        .adapt(new ObservableBody<HttpResult<CatalogBean>>())
        .compose(RxUtils.httpResponseTransformer());
  }

  /**
   * Holds the single QuestionRepo so that it is created on first use.
   */
  private static class SingletonInner {
    private static QuestionRepo questionRepo = new QuestionRepo();
  }
}
