/*
 * Builds a request holding a source label and a list of question entries. Each entry is tagged
 * with ids for its subject, exam and column, plus an exam type and a creation time. Callers fill
 * each QuestionsBean through its setters, collect them in a list and pass that list to
 * setQuestions. getQuestions returns the same list object, so adding to it changes the request.
 */
package com.obtador.module_question.data.request;

import java.util.List;

public class QuestionAddWrongReq {

    private String from;
    private List<QuestionsBean> questions;

    public void setFrom(String from) {
        this.from = from;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * One question entry. questionId is a String here, while the subject, exam and column ids are
     * ints.
     */
    public static class QuestionsBean {

        private String questionId;
        private int subjectId;
        private int examId;
        private String examType;
        private int columnId;
        private int createTime;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setColumnId(int columnId) {
            this.columnId = columnId;
        }

        /**
         * createTime is an int, so a value above 2147483647, such as a millisecond epoch time,
         * cannot be passed in without overflow.
         */
        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }
}
