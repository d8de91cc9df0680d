/*
 * Public-field request bean in which the Integer fields stay null when unset, while the int fields
 * default to 0. from defaults to "app".
 */
package com.obtador.module_question.data.request;

public class QuestionCommentSubmitReq {
    public String from = "app";
    public String ukey;
    public int examId;
    public int examType;
    public String replyObjectId;
    public String replyNickname;
    public String objectId;
    public String comment;
    public Integer commentType;

    public int subjectId;

    public Integer start;
    public Integer end;
}
