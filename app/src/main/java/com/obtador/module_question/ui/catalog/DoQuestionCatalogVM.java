/*
 * Loads a subject's exam catalog, either from a list handed in or from one of two server
 * endpoints. It turns the catalog into a flat list or a two-level tree of rows and then attaches
 * per-exam progress. Results reach the screen only through the state subject, as loading flags,
 * usable-catalog status, the row list and a progress-done signal. When asked, progress comes from
 * a disk cache first and then from the server, which also refreshes that cache. dataList is the
 * shared tree that buildModels fills and handleData decorates.
 */
package com.obtador.module_question.ui.catalog;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.data.response.ExamQuestionBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_question.data.QuestionRepo;
import com.obtador.module_question.data.request.AllProgressReq;
import com.obtador.module_question.data.response.CatalogBean;
import com.obtador.module_question.ui.star_question_new.StarQuestionModel;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DoQuestionCatalogVM extends ViewModel {

    public int subjectId;
    List<DoQuestionCatalogModel> dataList = new ArrayList<>();
    /**
     * A ReplaySubject keeps every event, so a screen that subscribes late, or again after being
     * recreated, receives the whole history in order.
     */
    ReplaySubject<DoQuestionCatalogState> state;
    public int columnId;
    public String title;
    public String cache_key;
    public boolean isRefreshExam;
    public boolean isTree;
    public boolean isGetProgress;
    public int from = 1;
    public int examType;

    public DoQuestionCatalogVM() {
        state = ReplaySubject.create();
    }

    /**
     * Star or wrong entries from the screen, matched by exam id in the flat build when from is 2
     * or 3.
     */
    List<StarQuestionModel.StarModel> wrongIds = new ArrayList<>();

    /**
     * With fromText, cached progress is applied first so rows show something at once, then the
     * server result replaces it. A null response changes nothing.
     */
    void queryAllProgress(boolean fromText) {
        if (fromText) { //先展示本地查询
            ArrayList<DoQuestionCatalogModel.Progress> texts = (ArrayList<DoQuestionCatalogModel.Progress>) CacheDiskUtils.getInstance().getSerializable(cache_key);
            if (texts != null)
                handleData(texts);
        }
        AllProgressReq req = new AllProgressReq();
        req.setSubjectId(String.valueOf(subjectId));
        req.getExamIds().addAll(getExamIds());
        QuestionRepo.instance()
                .fetchAllProgress(req)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        if (obj != null) {
                            // The response maps exam id to a map holding progress and done. For
                            // example, {12: {progress: 40, done: 8}} becomes a Progress with
                            // examId 12, progress 40 and done 8.
                            Map<Object, Object> result = DataUtil.castMap(obj);
                            Set<Object> keys = result.keySet();

                            ArrayList<DoQuestionCatalogModel.Progress> texts = new ArrayList<>();
                            for (Object key : keys) {
                                DoQuestionCatalogModel.Progress progress = new DoQuestionCatalogModel.Progress();
                                progress.examId = DataUtil.castInt(key);
                                Map<Object, Object> value = DataUtil.castMap(result.get(key));
                                progress.progress = DataUtil.castInt(value.get("progress"));
                                progress.done = DataUtil.castInt(value.get("done"));
                                texts.add(progress);
                            }

                            /*
                            * 缓存，2小时过期
                            */
                            CacheDiskUtils.getInstance().put(cache_key, texts, TimeUtils.getSecondOfHour(2));
                            handleData(texts);
                        }
                    }
                });
    }

    /**
     * Walks the whole tree through children, so both group parents and their items contribute ids,
     * with duplicates collapsed by the set.
     */
    private HashSet<String> getExamIds() {
        HashSet<String> set = new HashSet<>();
        ListUtil.forEachTree(dataList, node -> node.children, node -> {
            set.add(node.exam_id);
        });
        return set;
    }

    private void handleData(ArrayList<DoQuestionCatalogModel.Progress> texts) {
        // Every node in the tree is reset here, so a node whose exam is missing from texts
        // shows no progress.
        ListUtil.forEachTree(dataList, node -> node.children, node -> {
            node.progress = null;
        });
        // Each node scans texts for an entry whose examId equals its exam_id parsed as an int, so
        // the cost grows with nodes times entries. Nodes that share an exam id get the same
        // Progress object.
        ListUtil.forEachTree(dataList, node -> node.children, child -> {
            ListUtil.find(texts, text -> text.examId == DataUtil.castInt(child.exam_id), text -> {
                child.progress = text;
            });
        });
        // Emitted even when no node matched, so the screen always ends the refresh and redraws.
        state.onNext(new DoQuestionCatalogState.GetProgress(false));
    }

    /**
     * CommonConstants.NEW_QUESTION_INTERFACE picks the endpoint. Both endpoints report failure as
     * an unusable catalog, which makes the screen close.
     */
    void getQuestionCatalog(int subjectId, int columnId) {
        if (CommonConstants.NEW_QUESTION_INTERFACE) {
            OkGo.<HttpResult<List<ExamQuestionBean>>>get(HttpApi.QUESTION_CATALOG_V2)
                    .params("column_id", columnId)
                    .converter(new JsonCallBack<HttpResult<List<ExamQuestionBean>>>() {
                    })
                    .adapt(new ObservableBody<HttpResult<List<ExamQuestionBean>>>())
                    .compose(RxUtils.httpResponseTransformer())
                    .subscribe(new CommonObserver<List<ExamQuestionBean>>() {
                        @Override
                        public void onNext(List<ExamQuestionBean> list) {
                            // A usable catalog is a non-null, non-empty list. A null list builds
                            // nothing, while an empty one still emits the current rows.
                            state.onNext(new DoQuestionCatalogState.QuestionStatus(list != null && !list.isEmpty()));
                            buildModels(list);
                            // Progress is loaded only after the rows exist, because the request
                            // lists the tree's exam ids and handleData assigns progress onto those
                            // nodes.
                            if (isGetProgress)
                                queryAllProgress(true);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            state.onNext(new DoQuestionCatalogState.QuestionStatus(false));
                        }
                    });
        } else {
            // The old endpoint returns several catalogs in one bean. Only this path drives the
            // screen's spinner, turning it on at subscribe and off when the call ends either way.
            QuestionRepo.instance()
                    .fetchQuestionCatalog(subjectId)
                    .doOnSubscribe(disposable -> {
                        state.onNext(new DoQuestionCatalogState.Loading(true));
                    })
                    .doFinally(() -> {
                        state.onNext(new DoQuestionCatalogState.Loading(false));
                    })
                    .subscribe(new CommonObserver<CatalogBean>() {
                        @Override
                        public void onNext(CatalogBean catalogBean) {
                            if (catalogBean != null) {
                                List<ExamQuestionBean> catalog = catalogBean.getChapterExer();
                                List<ExamQuestionBean> year = catalogBean.getOverYearsQues();
                                List<ExamQuestionBean> specific = catalogBean.getVipQuestion();
                                // Only from 1 is handled, and the screen calls this path only
                                // then. examType picks the list: 1 getChapterExer, 3
                                // getOverYearsQues, 5 getVipQuestion. Any other value emits no
                                // status and builds nothing.
                                if (from == 1) {
                                    if (examType == 1) {
                                        state.onNext(new DoQuestionCatalogState.QuestionStatus(catalog != null && !catalog.isEmpty()));
                                        buildModels(catalog);
                                    } else if (examType == 3) {
                                        state.onNext(new DoQuestionCatalogState.QuestionStatus(year != null && !year.isEmpty()));
                                        buildModels(year);
                                    } else if (examType == 5) {
                                        state.onNext(new DoQuestionCatalogState.QuestionStatus(specific != null && !specific.isEmpty()));
                                        buildModels(specific);
                                    }

                                    if (isGetProgress)
                                        queryAllProgress(true);
                                }
                            }

                        }

                        @Override
                        protected void onError(ApiException e) {
                            state.onNext(new DoQuestionCatalogState.QuestionStatus(false));
                        }
                    });

        }
    }

    /**
     * Appends to dataList without clearing it, then emits the whole list. A null list returns
     * before anything is emitted.
     */
    void buildModels(List<ExamQuestionBean> list) {
        if (list == null) {
            return;
        }
        if (isTree) {
            // Group items by group_name: one parent per group, each item added as a child
            for (ExamQuestionBean item : list) {
                // The parent search skips rows with an empty group_name, so an item with no group
                // never matches and gets its own parent. For example, A(g1), B(g1) and C(g2) give
                // parents g1 [A, B] and g2 [C], and each parent is a type 1 copy of its group's
                // first item.
                int index = ListUtil.findFirstIndex(dataList, bean ->
                        !TextUtils.isEmpty(bean.group_name) && bean.group_name.equals(item.group_name));
                DoQuestionCatalogModel model2;
                if (index == -1) {
                    model2 = DoQuestionCatalogModel.toFromExamQuestionEntity(item);
                    model2.type = 1;
                    // Only parents get the wrong and star flags here; children keep false.
                    model2.isWrong = from == 3;
                    model2.isStar = from == 2;
                    dataList.add(model2);
                } else {
                    model2 = dataList.get(index);
                }

                DoQuestionCatalogModel model3 = DoQuestionCatalogModel.toFromExamQuestionEntity(item);
                model3.type = 2;
                model2.children.add(model3);
            }
        } else {
            for (ExamQuestionBean item : list) {
                // Keeps only items that have an entry in wrongIds. For example, an entry with exam
                // id 12 and three question ids turns item 12 into a row with count 3 and those
                // ids, while item 15, which has no entry, is dropped.
                if (from == 3 || from == 2) {
                    int index = ListUtil.findFirstIndex(wrongIds, bean -> bean.getExamId() == DataUtil.castInt(item.exam_id));
                    if (index != -1) {
                        DoQuestionCatalogModel model = DoQuestionCatalogModel.toFromExamQuestionEntity(item);
                        model.type = 2;
                        model.count = String.valueOf(wrongIds.get(index).getQuestionIdList().size());
                        model.questionIdList = (ArrayList) wrongIds.get(index).getQuestionIdList();
                        model.isWrong = from == 3;
                        model.isStar = from == 2;
                        dataList.add(model);
                    }
                } else {
                    // Any other from value turns every item into a leaf row.
                    DoQuestionCatalogModel model = DoQuestionCatalogModel.toFromExamQuestionEntity(item);
                    model.type = 2;
                    dataList.add(model);
                }
            }
        }
        // The live dataList itself is sent, so the models it carries are the same ones handleData
        // later updates before signalling a redraw.
        state.onNext(new DoQuestionCatalogState.Models(dataList));
    }
}
