/*
 * Builds per-category lists of wrong (from 3) or starred (from 2) questions for one subject by
 * matching question ids against catalog entries. getQuestionCatalog fills the catalog lists, then
 * calls getWrongQuestion, which shows ids saved in the Room table and may also fetch them from the
 * server. The server result is written back to Room, and a disk-cache flag records when a result
 * was last handled. countQuestion and assignment rebuild an "all" list and a seven-day list for
 * each exam type, then post refreshState so observers can redraw.
 */
package com.obtador.module_question.ui.star_question;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.data.response.ExamQuestionBean;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.room.entity.ExamQuestionStar;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_question.data.QuestionRepo;
import com.obtador.module_question.data.response.CatalogBean;
import com.obtador.module_question.data.response.QuestionWrongRep;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class StarQuestionVM extends ViewModel {
    ObservableField<Integer> subjectId = new ObservableField<>();
    /**
     * Catalog entries per exam type. assignment searches these and overwrites questionIdList on
     * the matching beans each time the counts are rebuilt.
     */
    ArrayList<ExamQuestionBean> zjlxLis = new ArrayList<>();
    ArrayList<ExamQuestionBean> mnsjLis = new ArrayList<>();
    ArrayList<ExamQuestionBean> lnztLis = new ArrayList<>();
    ArrayList<ExamQuestionBean> vipLis = new ArrayList<>();
    ArrayList<ColumnBean> icons = new ArrayList<>();

    /**
     * Posted true after every count, and also when the server call fails, so observers always get
     * a signal to stop waiting.
     */
    MutableLiveData<Boolean> refreshState = new MutableLiveData<>();

    /**
     * Catalog beans whose exam has at least one recorded question id, regardless of when it was
     * recorded.
     */
    ArrayList<ExamQuestionBean> zjlxListAll = new ArrayList<>();
    ArrayList<ExamQuestionBean> mnsjListAll = new ArrayList<>();
    ArrayList<ExamQuestionBean> lnztListAll = new ArrayList<>();
    ArrayList<ExamQuestionBean> vipListAll = new ArrayList<>();

    /**
     * Copies of catalog beans that carry only the ids whose time passes the seven-day check in
     * assignment.
     */
    ArrayList<ExamQuestionBean> zjlxList = new ArrayList<>();
    ArrayList<ExamQuestionBean> mnsjList = new ArrayList<>();
    ArrayList<ExamQuestionBean> lnztList = new ArrayList<>();
    ArrayList<ExamQuestionBean> vipList = new ArrayList<>();
    private List<QuestionWrongRep> wrongRepList;

    /**
     * The flag is read under a key built from toInt and from. A missing flag yields isRefresh
     * true, which forces a server fetch even when Room already has rows.
     */
    void getQuestionCatalog(int from, int toInt) {
        QuestionRepo.instance().fetchQuestionCatalog(toInt)
                .subscribe(new CommonObserver<CatalogBean>() {
                    @Override
                    public void onNext(CatalogBean bean) {
                        if (bean != null) {
                            List<ExamQuestionBean> zjlxList = bean.getChapterExer();
                            List<ExamQuestionBean> lnztList = bean.getOverYearsQues();
                            List<ExamQuestionBean> vipQuestionList = bean.getVipQuestion();

                            if (zjlxList != null) {
                                StarQuestionVM.this.zjlxLis.addAll(zjlxList);
                            }

                            if (lnztList != null) {
                                StarQuestionVM.this.lnztLis.addAll(lnztList);
                            }

                            if (vipQuestionList != null) {
                                StarQuestionVM.this.vipLis.addAll(vipQuestionList);
                            }

                            getWrongQuestion(from, CommonUtils.isEmpty(CacheDiskUtils.getInstance().getString(String.format("star_%s_%s", toInt, from))));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    /**
     * subjectId must be set before this runs, because every branch unboxes it. Local rows are
     * shown first for a fast display; the network result then replaces them.
     */
    public void getWrongQuestion(int from, boolean isRefresh) {
        Observable<List<QuestionWrongRep>> observable = null;
        if (from == 3) {
            observable = QuestionRepo.instance().getQuestionWrong(subjectId.get().intValue());
        } else if (from == 2) {
            observable = QuestionRepo.instance().getQuestionCollect(subjectId.get());
        }

        // Any from other than 2 or 3 leaves observable null, so nothing is loaded and refreshState
        // is not posted.
        if (observable == null) {
            return;
        }

        List<ExamQuestionStar> examQuestionStars = new ArrayList<>();
        if (from == 3) {
            examQuestionStars = App.getRoom().examQuestionStarDao().queryWrongAll(subjectId.get());
        } else if (from == 2) {
            examQuestionStars = App.getRoom().examQuestionStarDao().queryStarAll(subjectId.get());
        }
        if (!examQuestionStars.isEmpty()) {
            handleSuccessData(from, convert(examQuestionStars));
            // With local rows and no refresh requested, the server is skipped entirely. When there
            // are no local rows, the server is always queried.
            if (!isRefresh) { return; }
        }
        observable.subscribe(new DefaultObserver<List<QuestionWrongRep>>() {
            @Override
            public void onNext(List<QuestionWrongRep> questionWrongReps) {
                handleSuccessData(from, questionWrongReps);

                // An empty server result updates the screen and clears the stored rows.
                List<ExamQuestionStar> collectOrStarList = convertToDB(questionWrongReps, from);
                // The old rows are deleted before the insert, so the table ends up mirroring
                // exactly the latest server list for this subject and mode.
                if (from == 3) {
                    App.getRoom().examQuestionStarDao().deleteWrongAll(subjectId.get());
                } else if (from == 2) {
                    App.getRoom().examQuestionStarDao().deleteStarAll(subjectId.get());
                }
                if (collectOrStarList.isEmpty()) {
                    return;
                }
                App.getRoom().examQuestionStarDao().insertAll(collectOrStarList.toArray(new ExamQuestionStar[]{}));
            }

            @Override
            public void onError(Throwable e) {
                refreshState.postValue(true);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The flag stored here, with a lifetime from TimeUtils.getSecondOfHour(2), is what lets later
     * calls treat local rows as fresh enough.
     */
    private void handleSuccessData(int from, List<QuestionWrongRep> wrongRepList) {
        this.wrongRepList = wrongRepList;
        CacheDiskUtils.getInstance().put(String.format(
                "star_%s_%s", subjectId.get(), from), "true",
                TimeUtils.getSecondOfHour(2));
        countQuestion(this.wrongRepList);
    }

    /**
     * Groups flat Room rows by (examId, examType) in first-seen order. For example, rows
     * (4,1,q10), (4,1,q11), (7,3,q20) become exam 4 type 1 with q10 and q11, plus exam 7 type 3
     * with q20.
     */
    private List<QuestionWrongRep> convert(List<ExamQuestionStar> examQuestionStars) {
        List<QuestionWrongRep> list = new ArrayList<>();
        for (ExamQuestionStar examQuestionStar : examQuestionStars) {
            int index = ListUtil.findFirstIndex(list, it -> it.getExamId() == examQuestionStar.examId && it.getExamType() == examQuestionStar.examType);

            QuestionWrongRep questionWrongRep;
            if (index == -1) {
                questionWrongRep = new QuestionWrongRep();
                questionWrongRep.setExamId(examQuestionStar.examId);
                questionWrongRep.setExamType(examQuestionStar.examType);
                questionWrongRep.setQuestions(new ArrayList<>());
                list.add(questionWrongRep);
            } else {
                questionWrongRep = list.get(index);
            }

            QuestionWrongRep.QuestionsBean questionsBean = new QuestionWrongRep.QuestionsBean();
            questionsBean.setQ(examQuestionStar.questionId);
            questionsBean.setT(examQuestionStar.time);
            questionWrongRep.getQuestions().add(questionsBean);
        }
        return list;
    }

    /**
     * Inverse of convert: one row per question, marked wrong or star according to from.
     */
    private List<ExamQuestionStar> convertToDB(List<QuestionWrongRep> questionWrongReps, int from) {
        List<ExamQuestionStar> examQuestionStars = new ArrayList<>();

        for (QuestionWrongRep wrongRep : questionWrongReps) {
            for (QuestionWrongRep.QuestionsBean question : wrongRep.getQuestions()) {
                ExamQuestionStar examQuestionStar = new ExamQuestionStar();
                if (from == 3) {
                    examQuestionStar.wrong = 1;
                } else if (from == 2) {
                    examQuestionStar.star = 1;
                }
                examQuestionStar.examId = wrongRep.getExamId();
                examQuestionStar.subjectId = subjectId.get();
                examQuestionStar.examType = wrongRep.getExamType();
                examQuestionStar.questionId = question.getQ();
                examQuestionStar.time = question.getT();
                examQuestionStars.add(examQuestionStar);
            }
        }
        return examQuestionStars;
    }

    private void countQuestion(List<QuestionWrongRep> wrongRepList) {
        if (wrongRepList == null) {
            return;
        }

        // Every output list is cleared before refilling, so repeated calls never duplicate
        // entries. A null input returns early and posts nothing.
        zjlxListAll.clear();
        mnsjListAll.clear();
        lnztListAll.clear();
        vipListAll.clear();

        zjlxList.clear();
        mnsjList.clear();
        lnztList.clear();
        vipList.clear();

        // Types 1, 2, 3 and 5 map to the four list groups; any other exam type is ignored.
        for (QuestionWrongRep wrongRep : wrongRepList) {
            if (wrongRep.getExamType() == 1) {
                assignment(zjlxLis, zjlxListAll, zjlxList, wrongRep);
            } else if (wrongRep.getExamType() == 2) {
                assignment(mnsjLis, mnsjListAll, mnsjList, wrongRep);
            } else if (wrongRep.getExamType() == 3) {
                assignment(lnztLis, lnztListAll, lnztList, wrongRep);
            } else if (wrongRep.getExamType() == 5) {
                assignment(vipLis, vipListAll, vipList, wrongRep);
            }
        }

        refreshState.postValue(true);
    }

    /**
     * Each catalog bean whose exam_id equals the record's examId is handled; exam_id must parse as
     * an int.
     */
    private void assignment(List<ExamQuestionBean> data, List<ExamQuestionBean> targetAll, List<ExamQuestionBean> targetSeven, QuestionWrongRep wrongRep) {
        for (ExamQuestionBean bean : data) {
            if (Integer.parseInt(bean.exam_id) == wrongRep.getExamId()) {
                // This assignment writes into the shared catalog bean itself, so the "all" list
                // and the catalog list hold the same object.
                bean.questionIdList = ListUtil.map(wrongRep.getQuestions(), QuestionWrongRep.QuestionsBean::getQ);
                if (!bean.questionIdList.isEmpty()) {
                    targetAll.add(bean);
                }

                // Questions are kept when TimeUtils.isOver reports their time t is not past a
                // seven-day span.
                List<QuestionWrongRep.QuestionsBean> sevenQuestion = ListUtil.filter(wrongRep.getQuestions(), it -> !TimeUtils.isOver(it.getT(), TimeUtils.getSecondOfDay(7)));
                if (!sevenQuestion.isEmpty()) {
                    // A copy is needed here: setting the filtered ids on the shared bean would
                    // overwrite the full id list already placed in targetAll.
                    ExamQuestionBean newBean = DataUtil.copy(bean, ExamQuestionBean.class);
                    newBean.questionIdList = ListUtil.map(sevenQuestion, QuestionWrongRep.QuestionsBean::getQ);
                    if (!newBean.questionIdList.isEmpty()) {
                        targetSeven.add(newBean);
                    }
                }
            }
        }
    }
}
