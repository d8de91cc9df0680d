/*
 * Static helpers behind the question screens. One group reads per-index entries out of JSON
 * strings: fill-in options, descriptions, video URLs and solutions. Another group edits and
 * inspects the user's picks and maps each option to a STATUS_ constant for display. The grading
 * methods give 0 or 1 per question; handleAnswerData stores those results on question rows and
 * sums them into part and statistics rows. countScore reads the per-row counts, so its rows must
 * come from handleAnswerData first.
 */
package com.obtador.module_question.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_question.data.response.QuestionBean;
import com.obtador.module_question.data.response.QuestionCommentEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public class DoQuestionDataHandler {

    public static String sloganArr[] = {
            "书山有路勤为径，学海无涯苦做舟",
            "奋斗没有终点，任何时候都是一个起点",
            "信心来自实力，实力来自勤奋",
            "学而不思则罔，思而不学则殆",
            "路漫漫其修道远，吾将上下而求索",
            "非学无以广才，非志无以成学",
            "知识是智慧的火炬",
            "会当凌绝顶，一览众山小"
    };

    /**
     * 题目Model绑定上的答题状态
     */
    public static final int STATUS_TEXT = 1;
    public static final int STATUS_USER_RIGHT = 2;
    public static final int STATUS_USER_WRONG = 3;
    public static final int STATUS_TEXT_SELECT = 4;
    public static final int STATUS_TEXT_RIGHT = 5;

    /**
     * 加载 TypeFill(填空题) 类型 和 TypeObjectFill(主观填空题) 类型的option
     *
     * @param json
     * @param index
     * @return
     */
    @NonNull
    public static Map<String, Object> loadOption(String json, int index) {
        // Empty json yields a new empty map instead of null.
        if (CommonUtils.isEmptyStr(json)) {
            return new HashMap<>();
        }
        //简单类型 填空题的option
        if (GsonUtil.isJsonArray(json) == 0) {
            return GsonUtil.toMap(json);
        }
        //复合类型 主观填空题的option
        List<Map<String, Object>> listMap = GsonUtil.toListMap(json);
        // An out-of-range index returns an empty map rather than throwing.
        if (!ListUtil.isIndexIn(listMap, index)) {
            return new HashMap<>();
        }
        Map<String, Object> map = DataUtil.castMap(listMap.get(index).get("options"));
        return map;
    }

    /**
     * 用户答案 是否有 选择了某个选择项
     *
     * @param userAnswer
     * @param option
     * @return
     */
    public static boolean isSelectedOption(String userAnswer, String option) {
        if (TextUtils.isEmpty(userAnswer)) {
            return false;
        }
        // Dots are removed from the whole answer string before it becomes a list, so a pick saved
        // with a dot still matches the bare option; a null or empty answer never counts as
        // selected.
        int index = ListUtil.findFirstIndex(ListUtil.toStringList(userAnswer.replace(".", "")), a -> {
            return option.equals(a);
        });
        return index != -1;
    }

    /**
     * 往用户答案添加 选择某个选择项
     *
     * @param doQuestionModel
     * @param option
     */
    public static void addUserOption(DoQuestionModel doQuestionModel, String option) {
        if (CommonUtils.isEmpty(option)) {
            return;
        }
        // The option is appended and userAnswer rewritten only when it is not already in the list,
        // so repeating a call leaves the answer unchanged.
        List<String> list = ListUtil.toStringList(doQuestionModel.question.userAnswer);
        int index = ListUtil.findFirstIndex(list, a -> {
            return option.equals(a);
        });
        if (index == -1) {
            list.add(option);
            doQuestionModel.question.userAnswer = ListUtil.toString(list);
        }
    }

    /**
     * 往用户答案移除 选择某个选择项
     *
     * @param doQuestionModel
     * @param option
     */
    public static void removeUserOption(DoQuestionModel doQuestionModel, String option) {
        if (CommonUtils.isEmpty(option)) {
            return;
        }
        List<String> list = ListUtil.toStringList(doQuestionModel.question.userAnswer);
        // List.remove(Object) drops only the first equal entry; an absent option still causes
        // userAnswer to be rewritten from the unchanged list.
        list.remove(option);
        doQuestionModel.question.userAnswer = ListUtil.toString(list);
    }

    /**
     * 是否为正确选择项
     *
     * @param questionAnswer
     * @param option
     * @return
     */
    public static boolean isRightOption(String questionAnswer, String option) {
        // Unlike isSelectedOption, dots are not stripped and an empty questionAnswer gets no early
        // return.
        int index = ListUtil.findFirstIndex(ListUtil.toStringList(questionAnswer), a -> {
            return option.equals(a);
        });
        return index != -1;
    }

    /**
     * 加载 某个 optionItem 的状态
     *
     * @param doQuestionModel
     * @param status
     * @param option
     * @return
     */
    public static int loadOptionStatus(DoQuestionModel doQuestionModel, int status, String option) {
        // status 1 reveals right and wrong only once the question is finished, status 2 reveals
        // them at once, and any other status only marks picks. Example: answer item A, user picked
        // B, status 2: option A gives STATUS_TEXT_RIGHT, B gives STATUS_USER_WRONG, and an
        // unpicked C stays STATUS_TEXT.
        int newStatus = STATUS_TEXT;
        boolean isSelectedOption = isSelectedOption(doQuestionModel.question.userAnswer, option);
        if (isSelectedOption) {
            newStatus = STATUS_TEXT_SELECT;
        }
        //情况1 用户选择结束，显示答案分析
        if (doQuestionModel.question.isUserAnswerFinished && status == 1) {
            newStatus = STATUS_TEXT; //重置状态
            if (isRightOption(doQuestionModel.question.questionAnswer, option)) {
                newStatus = STATUS_TEXT_RIGHT;
                if (isSelectedOption) {
                    newStatus = STATUS_USER_RIGHT;
                }
            } else {
                if (isSelectedOption) {
                    newStatus = STATUS_USER_WRONG;
                }
            }
        }
        //情况2 展示答案
        if (status == 2) {
            if (isRightOption(doQuestionModel.question.questionAnswer, option)) {
                newStatus = STATUS_TEXT_RIGHT;
                if (isSelectedOption) {
                    newStatus = STATUS_USER_RIGHT;
                }
            } else {
                if (isSelectedOption) {
                    newStatus = STATUS_USER_WRONG;
                }
            }
        }
        return newStatus;
    }

    /**
     * 加载 TypeObjectFill类型 的description
     *
     * @param description
     * @param index
     */
    public static String loadComplexDescribe(String description, int index) {
        // description is a JSON list of entries. The description value of entry index is returned,
        // and an empty string is returned for empty input or an index out of range.
        if (CommonUtils.isEmptyStr(description)) {
            return "";
        }
        List<Map<String, Object>> listMap = GsonUtil.toListMap(description);
        if (!ListUtil.isIndexIn(listMap, index)) {
            return "";
        }
        String itemDescription = DataUtil.castString(listMap.get(index).get("description"));
        return itemDescription;
    }

    /**
     * 加载 TypeGFollow grapha图的，视频解析的URL
     *
     * @param video
     * @param index
     */
    public static String loadVideoUrl(String video, int index) {
        // Same lookup as loadComplexDescribe, reading the url key of entry index from a JSON list.
        if (CommonUtils.isEmpty(video)) {
            return "";
        }
        List<Map<String, Object>> listMap = GsonUtil.toListMap(video);
        if (!ListUtil.isIndexIn(listMap, index)) {
            return "";
        }
        String url = DataUtil.castString(listMap.get(index).get("url"));
        return url;
    }

    /**
     * 加载 答案解析/思路、技巧 的内容
     *
     * @param solution
     * @param index
     * @return
     */
    public static String loadSolution(String solution, int index, boolean isException) {
        // Without isException the solution is returned unchanged. With it, solution is parsed as a
        // JSON list of strings and entry index is returned, or an empty string when the index is
        // out of range.
        if (!isException) {
            return solution;
        }
        List<String> listString = GsonUtil.toListString(solution);
        if (!ListUtil.isIndexIn(listString, index)) {
            return "";
        }
        return listString.get(index);
    }

    /**
     * 是否显示 答案解析/思路、技巧
     *
     * @param question
     * @param flag
     * @return
     */
    public static boolean isShowSolution(QuestionBean question, int flag) {
        // flag 2 always shows the solution, flag 1 shows it only after the user has finished, and
        // any other flag hides it.
        if (flag == 2) {
            return true;
        }
        return question.isUserAnswerFinished && flag == 1;
    }

    /**
     * 将评论数据转换为评论条目，并根据点赞记录标记点赞状态
     *
     * @param map
     * @param likeMap
     * @return
     */
    public static DoQuestionModel convertCommentItemByMap(Map map, Map likeMap) {
        // Builds a row of type 3 and copies the comment's fields from the response map by key,
        // casting numbers with DataUtil.
        DoQuestionModel doQuestionModel = new DoQuestionModel(3);
        doQuestionModel.comment = new QuestionCommentEntity();
        doQuestionModel.comment.objectId = DataUtil.castString(map.get("object_id"));
        doQuestionModel.comment.comment = DataUtil.castString(map.get("comment"));
        doQuestionModel.comment.headimgurl = DataUtil.castString(map.get("headimgurl"));
        doQuestionModel.comment.nickname = DataUtil.castString(map.get("nickname"));
        doQuestionModel.comment.thumbs = DataUtil.castInt(map.get("thumbs"));
        doQuestionModel.comment.time = DataUtil.castInt(map.get("time"));
        doQuestionModel.comment.replyTotal = DataUtil.castInt(map.get("reply_total"));
        doQuestionModel.comment.review = DataUtil.castInt(map.get("review"));
        doQuestionModel.comment.replys = DataUtil.castList(map.get("replys"), Map.class);
        // Without likeMap, isLike keeps its default and the replies are left alone. With it, the
        // comment is liked when likeMap holds 1 for its object_id, and each reply with a non-empty
        // object_id gets a like entry taken from likeMap.
        if (likeMap != null) {
            doQuestionModel.comment.isLike = DataUtil.castInt(likeMap.get(doQuestionModel.comment.objectId)) == 1;
            for (Map reply : doQuestionModel.comment.replys) {
                String replyId = DataUtil.castString(reply.get("object_id"));
                if (CommonUtils.isNotEmptyStr(replyId)) {
                    // This writes into the reply map in place; no copy is made here.
                    reply.put("like", DataUtil.castInt(likeMap.get(replyId)));
                }
            }
        }
        return doQuestionModel;
    }

    /**
     * 置空 已选择记录
     *
     * @param list
     */
    public static void clearAllRecord(List<DoQuestionViewPagerModel> list) {
        // For each page, the item that ListUtil.find matches by type 1 gets its answer, finished
        // flag and both ad flags reset.
        for (DoQuestionViewPagerModel splitQuestionModel : list) {
            ListUtil.find(splitQuestionModel.items, doQuestionModel -> {
                return doQuestionModel.type == 1;
            }, doQuestionModel -> {
                doQuestionModel.question.userAnswer = "";
                doQuestionModel.question.isUserAnswerFinished = false;
                doQuestionModel.question.isClosedAd = false;
                doQuestionModel.question.isShowAd = false;
            });
        }
    }

    /**
     * 置空 记录
     *
     * @param doQuestionModel
     */
    public static void clearRecord(DoQuestionModel doQuestionModel) {
        // Unlike clearAllRecord, the ad flags are left untouched.
        doQuestionModel.question.userAnswer = "";
        doQuestionModel.question.isUserAnswerFinished = false;
    }

    /**
     * 计算试卷得分
     * (满分，正确得分，倒扣分数，总分数，正确题数，总题数)
     */
    public static double[] countScore(List<DoQuestionAnswerModel> answers) {
        // Part score and question count come from the first entry, and that entry must hold a
        // question, so the list should contain only question rows of one part. Example: partScore
        // 10, partCount 5, condition type 1 with wrong_score 0.5, three right rows and two wrong
        // rows: fullUnit is 2 and the result is [10, 6, 1, 5, 3, 5].
        double[] arr = {0, 0, 0, 0, 0, 0};
        if (answers.isEmpty()) {
            return arr;
        }

        double fullTotal = answers.get(0).question.partScore;
        double questionTotal = answers.get(0).question.partCount;
        // A partCount of 0 makes fullUnit infinite, or NaN when partScore is also 0, because this
        // is double division.
        double fullUnit = fullTotal / questionTotal;

        arr[0] = fullTotal;
        arr[5] = questionTotal;

        for (DoQuestionAnswerModel model : answers) {
            // The condition is read from the first entry on every pass, so one rule grades all
            // rows; a missing condition becomes type -1, which takes the plain branch.
            Map<String, Object> condition = answers.get(0).question.condition;
            if (condition == null) {
                condition = new HashMap<>();
                condition.put("type", -1);
            }
            int type = DataUtil.castInt(condition.get("type"));
            if (type == 1) { //倒扣类型
                double wrongDown = DataUtil.castDouble(condition.get("wrong_score"));
                if (model.rightNum > 0) {
                    arr[1] += fullUnit;
                    arr[3] += fullUnit;
                    arr[4] += 1;
                }
                // A wrong row adds its deduction to slot 2 and takes it off slot 3. An unanswered
                // row has both counts at 0 and changes nothing.
                if (model.wrongNum > 0) {
                    arr[2] += wrongDown;
                    arr[3] -= wrongDown;
                    Timber.d("倒扣分数");
                    Timber.d(Arrays.toString(arr));
                }
            } else if (type == 2) { //多选类型
                double perScore = DataUtil.castDouble(condition.get("per_score"));
                if (model.rightNum > 0) {
                    arr[1] += fullUnit;
                    arr[3] += fullUnit;
                    arr[4] += 1;
                }
                // A half-right row earns per_score for each picked answer item but does not count
                // in slot 4. Example: per_score 1, answer items A, B, C, picks A and B: slots 1
                // and 3 each gain 2.
                if (model.halfRightNum > 0) {
                    int num = countRightAnswerNum(model.question);
                    arr[1] += num * perScore;
                    arr[3] += num * perScore;
                    Timber.d("半对分数 %s  %s", perScore, num);
                    Timber.d(Arrays.toString(arr));
                }
            } else { //普通类型
                // In the plain branch, wrong answers cost nothing.
                if (model.rightNum > 0) {
                    arr[1] += fullUnit;
                    arr[3] += fullUnit;
                    arr[4] += 1;
                }
            }
        }
        return arr;
    }

    /**
     * 获取卷子的总分
     */
    public static double getTotalScore(List<QuestionBean> questions) {
        // handleAnswerData is run with type 2, so no statistics row is added. The total is the
        // scoreTotal of a TYPE_REPORT row that ListUtil.find matches, and it stays 0 when none
        // matches.
        List<DoQuestionAnswerModel> dataArr = new ArrayList<>();
        handleAnswerData(questions, dataArr, 2, 0);

        AtomicReference<Double> atomicReference = new AtomicReference<>(0D);
        ListUtil.find(dataArr, model -> {
            return DoQuestionAnswerModel.TYPE_REPORT == model.type;
        }, model -> {
            atomicReference.set(model.scoreTotal);
        });

        return atomicReference.get();
    }

    /**
     * @param questions
     * @param resultArr
     * @param type      为 0 时在列表头部插入统计项
     */
    public static void handleAnswerData(List<QuestionBean> questions, List<DoQuestionAnswerModel> resultArr, int type, int topLength) {
        // A null list adds nothing. resultArr is appended to and never cleared, so rows already in
        // it stay in front and are summed by the statistics step.
        if (questions == null) {
            return;
        }

        DoQuestionAnswerModel modelPart = null;
        List<Integer> ids = new ArrayList<>();

        for (int i = 0; i < questions.size(); i++) {
            QuestionBean question = questions.get(i);

            // A new part header starts whenever partId differs from the previous question's, so
            // questions must be grouped by part; a part that reappears after another gets a second
            // header. The header takes its title from the question's title.
            if (modelPart == null || question.partId != modelPart.partId) {
                modelPart = new DoQuestionAnswerModel(DoQuestionAnswerModel.TYPE_PART, 5);
                modelPart.partTitle = question.title;
                modelPart.partId = question.partId;
                modelPart.partDescription = question.partDescription;
                resultArr.add(modelPart);
                ids.add(modelPart.partId);
            }

            DoQuestionAnswerModel model = new DoQuestionAnswerModel(DoQuestionAnswerModel.TYPE_QUESTION, 1);
            model.question = question;

            // Unfinished questions keep every count at 0 and add nothing to their part.
            if (question.isUserAnswerFinished) {
                model.rightNum = isRightAnswer(question);
                model.wrongNum = isWrongAnswer(question);
                model.halfRightNum = isHalfRightAnswer(question);
                model.isDoShortAnswer = isDoShortAnswer(question);
            }

            model.partId = question.partId;
            // index is the 1-based position in the whole questions list, so numbering continues
            // across parts: with parts of 3 and 2 questions, the second part shows 4 and 5.
            model.index = i + 1;

            // modelPart is the header of the current run, so its counts end as sums over that
            // run's questions.
            modelPart.rightNum += model.rightNum;
            modelPart.wrongNum += model.wrongNum;
            modelPart.halfRightNum += model.halfRightNum;

            resultArr.add(model);
        }

        // Only part rows are summed, since they already hold the question totals; adding question
        // rows as well would count each answer twice. The statistics row is inserted at position
        // 0.
        if (type == 0) {
            DoQuestionAnswerModel countModel = new DoQuestionAnswerModel(DoQuestionAnswerModel.TYPE_STATISTICS, 5);
            for (DoQuestionAnswerModel modelAnswer : resultArr) {
                if (modelAnswer.type == DoQuestionAnswerModel.TYPE_PART) {
                    countModel.totalRightNum += modelAnswer.rightNum;
                    countModel.totalWrongNum += modelAnswer.wrongNum;
                    countModel.totalHalfRightNum += modelAnswer.halfRightNum;
                }
            }
            resultArr.add(0, countModel);
        }
    }

    public static String getUKey(DoQuestionViewPagerModel splitQuestionModel) {
        // Joins questionId and questionIndex with an underscore, so 12 and 3 give 12_3.
        return String.format("%s_%s", splitQuestionModel.questionId, splitQuestionModel.questionIndex);
    }

    /**
     * 是否为正确题
     *
     * @param question
     * @return
     */
    public static int isRightAnswer(QuestionBean question) {
        return isRightAnswer(question.questionType, question.questionAnswer, question.userAnswer);
    }

    public static int isRightAnswer(int type, String questionAnswer, String userAnswer) {
        // Types 3 and 4 are never right here. Otherwise the user's list, with dots stripped and
        // items trimmed, must be the same size as the answer list and contain each answer item.
        // Example: answer A and B with user B. and A gives 1, while user A alone gives 0 on size.
        if (type == 3 || type == 4) {
            return 0;
        }

        List<String> list = ListUtil.toStringList(questionAnswer);
        List<String> userList = ListUtil.toStringList(userAnswer);

        //用户答案去除 .
        userList = ListUtil.map(userList, a -> {
            if (a.contains(".")) {
                return a.replace(".", "").trim();
            }
            return a;
        });

        if (list.size() != userList.size()) {
            return 0;
        }
        for (String listStr : list) {
            int index = ListUtil.findFirstIndex(userList, userStr -> {
                return listStr.equals(userStr);
            });
            if (index == -1) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * 是否为错误题
     *
     * @param question
     * @return
     */
    public static int isWrongAnswer(QuestionBean question) {
        // Without a condition the type defaults to 1, under which an incomplete pick counts as
        // wrong.
        int conditionType = 1;
        if (question.condition != null) {
            conditionType = DataUtil.castInt(question.condition.get("type"));
        }
        return isWrongAnswer(question.questionType, conditionType, question.questionAnswer, question.userAnswer);
    }

    public static int isWrongAnswer(int type, int conditionType, String questionAnswer, String userAnswer) {
        if (type == 3 || type == 4) {
            return 0;
        }

        List<String> list = ListUtil.toStringList(questionAnswer);

        // Dots are removed from the whole string, without trimming. A null or empty answer becomes
        // an empty list and returns 0, so an unanswered question is neither right nor wrong.
        if (!TextUtils.isEmpty(userAnswer)) {
            userAnswer = userAnswer.replace(".", "");
        } else {
            userAnswer = "";
        }
        List<String> userList = ListUtil.toStringList(userAnswer);

        if (userList.isEmpty()) { //用户答案为空，返回false
            return 0;
        }
        for (String userStr : userList) {
            int index = ListUtil.findFirstIndex(list, listStr -> {
                return userStr.equals(listStr);
            });
            if (index == -1) { //用户答案存在错误项，错题
                return 1;
            }
        }
        // Under condition type 2, a subset of right picks is not wrong, which leaves it to
        // isHalfRightAnswer. Under any other type, a list whose size differs from the answer's
        // counts as wrong. Example: answer A, B, C with picks A and B gives 1 under type 1 and 0
        // under type 2.
        if ((conditionType != 2) && (list.size() != userList.size())) { //用户没选完的，也算错题
            return 1;
        }
        return 0;
    }

    /**
     * 是否为半对题 ,只针对多选题
     *
     * @param question
     * @return
     */
    public static int isHalfRightAnswer(QuestionBean question) {
        int conditionType = 1;
        if (question.condition != null) {
            conditionType = DataUtil.castInt(question.condition.get("type"));
        }
        return isHalfRightAnswer(question.questionType, conditionType, question.questionAnswer, question.userAnswer);
    }

    public static int isHalfRightAnswer(int type, int conditionType, String questionAnswer, String userAnswer) {
        // Only type 2 questions can be half right: isWrongAnswer must not return 1, and there must
        // be fewer picks than answer items. So picks A and B against A, B, C give 1 with condition
        // type 2, but 0 with type 1, where isWrongAnswer already returns 1.
        if (type != 2) {
            return 0;
        }

        List<String> list = ListUtil.toStringList(questionAnswer);
        List<String> userList = ListUtil.toStringList(userAnswer);

        if (userList.isEmpty()) { //用户答案为空，返回false
            return 0;
        }

        if (isWrongAnswer(type, conditionType, questionAnswer, userAnswer) == 1) { //错题返回 false
            return 0;
        }

        if (list.size() > userList.size()) { //没选完，返回true
            return 1;
        }
        return 0;
    }

    /**
     * 是否做了简答题
     *
     * @param question
     * @return
     */
    public static int isDoShortAnswer(QuestionBean question) {
        // Only type 4 is checked, returning 1 when userAnswer holds any text.
        if (question.questionType == 4) {
            return !CommonUtils.isEmptyStr(question.userAnswer) ? 1 : 0;
        }
        return 0;
    }

    /**
     * 计算 多选题里答对的题目数量
     *
     * @param question
     * @return
     */
    public static int countRightAnswerNum(QuestionBean question) {
        // Counts the user's picks that appear in the answer. Dots are removed from the picks, and a
        // repeated pick counts each time.
        List<String> list = ListUtil.toStringList(question.questionAnswer);
        // A null or empty answer is handed to toStringList as is, so replace is never called on
        // null.
        List<String> userList = ListUtil.toStringList(TextUtils.isEmpty(question.userAnswer) ? question.userAnswer : question.userAnswer.replace(".", ""));

        Timber.d(question.answer);
        Timber.d(question.userAnswer);
        Timber.d(list.toString());
        Timber.d(userList.toString());

        // Example: answer items A, B, C and picks A and D give 1.
        int count = 0;
        for (String userStr : userList) {
            int index = ListUtil.findFirstIndex(list, listStr -> {
                return userStr.equals(listStr);
            });
            if (index == -1) {
                count += 0;
            } else {
                count += 1;
            }
        }
        return count;
    }

}
