/*
 * Describes one row of the answer-analysis list; getItemType returns the type field so a
 * multi-item adapter can choose the row layout. The constructor sets only type and spanCount, and
 * which of the other fields get filled depends on the type.
 */
package com.obtador.module_question.model;

import androidx.annotation.Nullable;

import com.obtador.module_question.data.response.QuestionBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 答案解析列表数据模型
 */
public class DoQuestionAnswerModel implements MultiItemEntity {

    public static final int TYPE_PART = 1;
    public static final int TYPE_QUESTION = 2;
    public static final int TYPE_STATISTICS = 3;
    public static final int TYPE_REPORT = 4;

    public int partId;
    public int type;
    /**
     * handleAnswerData uses 5 for part and statistics rows and 1 for question rows.
     */
    public int spanCount;
    @Nullable
    public String partTitle;
    @Nullable
    public String partDescription;
    @Nullable
    public QuestionBean question;

    /**
     * On a question row each count is 0 or 1; on a part row they are sums over its questions.
     */
    public int rightNum = 0; //正确数
    public int wrongNum = 0; //错误数
    public int halfRightNum = 0; //半对数

    //以下只在 type=TYPE_QUESTION 有用
    public int isDoShortAnswer = 0; //是否做了简答题
    public int index = 0;

    //以下只在 type=TYPE_STATISTICS 有用
    public int totalRightNum = 0;
    public int totalWrongNum = 0;
    public int totalHalfRightNum = 0;

    //以下只在 type=TYPE_REPORT 有用
    public int useTime;
    public double scoreFull;
    public double scoreArray[];
    public double scoreTotal;
    public double scorePercent;
    public String tip = "";

    public DoQuestionAnswerModel(int type, int spanCount) {
        this.type = type;
        this.spanCount = spanCount;
    }

    @Override
    public int getItemType() {
        return type;
    }

}
