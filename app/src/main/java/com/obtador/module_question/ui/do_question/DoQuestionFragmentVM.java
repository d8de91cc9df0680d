/*
 * ViewModel the question fragment binds into its layout and calls for comment paging and likes.
 */
package com.obtador.module_question.ui.do_question;

import androidx.lifecycle.ViewModel;

public class DoQuestionFragmentVM extends ViewModel {

    public void queryMoreComment() {

    }

    public void like(String objectId, boolean isLike) {
    }
}
