/*
 * Serializable holder that pairs a list of question ids with an int index starting at 0.
 */
package com.obtador.module_question.data.callback;

import java.io.Serializable;
import java.util.ArrayList;

public class DoQuestionCallback implements Serializable {
  public int doIndex = 0;
  public ArrayList<Integer> questionIds = new ArrayList<>();
}
