/*
 * Holds one question page's state: its position among the questions, the star and wrong flags, the
 * rows it shows, the full comment list, and callbacks for cancel, page change and comment submit.
 */
package com.obtador.module_question.model;

import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.VoidCallback;

import java.util.ArrayList;
import java.util.List;

public class DoQuestionViewPagerModel {

    public int type;
    public int questionId;
    public int questionIndex = 0;
    public int index = 0;
    public int count = 0;
    public boolean isComplex = false;

    public boolean isStar = false;
    public boolean isWrong = false;

    public List<DoQuestionModel> items = new ArrayList<>();
    public List<DoQuestionModel> commentList = new ArrayList<>(); //总的题目评论列表
    public VoidCallback editCancelBtnCallback;
    public VoidCallback pagerChangeCallback;
    public Consumer<String> commentSubmit;
}
