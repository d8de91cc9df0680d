/*
 * Bottom popup that lays out an answer sheet for a question set in a five-column grid.
 * initPopupContent builds the display models through DoQuestionDataHandler, sizes each cell by its
 * model's spanCount, and places a header with an optional clear-record button above the grid.
 * Choosing a type-2 cell or confirming the clear writes into result, and every dismiss passes that
 * result to the listener set by setOnDismissListener.
 */
package com.obtador.module_question.ui.do_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_question.R;
import com.obtador.module_question.adapter.DoQuestionAnswerAdapter;
import com.obtador.module_question.data.response.QuestionAnswerResult;
import com.obtador.module_question.data.response.QuestionBean;
import com.obtador.module_question.databinding.QuestionAnswerHead;
import com.obtador.module_question.model.DoQuestionAnswerModel;
import com.obtador.module_question.model.DoQuestionDataHandler;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QuestionAnswerPopup extends BottomPopupView {
    /**
     * Sheet type, handed to DoQuestionDataHandler and the adapter; it stays TYPE_NORMAL unless the
     * constructor sets another value.
     */
    public static final int TYPE_NORMAL = 0, TYPE_EXAM = 1, TYPE_EXAM_FINISH = 2;
    public int type = TYPE_NORMAL;
    //做题用时
    public int useTime;
    /**
     * When true, the header's clear-record button is visible.
     */
    boolean showCancelBtn = false;

    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    List<QuestionBean> dataList;
    private DoQuestionAnswerAdapter adapter;
    /**
     * Display models filled from dataList by handleData; grid positions after the header map onto
     * this list.
     */
    private List<DoQuestionAnswerModel> modelList = new ArrayList<>();
    /**
     * 返回结果
     */
    public QuestionAnswerResult result = new QuestionAnswerResult();

    /**
     * Only stores its arguments; the question set is processed later, when initPopupContent runs.
     */
    public QuestionAnswerPopup(Context context, List<QuestionBean> questionSet, int type, int useTime, boolean showCancelBtn) {
        super(context);
        this.dataList = questionSet;
        this.type = type;
        this.useTime = useTime;
        this.showCancelBtn = showCancelBtn;
    }

    private void handleData() {
        DoQuestionDataHandler.handleAnswerData(dataList, modelList, type, useTime);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_do_question_answer;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The models must be ready before the span lookup and the adapter read them.
        handleData();
        recyclerView = findViewById(R.id.recyclerView);
        gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows are skipped by subtracting the header count: with one header,
                // position 3 uses modelList entry 2, and a spanCount of 5 fills a whole row.
                return modelList.get(position - adapter.getHeaderLayoutCount()).spanCount;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new DoQuestionAnswerAdapter(modelList, type);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(buildHeadView());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ListUtil.checkInList(modelList, position, model -> {
                // Only type-2 entries react: their index becomes the result and the popup closes,
                // while other entries do nothing.
                if (2 == model.type) {
                    result.index = model.index;
                    dismiss();
                }
            });
        });

        //点击顶部区域关闭弹窗
        findViewById(R.id.view_top).setOnClickListener(v -> dismiss());
    }

    //构建头部布局
    private View buildHeadView() {
        QuestionAnswerHead binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.question_answer_pop_head, null, false);
        binding.layoutDelete.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        binding.layoutDelete.setOnClickListener(v -> {
            ((TwoButtonDialog) new XPopup.Builder(getContext()).asCustom(new TwoButtonDialog(getContext()))).setBody("确认清除当前所有做题记录？")
                    .setConfirmText("立即清除")
                    .setConfirmColor(R.color.textColorWrong)
                    .setConfirmListener((dialog, v2) -> {
                        // Zeroes every counter on every model so the grid redraws as unanswered,
                        // then closes the dialog and the popup, which reports isClearRecord to the
                        // listener.
                        result.isClearRecord = true;
                        for (DoQuestionAnswerModel model : modelList) {
                            model.isDoShortAnswer = 0;
                            model.totalHalfRightNum = 0;
                            model.totalWrongNum = 0;
                            model.totalRightNum = 0;
                            model.halfRightNum = 0;
                            model.wrongNum = 0;
                            model.rightNum = 0;
                        }
                        Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                        T.show("清除成功");
                        dialog.dismiss();
                        dismiss();
                    }).show();
        });
        return binding.getRoot();
    }


    @Override
    public void dismiss() {
        // After a clear with no question chosen, result.index falls back to 1 (0 becomes 1); a
        // chosen index of 1 or more is kept.
        if (result.isClearRecord && result.index < 1) {
            result.index = 1;
        }
        // Every dismiss path, including the top area and item clicks, reports here first; without
        // a listener the result is dropped.
        if (windowDismiss != null) {
            windowDismiss.onDismiss(result);
        }
        super.dismiss();
    }

    public interface PopupWindowDismiss {
        void onDismiss(QuestionAnswerResult result);
    }

    private PopupWindowDismiss windowDismiss;

    /**
     * Returns this so the call can be chained after construction.
     */
    public QuestionAnswerPopup setOnDismissListener(PopupWindowDismiss windowDismiss) {
        this.windowDismiss = windowDismiss;
        return this;
    }
}
