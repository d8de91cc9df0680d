/*
 * Shows an answer-sheet grid for a set of questions and returns the user's choice to the caller as
 * a QuestionAnswerResult. observeData reads the question list and options from the launching
 * Intent. DoQuestionDataHandler then turns them into grid rows in modelList, the same list the
 * adapter and span lookup read. Tapping a question card, clearing records, retaking the exam or
 * viewing the resolution each set a flag or index on result and then finish. The finish override
 * returns result with RESULT_OK in every case.
 */
package com.obtador.module_question.ui.question_answer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_question.R;
import com.obtador.module_question.adapter.DoQuestionAnswerAdapter;
import com.obtador.module_question.data.response.QuestionAnswerResult;
import com.obtador.module_question.data.response.QuestionBean;
import com.obtador.module_question.databinding.ActivityDoQuestionAnswerBinding;
import com.obtador.module_question.model.DoQuestionAnswerModel;
import com.obtador.module_question.model.DoQuestionDataHandler;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class DoQuestionAnswerActivity extends BaseActivity<ActivityDoQuestionAnswerBinding> {

    /**
     * Mode codes read from the "type" extra and passed to the adapter; only TYPE_EXAM_FINISH makes
     * the bottom bar with the retake and resolution buttons visible.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EXAM = 1;
    public static final int TYPE_EXAM_FINISH = 2;
    public int type = TYPE_NORMAL;
    public int useTime;

    List<QuestionBean> dataList;
    boolean showCancelBtn = false;
    String title;

    private GridLayoutManager gridLayoutManager;
    private List<DoQuestionAnswerModel> modelList = new ArrayList<>();
    public QuestionAnswerResult result = new QuestionAnswerResult();

    public static String[] sloganArr = new String[]{
            "书山有路勤为径，学海无涯苦做舟",
            "奋斗没有终点，任何时候都是一个起点",
            "信心来自实力，实力来自勤奋",
            "学而不思则罔，思而不学则殆",
            "路漫漫其修道远，吾将上下而求索",
            "非学无以广才，非志无以成学",
            "知识是智慧的火炬",
            "会当凌绝顶，一览众山小"
    };

    @Override
    public int layoutId() {
        return R.layout.activity_do_question_answer;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        dataList = intent.getParcelableArrayListExtra("list");
        type = intent.getIntExtra("type", TYPE_NORMAL);
        useTime = intent.getIntExtra("useTime", 0);
        showCancelBtn = intent.getBooleanExtra("showCancelBtn", false);
        title = intent.getStringExtra("title");
        handleData();
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle(title);
        gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each row chooses its own width out of the five grid columns, so a row with
                // spanCount 5 fills a whole line while five rows with spanCount 1 share one line.
                return modelList.get(position).spanCount;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        DoQuestionAnswerAdapter adapter = new DoQuestionAnswerAdapter(modelList, type);
        binding.recyclerView.setAdapter(adapter);
        // A card (item type 2) opens its question: the caller jumps to the index it gets back.
        adapter.setOnItemClickListener((a, view, position) -> ListUtil.checkInList(modelList, position, model -> {
            if (2 == model.type) {
                result.index = model.index;
                finish();
            }
        }));
        binding.layoutDelete.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        binding.layoutDelete.setOnClickListener(v -> {
            ((TwoButtonDialog) new XPopup.Builder(this)
                    .asCustom(new TwoButtonDialog(this)))
                    .setBody("确认清除当前所有做题记录？")
                    .setConfirmText("立即清除")
                    .setConfirmColor(R.color.textColorWrong)
                    .setConfirmListener((dialog, view) -> {
                        // Records the clear for the caller, then zeroes every row's counters in
                        // place and redraws, so the grid shows the cleared state without being
                        // rebuilt.
                        result.isClearRecord = true;
                        for (DoQuestionAnswerModel model : modelList) {
                            model.isDoShortAnswer = 0;
                            model.rightNum = model.wrongNum = model.halfRightNum = 0;
                            model.totalRightNum = model.totalWrongNum = model.totalHalfRightNum = 0;
                        }
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        T.show("清除成功");
                        dialog.dismiss();
                    })
                    .show();
        });

        binding.layoutBottom.setVisibility(type == TYPE_EXAM_FINISH ? View.VISIBLE : View.GONE);
        binding.textAgain.setOnClickListener(v -> {
            result.isRestartExam = true;
            finish();
        });
        binding.textResolve.setOnClickListener(v -> {
            result.isViewResolve = true;
            finish();
        });
    }

    /**
     * Passes modelList itself; the handler cannot reassign this field, so any rows it produces
     * land in the same list object the adapter and span lookup already hold.
     */
    private void handleData() {
        DoQuestionDataHandler.handleAnswerData(dataList, modelList, type, useTime);
    }


    @Override
    public void finish() {
        // After a clear, an index below 1 is raised to 1, so a result whose index is still 0 comes
        // back as 1; without a clear the index passes through unchanged.
        if (result.isClearRecord && result.index < 1) {
            result.index = 1;
        }
        // Every exit that goes through finish returns RESULT_OK with the "result" extra, even when
        // no flag or index was set.
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
