/*
 * Drives a question-answering screen by loading an exam's parts and questions and flattening them
 * into modelList, with one pager page per question or per sub-question of a compound question. The
 * parts and questions come either from the Room database or, through QuestionRepo, from the
 * network. Saved answers and starred marks are then laid over those pages. queryRecord is the
 * usual entry: it fetches server progress, merges it with local progress using a stored reference
 * counter, then calls queryExam, which fills exam, examPartList and examQuestionMap before
 * rebuilding modelList and writing answers into it. queryForQuestionIds is the other entry,
 * building pages from a list of ids without parts. Answers go back out as a JSON list of maps from
 * getDoRecordProgressStr, which uploadDoRecord and saveDoRecordProgress store, while collect and
 * wrong-list calls are mirrored into the examQuestionStar table after the server succeeds.
 */
package com.obtador.module_question.ui.do_question;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.room.entity.Exam;
import com.obtador.lib_common.room.entity.ExamPart;
import com.obtador.lib_common.room.entity.ExamQuestion;
import com.obtador.lib_common.room.entity.ExamQuestionStar;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_question.data.QuestionRepo;
import com.obtador.module_question.data.request.IntelligentExamProgressReq;
import com.obtador.module_question.data.request.QuestionAddWrongReq;
import com.obtador.module_question.data.request.QuestionIdsReq2;
import com.obtador.module_question.data.request.QuestionProgressReq;
import com.obtador.module_question.data.response.ExamRecordRep;
import com.obtador.module_question.data.response.ExamRep;
import com.obtador.module_question.data.response.QuestionBean;
import com.obtador.module_question.model.DoQuestionDataHandler;
import com.obtador.module_question.model.DoQuestionModel;
import com.obtador.module_question.model.DoQuestionViewPagerModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DefaultObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * 做题ViewModel
 */
public class DoQuestionVM extends ViewModel {
    // 来源
    int from = 1;
    // 考试id
    int examId;
    // 考试类型
    int examType;
    // 考试科目
    int subjectId;
    // 考试专栏id
    int columnId;
    // 缓存key
    String cacheKey;
    // 是否强制刷新试卷
    boolean isForceRefresh;
    public String examIntelligentWeeklyId;

    /**
     * Flat list of pager pages in display order, where each page's index equals its position; it
     * is rebuilt in place with clear and addAll, so the same list object stays shared.
     */
    List<DoQuestionViewPagerModel> modelList = new ArrayList<>();
    /**
     * exam, examPartList and examQuestionMap are filled either by getExamInfoFromDB or by
     * handleExamRep, and resolveToItemData reads them; the map is keyed by partId.
     */
    private Exam exam;
    private List<ExamPart> examPartList;
    private SparseArray<List<ExamQuestion>> examQuestionMap;

    // 答题进度
    MutableLiveData<Integer> examProgress = new MutableLiveData<>();

    // 网络请求完成
    MutableLiveData<Boolean> netWorkComplete = new MutableLiveData<>();
    // 刷新页面
    MutableLiveData<Boolean> refreshPage = new MutableLiveData<>();

    /**
     * 题库的练习进度
     */
    ExamRecordRep examRecordRep;

    /**
     * （从收藏或者错题过来）需要查询的questionId集合
     */
    ArrayList<Integer> questionIds = new ArrayList<>();

    /**
     * 获取考试进度
     */
    public void queryRecord(String doRecordProgressKey, String doRecordNeedAllRefKey) {
        // The two keys are passed to mergeProgress: the first names the locally stored progress
        // JSON, and the second names the local reference counter that uploadDoRecord increments.
        QuestionRepo.instance().getExamRecord(subjectId, examId, examType, columnId)
                .doOnNext(examRecordRep -> {
                    // doOnNext runs before the subscriber's onNext, so the response already holds
                    // the merged progress when it is stored in examRecordRep.
                    mergeProgress(examRecordRep, doRecordProgressKey, doRecordNeedAllRefKey);
                })
                .subscribe(new CommonObserver<ExamRecordRep>() {
                    @Override
                    public void onNext(ExamRecordRep data) {
                        // netWorkComplete is posted on both success and error, so the view is told
                        // the request ended either way.
                        netWorkComplete.postValue(true);
                        Timber.d("获取试卷进度成功");
                        examRecordRep = data;
                        // Goes to the network when the marker under cacheKey is empty (never
                        // written, or expired two hours after queryExam wrote it) or when
                        // isForceRefresh is set; otherwise the database copy is tried first.
                        queryExam(CommonUtils.isEmptyStr(CacheDiskUtils.getInstance()
                                .getString(cacheKey, "")) || isForceRefresh, integer -> {
                            // The integer is the highest 1-based page number that had a saved
                            // answer entry, as computed by resolveRecordToUIData.
                            examProgress.postValue(integer);
                            refreshPage.postValue(true);
                        });
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        // Only the completion flag is posted on error; queryExam is not called, so
                        // no page refresh follows.
                        netWorkComplete.postValue(true);
                        super.onError(exception);
                    }
                });
    }

    /**
     * 合并本地与网络做题记录
     */
    private void mergeProgress(ExamRecordRep repData, String mDoRecordProgressRemote,
                               String mDoRecordNeedAllRefKey) {
        try{
            // Local reference counter, defaulting to 0 when nothing is stored; uploadDoRecord
            // raises it by one each time it successfully uploads an empty progress.
            int refRet = (int)KVUtils.get(mDoRecordNeedAllRefKey, 0);
            //服务端记录更新，记下服务端的ref并以服务端进度为准
            if (repData.getRef() > refRet) {
                // When the server's ref is higher, the local counter adopts it and server progress
                // is used as it is, without merging. For example, local 2 and server 3 leave local
                // at 3 and keep the server list.
                KVUtils.put(mDoRecordNeedAllRefKey, repData.getRef());
                return;
            }
            //本地ref更新
            if (refRet > repData.getRef()) {
                //丢弃服务端的进度
                repData.setProgress("");
            }
            // If the local ref is higher, server progress was cleared above, so only local entries
            // survive the merge; with equal refs both lists are merged.
            String mDoRecordProgressRemote1 = (String)KVUtils.get(mDoRecordProgressRemote, "");
            //本地没有做题记录
            if (CommonUtils.isEmptyStr(mDoRecordProgressRemote1)) {
                // With no local record there is nothing to merge, and repData keeps its server
                // progress, or the empty string if it was cleared.
                return;
            }
            // Both strings are parsed as JSON arrays of maps in the shape written by
            // getDoRecordProgressStr, each with an "id" key and a "t" code.
            List<Map<String, Object>> listMapLocal = GsonUtil.toListMap(mDoRecordProgressRemote1);
            List<Map<String, Object>> listMapRemote = GsonUtil.toListMap(repData.getProgress());
            for (Map<String, Object> remoteLineItem : listMapRemote) {
                if (CommonUtils.isEmptyStr(DataUtil.castString(remoteLineItem.get("id")))) {
                    continue;
                }
                // Local entries win on duplicate ids, so only remote entries whose id is absent
                // locally are appended. For example, local [5_0] plus remote [5_0, 7_0] gives
                // local 5_0 followed by remote 7_0.
                int find = ListUtil.findFirstIndex(listMapLocal, localLineItem -> DataUtil.castString(remoteLineItem.get("id")).equals(localLineItem.get("id")));
                if (find == -1) {
                    listMapLocal.add(remoteLineItem);
                }
            }
            // The merged list replaces the server progress, which is what resolveRecordToUIData
            // later reads.
            repData.setProgress(GsonUtil.get().toJson(listMapLocal));
        } catch (Exception ex) {
            // On any exception the method stops, leaving repData in whatever state it had reached;
            // its progress may already have been cleared by the ref check.
            Timber.e(ex, "合并做题记录失败");
        }
    }


    /**
     * 按questionIds查询题目详情
     */
    public void queryForQuestionIds(int type) {
        DoQuestionVM vm = this;
        Observable.just("start").subscribeOn(Schedulers.newThread())
                .map(it -> {
                    List<ExamQuestion> byExamId = App.getRoom().examQuestionDao().queryByExamId(examId);
                    return byExamId;
                })
                .map(it -> {
                    // The id list comes from the questionIds field, which the caller must fill
                    // before calling; question_type is always sent as 1.
                    QuestionIdsReq2 req = new QuestionIdsReq2();
                    req.setQuestionId(questionIds);
                    req.setType(type);
                    req.setQuestion_type(1);
                    return req;
                })
                .flatMap(it -> {
                    return QuestionRepo.instance().getExamQuestionDetailById(it);
                })
                .map(it -> {
                    // A part id of -1 is used because these questions carry no part;
                    // addItemToViewPagerModelList then groups them by question type instead.
                    return toExamQuestion(it, -1);
                })
                .doOnNext(it -> vm.resolveToItemDataByExamQuestion(it))
                .doOnNext(it -> {
                    // With from 2, every page is marked starred, and with from 3, every page is
                    // marked wrong; any other value marks nothing.
                    if (from == 2) {
                        // 收藏
                        App.getRoom().examQuestionStarDao().queryStarAll(subjectId);
                        for (DoQuestionViewPagerModel item : modelList) {
                            item.isStar = true;
                        }
                    } else if (from == 3) {
                        // 错题
                        for (DoQuestionViewPagerModel item : modelList) {
                            item.isWrong = true;
                        }
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<List<ExamQuestion>>() {
                    // Posts both flags so the view stops loading and redraws from modelList, which
                    // was rebuilt on the background thread.
                    @Override
                    public void onNext(List<ExamQuestion> data) {
                        netWorkComplete.postValue(true);
                        refreshPage.postValue(true);
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        netWorkComplete.postValue(true);
                        super.onError(exception);
                    }
                });
    }

    /**
     * 获取考试
     *
     * @param isForceRefresh 是否强制刷新 （true-从网络获取数据， false-优先从数据库中获取）
     * @param success        回调：刷新完成  Integer:(做题进度：已答题数)
     */
    public void queryExam(boolean isForceRefresh, Consumer<Integer> success) {
        // Runs in order on a new thread: database lookup, optional download and save, rebuilding
        // modelList, then overlaying examRecordRep. Only the final count reaches the main thread.
        DoQuestionVM vm = this;
        Observable.just(isForceRefresh).subscribeOn(Schedulers.newThread())
                .map(it -> {
                    // 先从数据库中读取
                    return vm.getExamInfoFromDB(it);
                })
                .flatMap(it -> {
                    // 如果数据库中不存在, 就从网络获取并保存
                    if (it && !isForceRefresh) {
                        // Uses the database copy only when getExamInfoFromDB found it and no
                        // refresh was forced; the emitted string is a placeholder because only the
                        // side effects matter.
                        return Observable.just("ok");
                    } else {
                        // The download path goes through handleExamRep, which parses the response
                        // into the three fields and saves them to Room before modelList is
                        // rebuilt.
                        return QuestionRepo.instance().getExamQuestionDetail(subjectId, examId)
                                .doOnNext(rep -> vm.handleExamRep(rep))
                                .map(rep -> "");
                    }
                })
                .doOnNext(it -> vm.resolveToItemData())
                .map(it -> resolveRecordToUIData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // onSubscribe keeps no Disposable, so the request cannot be cancelled from
                    // this view model.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer data) {
                        // The received data is the answered count returned by
                        // resolveRecordToUIData.
                        Timber.d("获取试卷内容成功");
                        if (success != null) {
                            success.accept(data);
                        }
                        // Writes the two-hour freshness marker that queryRecord checks, so for
                        // that window later calls read from the database unless forced.
                        CacheDiskUtils.getInstance().put(cacheKey, "1", TimeUtils.getSecondOfHour(2));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown as a toast; because success is not called,
                        // examProgress and refreshPage are not posted on failure.
                        T.show(String.format("抱歉 %s", e.getMessage()));
                        Timber.e(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 上传错题记录
     */
    public void addWrongRecord(List<QuestionAddWrongReq.QuestionsBean> models) {
        // A null or empty list returns at once with no request.
        if (models == null || models.isEmpty()) {
            return;
        }
        // Wrong records are uploaded only when from is 1; for any other value the method returns
        // without a request.
        if (from != 1) {
            return;
        }
        QuestionAddWrongReq req = new QuestionAddWrongReq();
        req.setFrom("app");
        req.setQuestions(models);
        QuestionRepo.instance().addWrongRecord(req)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Timber.d("上传错题记录成功");
                        // After the server accepts the upload, the result is mirrored locally:
                        // existing wrong rows for this subject, exam and type are read, and only
                        // question ids not already present are inserted.
                        List<ExamQuestionStar> es = App.getRoom().examQuestionStarDao().queryWrongByExamId(subjectId, examId, examType);
                        List<ExamQuestionStar> insertList = new ArrayList<>();
                        for (QuestionAddWrongReq.QuestionsBean item : models) {
                            // The request holds question ids as strings, so castInt is used to
                            // compare them with the entity's int questionId.
                            int index = ListUtil.findFirstIndex(es, e -> e.questionId == DataUtil.castInt(item.getQuestionId()));
                            if (index != -1) {
                                // 数据已存在
                                continue;
                            }
                            ExamQuestionStar entity = new ExamQuestionStar();
                            entity.subjectId = subjectId;
                            entity.examType = examType;
                            entity.examId = examId;
                            entity.time = TimeUtils.getTimestamp();
                            entity.questionId = DataUtil.castInt(item.getQuestionId());
                            entity.wrong = 1;
                            insertList.add(entity);
                        }
                        // If every id already exists, insertAll receives an empty array.
                        App.getRoom().examQuestionStarDao().insertAll(insertList.toArray(new ExamQuestionStar[0]));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 移出错题
     */
    public void removeWrongRecord(int questionId, VoidCallback voidCallback) {
        // Builds a one-item request identifying the question by subject, exam, question id, exam
        // type and column, with the current timestamp.
        QuestionAddWrongReq req = new QuestionAddWrongReq();
        req.setQuestions(new ArrayList<>());
        QuestionAddWrongReq.QuestionsBean item = new QuestionAddWrongReq.QuestionsBean();
        item.setSubjectId(subjectId);
        item.setExamId(examId);
        item.setQuestionId(String.valueOf(questionId));
        item.setExamType(String.valueOf(examType));
        item.setCreateTime(TimeUtils.getTimestamp());
        item.setColumnId(columnId);
        req.getQuestions().add(item);
        QuestionRepo.instance().removeQuestionWrong(req)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        //移除错题列表刷新
                        App.getAppVM().refreshStarOrWongPage.postValue(true);
                        // The local wrong row is deleted only after the server confirms, and after
                        // the callback has run; on failure onError does nothing, so neither side
                        // changes.
                        T.show("移出错题成功");
                        if (voidCallback != null) {
                            voidCallback.done();
                        }
                        App.getRoom().examQuestionStarDao().deleteWrong(subjectId, examId, questionId);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * key names where the sent progress is stored locally, and refKey names the counter that
     * mergeProgress compares with the server's ref.
     */
    public void uploadDoRecord(boolean isForce, String key, String refKey) {
        String progressRaw = getDoRecordProgressStr();
        // "[]" means no answered entry remained after trailing unanswered pages were trimmed. A
        // non-forced call then skips the upload, while a forced call sends an empty string
        // instead.
        if ("[]".equals(progressRaw)) {
            if (!isForce) { // 不是强制提交 并且进度为空, 就禁止提交
                return;
            }
            progressRaw = "";
        }
        String finalProgressRaw = progressRaw;
        Observable.just("start")
                .subscribeOn(Schedulers.newThread())
                .map(it -> {
                    QuestionProgressReq req1 = new QuestionProgressReq();
                    req1.setExamId(examId);
                    req1.setSubjectId(subjectId);
                    req1.setProgress(finalProgressRaw);
                    return req1;
                })
                .doOnNext(it -> {
                    // Progress is stored locally before the network call, so it is kept even if
                    // the upload fails.
                    KVUtils.put(key, it.getProgress());
                })
                .flatMap(it -> QuestionRepo.instance().uploadDoRecord(it))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object data) {
                        Timber.i("上传做题进度成功");
                        // After an empty upload succeeds, the local ref goes up by one, for
                        // example from 3 to 4. If the server still reports 3, the next
                        // mergeProgress then drops the server's progress.
                        if ("".equals(finalProgressRaw)) {
                            int refRet = (int)KVUtils.get(refKey, 0);
                            KVUtils.put(refKey, refRet + 1);
                        }
                    }
                });
    }

    /**
     * 保存当前答题进度到本地
     */
    public void saveDoRecordProgress(String flag) {
        // flag is used as the disk-cache key, and an empty flag saves nothing.
        if (CommonUtils.isEmptyStr(flag)) {
            return;
        }
        // Uses the default progress string with trailing unanswered pages trimmed, so an exam with
        // nothing answered still saves "[]".
        String progress = getDoRecordProgressStr();
        if (CommonUtils.isNotEmptyStr(progress)) {
            CacheDiskUtils.getInstance().put(flag, progress);
            Timber.d("保存做题记录到本地 >>> %s", progress);
        }
    }

    /*
     * 操作收藏
     */
    public void operateCollect(boolean isCollect, int questionId, VoidCallback voidCallback) {
        // Uses the same request shape as removeWrongRecord; isCollect chooses between the add and
        // remove endpoints.
        QuestionAddWrongReq req = new QuestionAddWrongReq();
        req.setQuestions(new ArrayList<>());
        QuestionAddWrongReq.QuestionsBean item = new QuestionAddWrongReq.QuestionsBean();
        item.setSubjectId(subjectId);
        item.setExamId(examId);
        item.setQuestionId(String.valueOf(questionId));
        item.setExamType(String.valueOf(examType));
        item.setCreateTime(TimeUtils.getTimestamp());
        item.setColumnId(columnId);
        req.getQuestions().add(item);
        (isCollect ? QuestionRepo.instance().addQuestionCollect(req) : QuestionRepo.instance().removeQuestionCollect(req))
                .subscribe(new CommonObserver<Object>() {
            @Override
            public void onNext(Object data) {
                T.show(String.format("%s成功", isCollect ? "收藏" : "取消"));
                if (voidCallback != null) {
                    voidCallback.done();
                }
                // After the server succeeds, the local table is updated: adding inserts a row with
                // star set to 1, and removing signals the app-level refresh LiveData and then
                // deletes the star row.
                if (isCollect) {
                    // 添加收藏
                    ExamQuestionStar entity = new ExamQuestionStar();
                    entity.subjectId = subjectId;
                    entity.examId = examId;
                    entity.examType = examType;
                    entity.questionId = questionId;
                    entity.time = TimeUtils.getTimestamp();
                    entity.star = 1;
                    App.getRoom().examQuestionStarDao().insertAll(entity);
                } else {
                    App.getAppVM().refreshStarOrWongPage.postValue(true);
                    // 移除收藏
                    App.getRoom().examQuestionStarDao().deleteStar(subjectId, examId, questionId);
                }
            }
        });
    }

    /**
     * 从数据库中获取试卷信息
     *
     * @return 数据库中是否存在
     */
    private boolean getExamInfoFromDB(boolean forceRefresh) {
        long startTime = System.currentTimeMillis();
        // A forced refresh returns false without touching the fields, so the caller downloads
        // instead.
        if (forceRefresh) { // 如果是强制刷新， 跳过该步骤
            return false;
        }

        // 试卷
        exam = App.getRoom().examDao().query(subjectId, examId, examType);
        // With no exam row for this subject, exam and type, the exam counts as not cached, and the
        // part and question fields are left as they were.
        if (exam == null) {
            return false;
        }

        // 试卷分部
        examPartList = App.getRoom().examPartDao().queryByExamId(exam.examId);
        // The map is rebuilt from scratch, with one question query per part.
        examQuestionMap = new SparseArray<>();
        for (ExamPart examPart : examPartList) {
            List<ExamQuestion> questions = App.getRoom().examQuestionDao().queryByPartId(examPart.partId);
            examQuestionMap.put(examPart.partId, questions);
        }

        long endTime = System.currentTimeMillis();
        Timber.d("从数据库中获取数据成功 耗时%s", endTime - startTime);

        // Returns true once the exam row exists, even if it has no parts.
        return true;
    }

    /**
     * 解析试卷, 并保存到数据库中
     */
    private void handleExamRep(ExamRep examRep) {
        // The default form saves the parsed exam to the database.
        handleExamRep(examRep, true);
    }

    /**
     * 解析试卷, 并保存到数据库中
     */
    private void handleExamRep(ExamRep examRep, boolean shouldSave) {
        long startTime = System.currentTimeMillis();

        // 试卷
        exam = new Exam();
        exam.subjectId = examRep.getSubjectId();
        // examId comes from this view model's field rather than from the response; the other exam
        // fields come from the response.
        exam.examId = examId;
        exam.examName = examRep.getExamName();
        exam.examCount = examRep.getExamCount();
        exam.examScore = examRep.getExamScore();
        exam.duration = examRep.getDuration();
        exam.examType = examRep.getExamType();

        // 试卷分部和试卷题目
        if (examRep.getParts() != null) {
            // When the response has no parts, nothing in this block runs: the part list and
            // question map keep their earlier values, which may be null, and nothing is saved, not
            // even the exam row.
            examPartList = new ArrayList<>();
            examQuestionMap = new SparseArray<>();
            int lastPartId = -1;
            for (ExamRep.Part e : examRep.getParts()) {
                ExamPart examPart = new ExamPart();
                // 试卷分部
                if (lastPartId == e.getPartId()) {
                    // An id equal to the previous part's id is raised by one, so adjacent
                    // duplicates do not overwrite each other in the map or table; for example, ids
                    // 4, 4, 5 become 4, 5, 6. The response object is changed, so toExamQuestion
                    // below sees the new id.
                    e.setPartId(e.getPartId() + 1);
                }
                lastPartId = e.getPartId();

                examPart.partId = e.getPartId();
                examPart.examId = exam.examId;
                examPart.title = e.getTitle();
                examPart.count = e.getCount();
                examPart.score = e.getScore();
                examPart.description = e.getDescription();
                // condition is stored as a JSON string, and addItemToViewPagerModelList turns it
                // back into a map with GsonUtil.toMap.
                examPart.condition = DataUtil.toJsonString(e.getCondition());
                examPartList.add(examPart);

                if (e.getQuestions() != null) {
                    // 试卷题目
                    List<ExamQuestion> questions = toExamQuestion(e.getQuestions(), e.getPartId());
                    examQuestionMap.put(examPart.partId, questions);
                    if (shouldSave) {
                        // A part's questions are replaced by deleting them by part id and then
                        // inserting the new list.
                        App.getRoom().examQuestionDao().deleteByPartId(examPart.partId);
                        App.getRoom().examQuestionDao().insertAll(questions.toArray(new ExamQuestion[0]));
                    }
                }
            }

            if (shouldSave) {
                // 保存分部
                App.getRoom().examPartDao().deleteByExamId(exam.examId);
                App.getRoom().examPartDao().insertAll(examPartList.toArray(new ExamPart[0]));
                // 保存整卷数据
                App.getRoom().examDao().delete(exam.subjectId, exam.examId, exam.examType);
                App.getRoom().examDao().insertAll(exam);
                long endTime = System.currentTimeMillis();
                Timber.d("解析数据并存入数据库成功 耗时%s", endTime - startTime);
            }
        }
    }

    /**
     * Walks the parts in list order and skips parts with no entry in the map. index carries across
     * parts, so each page's index equals its position in modelList.
     */
    private void resolveToItemData() {
        List<DoQuestionViewPagerModel> models = new ArrayList<>();
        int index = 0;
        for (ExamPart part : examPartList) {
            List<ExamQuestion> questions = examQuestionMap.get(part.partId);
            if (questions == null) {
                continue;
            }
            for (ExamQuestion question : questions) {
                index = addItemToViewPagerModelList(models, question, part, index);
            }
        }
        modelList.clear();
        modelList.addAll(models);
    }

    /**
     * Used for question-id lists, where no part exists, so a null part is passed for every
     * question.
     */
    private void resolveToItemDataByExamQuestion(List<ExamQuestion> part) {
        List<DoQuestionViewPagerModel> models = new ArrayList<>();
        int index = 0;
        for (ExamQuestion question : part) {
            index = addItemToViewPagerModelList(models, question, null, index);
        }
        modelList.clear();
        modelList.addAll(models);
    }

    /**
     * realCount is the int returned for the options string: 0 gives one page, and any other value
     * gives that many pages, one per sub-question, marked isComplex. For example, realCount 3 with
     * index 10 adds pages with questionIndex 0, 1, 2 and index 10, 11, 12, and returns 13.
     */
    private int addItemToViewPagerModelList(List<DoQuestionViewPagerModel> models, ExamQuestion question, ExamPart part, int index) {
        int realCount = GsonUtil.isJsonArray(question.options);
        // Overwrites the entity's count, so the value copied in toExamQuestion is replaced.
        question.count = realCount == 0 ? 1 : realCount;
        for (int i = 0; i < question.count; i++) {
            DoQuestionViewPagerModel pagerModel = new DoQuestionViewPagerModel();
            models.add(pagerModel);
            DoQuestionModel questionModel = new DoQuestionModel(1);
            // Each page holds one DoQuestionModel of type 1 at position 0, and other methods find
            // the page's question by that type.
            pagerModel.items.add(0, questionModel);
            pagerModel.questionId = question.questionId;
            pagerModel.questionIndex = i;
            pagerModel.index = index++;
            pagerModel.type = question.type;
            pagerModel.isComplex = realCount > 0;
            pagerModel.count = question.count;

            questionModel.question = new QuestionBean();
            if (part != null) { // 有分部数据
                questionModel.question.partId = part.partId;
                questionModel.question.title = part.title;
                questionModel.question.partScore = part.score;
                questionModel.question.partCount = part.count;
                questionModel.question.condition = GsonUtil.toMap(part.condition);
                questionModel.question.partDescription = part.description;
            } else { // 没有分部数据， 用类型作为分部
                // Without a part, the question type serves as both part id and title, so pages are
                // grouped by type.
                questionModel.question.partId = question.type;
                questionModel.question.title = QuestionBean.getTypeDescribe(question.type);
            }
            questionModel.question.description = question.description;
            questionModel.question.answer = question.answer;
            questionModel.question.videos = question.videos;
            questionModel.question.options = question.options;
            questionModel.question.solution = question.solution;
            questionModel.question.updateTime = question.updateTime;
            questionModel.question.type = question.type;
            // For compound questions, the answer and the question type are the i-th entries of the
            // question's JSON lists.
            questionModel.question.questionAnswer = loadAnswer(question.answer, i, pagerModel.isComplex);
            questionModel.question.questionType = loadQuestionType(question, i, pagerModel.isComplex);
            questionModel.question.adWebUrl = question.adWebUrl;
            questionModel.question.adPcUrl = question.adPcUrl;
            questionModel.question.adDescription = question.adDescription;
            questionModel.question.adProduct = question.adProduct;
            questionModel.question.adCourse = question.adCourse;
            questionModel.question.assembleId = question.assembleId;
        }
        return index;
    }

    /**
     * 题目转成DB数据
     */
    private List<ExamQuestion> toExamQuestion(List<ExamRep.Question> questions, int partId) {
        // Copies the response fields one to one, setting the given part id on every question.
        List<ExamQuestion> ret = new ArrayList<>();
        for (ExamRep.Question e : questions) {
            ExamQuestion examQuestion = new ExamQuestion();
            examQuestion.partId = partId;
            examQuestion.answer = e.getAnswer();
            examQuestion.count = e.getCount();
            examQuestion.description = e.getDescription();
            examQuestion.options = e.getOptions();
            examQuestion.questionId = e.getQuestionId();
            examQuestion.solution = e.getSolution();
            examQuestion.updateTime = e.getUpdateTime();
            examQuestion.videos = e.getVideos();
            examQuestion.type = e.getType();
            examQuestion.adWebUrl = e.getAdWebUrl();
            examQuestion.adPcUrl = e.getAdPcUrl();
            examQuestion.adDescription = e.getAdDescription();
            examQuestion.adProduct = e.getAdProduct();
            examQuestion.adCourse = e.getAdCourse();
            examQuestion.assembleId = e.getAssembleId();
            ret.add(examQuestion);
        }
        return ret;
    }

    /**
     * 解析做题进度
     *
     * @return 最大题目号码(已做题)
     */
    private int resolveRecordToUIData() {
        // Without a record, no answers or star marks are applied and 0 is returned.
        if (examRecordRep == null) {
            return 0;
        }
        List<Map<String, Object>> list = GsonUtil.toListMap(examRecordRep.getProgress());
        AtomicInteger result = new AtomicInteger();

        for (Map<String, Object> media : list) {
            // "t" names the key that holds the answer (n, r, w, h or d, as written by
            // getDoRecordProgressStr), and the value is read from that key.
            String type = DataUtil.castString(media.get("t"));
            String id = DataUtil.castString(media.get("id"));
            String value = DataUtil.castString(media.get(type));
            if (CommonUtils.isEmpty(id)) {
                continue;
            }
            // The id is split on underscore into question id and sub-question index, which are
            // matched against a page's questionId and questionIndex. An id without an underscore
            // makes idSplit[1] throw, which ends the queryExam stream in its onError.
            String[] idSplit = id.split("_");
            int questionId = DataUtil.castInt(idSplit[0]);
            int questionIndex = DataUtil.castInt(idSplit[1]);
            ListUtil.find(modelList, it -> it.questionId == questionId && questionIndex == it.questionIndex,
                    it -> ListUtil.find(it.items, it2 -> it2.type == 1, it3 -> {
                        // 记录最大题目序号
                        if (it.index + 1 > result.get()) {
                            result.set(it.index + 1);
                        }
                        it3.question.userAnswer = value;
                        if (CommonUtils.isNotEmptyStr(it3.question.userAnswer)) {
                            it3.question.isUserAnswerFinished = true;
                        }
                    }));
        }
        // Each key of collect is read as a question id, and every page of that question, including
        // every sub-question page, is marked starred.
        Map<?, ?> collect = DataUtil.castMap(examRecordRep.getCollect());
        App.getRoom().examQuestionStarDao().queryStarAll(subjectId);
        for (DoQuestionViewPagerModel m : modelList) {
            for (Object key : collect.keySet()) {
                int questionId = DataUtil.castInt(key);
                if (m.questionId == questionId) {
                    m.isStar = true;
                }
            }
        }
        return result.get();
    }

    /**
     * The defaults trim only trailing unanswered pages and leave out part info.
     */
    private String getDoRecordProgressStr() {
        return getDoRecordProgressStr(true, false, false);
    }

    /**
     * Non-compound questions use the whole answer. Otherwise the answer is parsed as a JSON string
     * list, and an index past its end gives an empty string.
     */
    private String loadAnswer(String answer, int i, boolean isComplex) {
        if (!isComplex) {
            return answer;
        }
        List<String> answers = GsonUtil.toListString(answer);
        if (!ListUtil.isIndexIn(answers, i)) {
            return "";
        }
        return answers.get(i);
    }

    /**
     * @param isComplex 是否是复杂类型题目
     */
    private int loadQuestionType(ExamQuestion question, int i, boolean isComplex) {
        // Compound questions take "type" from the i-th map in the options JSON list, and fall back
        // to the question's own type when i is out of range.
        if (!isComplex) {
            return question.type;
        }
        List<Map<String, Object>> options = GsonUtil.toListMap(question.options);
        if (!ListUtil.isIndexIn(options, i)) {
            return question.type;
        }
        Map<String, Object> option = DataUtil.castMap(options.get(i));

        return DataUtil.castInt(option.get("type"));
    }

    /**
     * Returns one QuestionBean per page in page order; the beans are the same objects held in
     * modelList, so edits show up in both places.
     */
    public ArrayList<QuestionBean> getQuestionEntityList() {
        ArrayList<QuestionBean> entityList = new ArrayList<>();
        for (DoQuestionViewPagerModel model : modelList) {
            ListUtil.find(model.items, it2 -> it2.type == 1, it3 -> entityList.add(it3.question));
        }
        return entityList;
    }

    public Exam getExam() {
        return exam;
    }

    /**
     * 获取做题进度
     *
     * @param userAnswerIsFinish     移除结尾未作答的题目
     * @param withPartInfo           上传数据中包含part信息
     * @param removeTailUnFinishItem 移除所有未作答的题目
     */
    public String getDoRecordProgressStr(boolean userAnswerIsFinish, boolean withPartInfo, boolean removeTailUnFinishItem) {
        IntelligentExamProgressReq progressReq = new IntelligentExamProgressReq();
        progressReq.setSiteId(examId);

        // Builds one map per page in page order, with the ukey under "id" and a status code under
        // "t". A page with no type-1 item adds no entry, because progress.add runs only inside the
        // find callback.
        List<Map<String, Object>> progress = new ArrayList<>();
        for (DoQuestionViewPagerModel model : modelList) {
            Map<String, Object> progressItem = new HashMap<>();
            progressItem.put("id", DoQuestionDataHandler.getUKey(model));// ukey
            ListUtil.find(model.items, it -> it.type == 1, item -> {
                        // 做题数据处理
                        if (CommonUtils.isEmpty(item.question.userAnswer)) { // 未作答
                            progressItem.put("t", "n");
                            progressItem.put("n", "");
                        } else if (DoQuestionDataHandler.isRightAnswer(item.question) > 0) { // 用户的回答是正确的
                            progressItem.put("t", "r");
                            progressItem.put("r", formatProgressAnswer(item.question.userAnswer.replace(".", "")));
                        } else if (DoQuestionDataHandler.isWrongAnswer(item.question) > 0) { // 用户的回答是错误的
                            progressItem.put("t", "w");
                            progressItem.put("w", formatProgressAnswer(item.question.userAnswer.replace(".", "")));
                        } else if (DoQuestionDataHandler.isHalfRightAnswer(item.question) > 0) { // 有部分回答是对的
                            progressItem.put("t", "h");
                            progressItem.put("h", formatProgressAnswer(item.question.userAnswer.replace(".", "")));
                        } else { // 无法判断对错，原样保存用户的回答
                            progressItem.put("t", "d");
                            progressItem.put("d", item.question.userAnswer);
                        }
                        if (withPartInfo) {
                            // Part info is added as strings under "part" and "site_id" only when
                            // requested.
                            progressItem.put("part", String.valueOf(item.question.part));
                            progressItem.put("site_id", String.valueOf(item.question.siteId));
                        }
                        progress.add(progressItem);
                    }
            );
        }

        // 移除未作答的题目
        if (userAnswerIsFinish || removeTailUnFinishItem) {
            // Walks backwards so that removing entries does not shift indices still to be visited.
            // With userAnswerIsFinish, the walk stops at the last answered entry, so [r,n,w,n,n]
            // becomes [r,n,w]. With only removeTailUnFinishItem, every "n" is removed, giving
            // [r,w].
            for (int i = progress.size() - 1; i >= 0; i--) {
                Map<String, Object> p = progress.get(i);
                if ("n".equals(p.get("t"))) {
                    progress.remove(i);
                } else {
                    if (userAnswerIsFinish) {
                        break;
                    }
                }
            }
        }
        // When every page is unanswered and trimmed away, this returns "[]", which uploadDoRecord
        // checks for.
        return GsonUtil.get().toJson(progress);
    }

    /**
     * Empty input returns "", and at most one trailing comma is removed, so "A,B," becomes "A,B".
     */
    private String formatProgressAnswer(String item) {
        if (CommonUtils.isEmptyStr(item)) {
            return "";
        }
        try {
            if (item.endsWith(",")) {
                item = item.substring(0, item.length() - 1);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return item;
    }

}
