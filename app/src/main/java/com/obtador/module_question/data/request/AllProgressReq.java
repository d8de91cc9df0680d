/*
 * Request body that QuestionRepo.fetchAllProgress turns into JSON with Gson, so the field names
 * become the keys. examIds starts as an empty list and from as "app", while subjectId stays null
 * until set.
 */
package com.obtador.module_question.data.request;

import java.util.ArrayList;
import java.util.List;

public class AllProgressReq {
  private List<String> examIds = new ArrayList<>();
  private String from = "app";
  private String subjectId;

  public List<String> getExamIds() {
    return examIds;
  }

  public void setExamIds(List<String> examIds) {
    this.examIds = examIds;
  }

  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public String getSubjectId() {
    return subjectId;
  }

  public void setSubjectId(String subjectId) {
    this.subjectId = subjectId;
  }
}
