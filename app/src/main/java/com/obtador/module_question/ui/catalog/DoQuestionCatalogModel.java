/*
 * Extends the exam bean with catalog display data: expansion, row type, child rows, fetched
 * progress, and wrong and star flags.
 */
package com.obtador.module_question.ui.catalog;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ExamQuestionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoQuestionCatalogModel extends ExamQuestionBean {

    public boolean isExpand = false;
    public int type = 1;
    public List<DoQuestionCatalogModel> children = new ArrayList<>();
    public Progress progress;
    public boolean isWrong;
    public boolean isStar;

    /**
     * Copies through a Gson JSON round trip and returns a new subclass object. Fields absent from
     * the JSON keep their initial values, because Gson runs the no-argument constructor.
     */
    public static DoQuestionCatalogModel toFromExamQuestionEntity(ExamQuestionBean entity) {
        return App.getGson().fromJson(App.getGson().toJson(entity), DoQuestionCatalogModel.class);
    }

    public static class Progress implements Serializable {
        public int progress;
        public int examId;
        public int done;
    }
}
