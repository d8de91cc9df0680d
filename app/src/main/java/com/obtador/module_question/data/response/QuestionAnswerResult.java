/*
 * Bundles a question index with three flags (clear record, restart exam, view solution), each
 * false until set. Being Serializable, it can be put whole into an Intent extra or Bundle.
 */
package com.obtador.module_question.data.response;

import java.io.Serializable;

public class QuestionAnswerResult implements Serializable{

    /**
     * 题目的顺序
     */
    public int index;

    /**
     * 是否需要清除记录
     */
    public boolean isClearRecord=false;

    /**
     * 是否需要重新开始考试
     */
    public boolean isRestartExam=false;

    /**
     * 是否需要查看解析
     */
    public boolean isViewResolve=false;

    @Override
    public String toString() {
        return "QuestionAnswerResult{" +
                "index=" + index +
                ", isClearRecord=" + isClearRecord +
                ", isRestartExam=" + isRestartExam +
                ", isViewResolve=" + isViewResolve +
                '}';
    }
}
