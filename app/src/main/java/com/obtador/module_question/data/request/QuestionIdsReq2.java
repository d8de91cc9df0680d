/*
 * Request body carrying a list of integer question ids and two int codes, type and question_type,
 * each written through its own setter.
 */
package com.obtador.module_question.data.request;

import java.util.List;

public class QuestionIdsReq2 {

    private List<Integer> questionId;
    private int type;
    private int question_type;

    public void setQuestionId(List<Integer> questionId) {
        this.questionId = questionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }
}
