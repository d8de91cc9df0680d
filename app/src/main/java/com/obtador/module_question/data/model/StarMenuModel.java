/*
 * Plain mutable bean pairing a ColumnBean with a question count and an int from code. The fields
 * stay null and 0 until set, and no accessor checks them.
 */
package com.obtador.module_question.data.model;

import com.obtador.lib_common.data.response.ColumnBean;

public class StarMenuModel {
  private ColumnBean columnBean;
  private int questionNum;
  private int from;

  public ColumnBean getColumnBean() {
    return columnBean;
  }

  public void setColumnBean(ColumnBean columnBean) {
    this.columnBean = columnBean;
  }

  public int getQuestionNum() {
    return questionNum;
  }

  public void setQuestionNum(int questionNum) {
    this.questionNum = questionNum;
  }

  public int getFrom() {
    return from;
  }

  public void setFrom(int from) {
    this.from = from;
  }
}
