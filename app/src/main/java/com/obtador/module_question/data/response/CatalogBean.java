/*
 * Holds a question catalog that Gson fills from one JSON object with three keys, each read into a
 * list of ExamQuestionBean; the getters and setters only read and write those lists.
 */
package com.obtador.module_question.data.response;

import com.obtador.lib_common.data.response.ExamQuestionBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogBean {

    /**
     * Gson matches the key in the annotation, not the field name, so a field can be renamed freely
     * but the key text must match the JSON exactly; a key absent from the JSON leaves its list
     * null.
     */
    @SerializedName("历年真题")
    private List<ExamQuestionBean> overYearsQues;
    @SerializedName("章节练习")
    private List<ExamQuestionBean> chapterExer;
    @SerializedName("VIP保过题库")
    private List<ExamQuestionBean> vipQuestion;

    public List<ExamQuestionBean> getOverYearsQues() {
        return overYearsQues;
    }

    public void setOverYearsQues(List<ExamQuestionBean> overYearsQues) {
        this.overYearsQues = overYearsQues;
    }

    public List<ExamQuestionBean> getChapterExer() {
        return chapterExer;
    }

    public void setChapterExer(List<ExamQuestionBean> chapterExer) {
        this.chapterExer = chapterExer;
    }

    public List<ExamQuestionBean> getVipQuestion() {
        return vipQuestion;
    }

    public void setVipQuestion(List<ExamQuestionBean> vipQuestion) {
        this.vipQuestion = vipQuestion;
    }
}
