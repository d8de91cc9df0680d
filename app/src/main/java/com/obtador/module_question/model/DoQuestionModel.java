/*
 * A row of a question-screen list: type picks a question, a comment header or a comment item, and
 * the matching field carries its data. Header rows also carry a title and a count.
 */
package com.obtador.module_question.model;

import com.obtador.module_question.data.response.QuestionBean;
import com.obtador.module_question.data.response.QuestionCommentEntity;

public class DoQuestionModel {

    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_COMMENT_HEADER = 2;
    public static final int TYPE_COMMENT_ITEM = 3;
    public int type = -1;
    public QuestionBean question;
    public QuestionCommentEntity comment;
    public boolean isExpand = true;

    public String commentTitle = "";
    public int commentTitleNum = 0;
    public boolean isNewItemHeader = false;

    public DoQuestionModel(int type) {
        this.type = type;
    }
}
