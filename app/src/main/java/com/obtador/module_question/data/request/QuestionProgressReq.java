/*
 * Request body that QuestionRepo.uploadDoRecord turns into JSON with Gson, so each private field
 * name becomes a JSON key. progress is stored as given, with no checks.
 */
package com.obtador.module_question.data.request;

public class QuestionProgressReq {
  private String from = "app";
  private int subjectId;

  private int examId;
  private String progress;
  /**
   * Defaults to "v2", the same value getExamRecord sends as its v param.
   */
  private String v = "v2";

  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public int getSubjectId() {
    return subjectId;
  }

  public void setSubjectId(int subjectId) {
    this.subjectId = subjectId;
  }

  public int getExamId() {
    return examId;
  }

  public void setExamId(int examId) {
    this.examId = examId;
  }

  public String getProgress() {
    return progress;
  }

  public void setProgress(String progress) {
    this.progress = progress;
  }

  public String getV() {
    return v;
  }

  public void setV(String v) {
    this.v = v;
  }
}
