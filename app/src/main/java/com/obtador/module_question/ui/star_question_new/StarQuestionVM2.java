/*
 * Loads a subject's wrong-question or starred-question records, taking rows from the local Room
 * database first and, when there are none or an immediate refresh is asked for, fetching them
 * through QuestionRepo. Both sources are shaped into QuestionWrongRep groups keyed by exam and
 * column. countQuestion then sorts those groups under each star-or-wrong column in icons, building
 * one full list and one list of questions from the last seven days. Results land in allModels and
 * currentModels, and refreshState is posted so observers can read them. subjectId, from and icons
 * must be set before fetchStarWrongOrCollection runs, since every step reads them.
 */
package com.obtador.module_question.ui.star_question_new;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.function.Function;
import com.obtador.lib_common.function.Predicate;
import com.obtador.lib_common.room.entity.ExamQuestionStar;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_question.data.QuestionRepo;
import com.obtador.module_question.data.response.QuestionWrongRep;
import com.lorbenor.module_common.JumpHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class StarQuestionVM2 extends ViewModel {
    int subjectId;
    ArrayList<ColumnBean> icons = new ArrayList<>();
    int from;
    /**
     * countQuestion rebuilds both lists in place with one entry per qualifying column. allModels
     * counts every question and currentModels only recent ones. Both are filled in the same order.
     */
    List<StarQuestionModel> allModels = new ArrayList<>();
    List<StarQuestionModel> currentModels = new ArrayList<>();
    /**
     * This class only ever posts true: after the counts are rebuilt and on a network error.
     */
    MutableLiveData<Boolean> refreshState = new MutableLiveData<>();

    //错题收藏
    JumpHelper jumpHelper = new JumpHelper();

    // from: 3 = 错题, 2 = 收藏
    void fetchStarWrongOrCollection(boolean immediately) {
        Observable<List<QuestionWrongRep>> observable = null;
        if (from == 3) {
            observable = QuestionRepo.instance().getQuestionWrong(subjectId);
        } else if (from == 2) {
            observable = QuestionRepo.instance().getQuestionCollect(subjectId);
        }

        // Any from other than 2 or 3 leaves the source null and returns here, before the database
        // is read.
        if (observable == null) {
            return;
        }

        List<ExamQuestionStar> list = new ArrayList<>();
        if (from == 3) {
            list = App.getRoom().examQuestionStarDao().queryWrongAll(subjectId);
        } else if (from == 2) {
            list = App.getRoom().examQuestionStarDao().queryStarAll(subjectId);
        }

        //优先使用数据库数据
        if (!list.isEmpty()) {
            // Cached rows are counted and shown at once; with immediately set, the network call
            // below still runs and replaces them.
            List<QuestionWrongRep> models = convert(list);
            handleSuccessData(from,models);

            //非立即刷新时，只使用数据库数据，不从网络下载
            if (!immediately) {
                return;
            }
        }

        // No scheduler is applied here, so the callbacks run on whatever thread the repository's
        // Observable emits on.
        observable.subscribe(new DefaultObserver<List<QuestionWrongRep>>() {
            @Override
            public void onNext(List<QuestionWrongRep> list) {
                // The response is counted and shown before the database is rewritten, so the
                // display does not wait on the writes.
                handleSuccessData(from,list);
                //更新数据库数据
                List<ExamQuestionStar> dbList = convertToDB(list, from);
                if (from == 3) {
                    // The subject's whole wrong or star set is deleted before inserting, so the
                    // stored rows mirror the latest response instead of piling up.
                    App.getRoom().examQuestionStarDao().deleteWrongAll(subjectId);
                } else if (from == 2) {
                    App.getRoom().examQuestionStarDao().deleteStarAll(subjectId);
                }
                // An empty response clears the stored rows too.
                if (dbList.isEmpty()) {
                    return;
                }
                App.getRoom().examQuestionStarDao().insertAll(dbList.toArray(new ExamQuestionStar[]{}));
            }

            // Whatever the cache already showed stays on screen; the spinner stops.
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
     * 数据库model 与 返回的model保持统一
     */
    private List<QuestionWrongRep> convert(List<ExamQuestionStar> list) {
        // Groups flat rows by (examId, columnId), searching the growing list for each row. For
        // example, rows (exam 5, column 2, question 11), (5, 2, 12) and (5, 3, 13) give two
        // groups, the first holding questions 11 and 12. Groups keep the order in which they first
        // appear.
        List<QuestionWrongRep> models = new ArrayList<>();
        for (ExamQuestionStar starModel : list) {
            QuestionWrongRep rep;

            int findFirstIndex = ListUtil.findFirstIndex(models, new Predicate<QuestionWrongRep>() {
                @Override
                public boolean test(QuestionWrongRep quesModel) {
                    return quesModel.getExamId() == starModel.examId
                            && quesModel.getColumnId() == starModel.columnId;
                }
            });

            if (findFirstIndex == -1) {
                rep = new QuestionWrongRep();
                rep.setExamId(starModel.examId);
                rep.setExamType(starModel.examType);
                rep.setColumnId(starModel.columnId);
                rep.setQuestions(new ArrayList<QuestionWrongRep.QuestionsBean>());
                models.add(rep);
            } else {
                rep = models.get(findFirstIndex);
            }

            QuestionWrongRep.QuestionsBean questionsBean = new QuestionWrongRep.QuestionsBean();
            // Only the question id and its time are carried over; they are the two fields
            // countQuestion reads.
            questionsBean.setQ(starModel.questionId);
            questionsBean.setT(starModel.time);

            rep.getQuestions().add(questionsBean);
        }

        return models;
    }

    private void handleSuccessData(int from,List<QuestionWrongRep> list) {
        // Marks the set as loaded under key star_<subjectId>_<from> with a two-hour expiry;
        // subject 7 with from 3 gives star_7_3. The from parameter shadows the field, but both
        // callers pass the field itself.
        CacheDiskUtils.getInstance().put(String.format("star_%s_%s", subjectId, from), "true", TimeUtils.getSecondOfHour(2));

        countQuestion(list);
    }

    private int convertExamType(String jumpData) {
        // Column jump type 3 stays exam type 3, type 4 becomes 5, and every other type falls back
        // to 1.
        int type = jumpHelper.getType(jumpData);
            switch (type) {
            case 3:
                return 3;
            case 4:
                return 5;
        }
        return 1;
    }

    private void countQuestion(List<QuestionWrongRep> list) {
        // A null list leaves the previous models untouched and posts nothing.
        if (list == null) {
            return;
        }
        // Clearing first makes a second load (cache, then network) replace the lists rather than
        // append to them.
        allModels.clear();
        currentModels.clear();
        for (ColumnBean item : icons) {
            // Columns whose jump data is not a star-or-wrong type get no entry in either list.
            if (!jumpHelper.isStarOrWrongType(item.getJump_data())) {
                continue;
            }

            List<QuestionWrongRep> filter = ListUtil.filter(list, new Predicate<QuestionWrongRep>() {
                @Override
                public boolean test(QuestionWrongRep itemModel) {
                    // Groups are matched to columns by id, so a group whose column is not in icons
                    // is never counted.
                    return item.getId() == itemModel.getColumnId();
                }
            });

            StarQuestionModel allModel = new StarQuestionModel();
            StarQuestionModel currentModel = new StarQuestionModel();
            int amount = 0;
            int currentAmount = 0;
            List<StarQuestionModel.StarModel> starModels = new ArrayList<>();
            List<StarQuestionModel.StarModel> currentStarModels = new ArrayList<>();
            for (QuestionWrongRep quesModel : filter) {
                ArrayList<Integer> idList = ListUtil.map(quesModel.getQuestions(), new Function<QuestionWrongRep.QuestionsBean, Integer>() {
                    @Override
                    public Integer apply(QuestionWrongRep.QuestionsBean questionsBean) {
                        return questionsBean.getQ();
                    }
                });
                // Groups with no questions add no StarModel, so every stored id list is non-empty
                // and amount totals only the kept groups.
                if (!idList.isEmpty()) {
                    StarQuestionModel.StarModel starModel = new StarQuestionModel.StarModel();
                    starModel.setExamType(convertExamType(item.getJump_data()));
                    starModel.setExamId(quesModel.getExamId());
                    starModel.setQuestionIdList(idList);
                    amount += quesModel.getQuestions().size();

                    starModels.add(starModel);
                }

                //近7天的题
                List<QuestionWrongRep.QuestionsBean> currentFilter = ListUtil.filter(quesModel.getQuestions(), new Predicate<QuestionWrongRep.QuestionsBean>() {
                    @Override
                    public boolean test(QuestionWrongRep.QuestionsBean questionsBean) {
                        // A question counts as recent when TimeUtils.isOver reports that its time
                        // has not passed the seven-day span.
                        return !TimeUtils.isOver(questionsBean.getT(), TimeUtils.getSecondOfDay(7));
                    }
                });
                if (!currentFilter.isEmpty()) {
                    StarQuestionModel.StarModel starModel = new StarQuestionModel.StarModel();
                    starModel.setExamType(convertExamType(item.getJump_data()));
                    starModel.setExamId(quesModel.getExamId());
                    starModel.setQuestionIdList(ListUtil.map(currentFilter, new Function<QuestionWrongRep.QuestionsBean, Integer>() {
                        @Override
                        public Integer apply(QuestionWrongRep.QuestionsBean questionsBean) {
                            return questionsBean.getQ();
                        }
                    }));
                    currentAmount += currentFilter.size();
                    currentStarModels.add(starModel);
                }
            }

            // Both models are added even with a zero count, so the two lists always keep matching
            // sizes and indexes.
            allModel.setColumnBean(item);
            allModel.setCount(amount);
            allModel.setFrom(from);
            allModel.setExamType(convertExamType(item.getJump_data()));
            allModel.setStarModels(starModels);
            currentModel.setColumnBean(item);
            currentModel.setCount(currentAmount);
            currentModel.setFrom(from);
            currentModel.setExamType(convertExamType(item.getJump_data()));
            currentModel.setStarModels(currentStarModels);
            allModels.add(allModel);
            currentModels.add(currentModel);
        }
        // Posted once, after every column is rebuilt; postValue may be called from any thread.
        refreshState.postValue(true);
    }

    private List<ExamQuestionStar> convertToDB(List<QuestionWrongRep> list, int from) {
        // Reverses convert, giving one row per question. from sets the wrong or star flag, and any
        // other value sets neither.
        List<ExamQuestionStar> result = new ArrayList<>();
        for (QuestionWrongRep quesModel : list) {
            for (QuestionWrongRep.QuestionsBean item : quesModel.getQuestions()) {
                ExamQuestionStar entity = new ExamQuestionStar();
                if (from == 3) {
                    entity.wrong = 1;
                } else if (from == 2) {
                    entity.star = 1;
                }
                entity.examId = quesModel.getExamId();
                entity.subjectId = subjectId;
                entity.columnId = quesModel.getColumnId();
                entity.examType = quesModel.getExamType();
                entity.questionId = item.getQ();
                entity.time = item.getT();

                result.add(entity);
            }
        }

        return result;
    }
}
