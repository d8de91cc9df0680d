/*
 * Response model with an exam id, an exam type and a column id, plus a list of entries that each
 * hold two int values, q and t. Every field has a plain getter and setter. examType is an int
 * here, while QuestionAddWrongReq.QuestionsBean takes it as a String, so code moving values
 * between the two must convert the type.
 */
package com.obtador.module_question.data.response;

import java.util.List;

public class QuestionWrongRep {

    private int examId;
    private int examType;
    private int columnId;
    private List<QuestionsBean> questions;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class QuestionsBean {

        private int q;
        private int t;

        public int getQ() {
            return q;
        }

        public void setQ(int q) {
            this.q = q;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
