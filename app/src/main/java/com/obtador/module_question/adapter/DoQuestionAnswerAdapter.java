/*
 * Renders the answer sheet as a multi-type list: each DoQuestionAnswerModel row is drawn with the
 * layout registered for its item type, and convert fills that layout from the model's fields. Type
 * 1 is a section header, 2 a numbered question cell, 3 the overall totals and 4 the score report.
 * The type passed to the constructor stays fixed for the adapter's life. It decides which header
 * parts show and whether answered cells are coloured by correctness.
 */
package com.obtador.module_question.adapter;

import android.view.View;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_question.R;
import com.obtador.module_question.model.DoQuestionAnswerModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DoQuestionAnswerAdapter extends BaseMultiItemQuickAdapter<DoQuestionAnswerModel, BaseViewHolder> {

    /**
     * Display mode read by convert. Mode 1 hides the header answer block and draws every answered
     * cell in one theme style. Mode 0 hides the section description, and only mode 2 shows the
     * score line.
     */
    private int type;

    public DoQuestionAnswerAdapter(List<DoQuestionAnswerModel> data, int type) {
        super(data);
        this.type = type;

        // 绑定 item 对应的布局文件
        addItemType(1, R.layout.item_do_question_answer_title);
        addItemType(3, R.layout.item_do_question_answer_statistics);
        addItemType(4, R.layout.item_do_question_answer_report);
        addItemType(2, R.layout.item_do_question_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoQuestionAnswerModel item) {
        // Each branch sets only views from the layout registered for that item type in the
        // constructor, so a model's item type must match its layout.
        if (item.getItemType() == 1) {
            helper.getView(R.id.layout_answer).setVisibility(type == 1 ? View.GONE : View.VISIBLE);
            helper.getView(R.id.text_part_description).setVisibility(type == 0?View.GONE:View.VISIBLE);
            helper.getView(R.id.text_part_score).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            // scoreArray is read as full, gained, deducted and final score at indexes 0 to 3, so a
            // non-null array needs at least four entries; a null array leaves the line empty.
            helper.setText(R.id.text_part_score, item.scoreArray == null?"":String.format("满分：%s  得分：%s  扣分：%s  最后得分：%s", CommonUtils.formatDouble(item.scoreArray[0]), CommonUtils.formatDouble(item.scoreArray[1]), CommonUtils.formatDouble(item.scoreArray[2]), CommonUtils.formatDouble(item.scoreArray[3])));
            helper.setText(R.id.text_part_title, item.partTitle);
            helper.setText(R.id.text_part_description, item.partDescription);
            helper.setText(R.id.text_right, String.format("答对  %s", item.rightNum));
            helper.setText(R.id.text_wrong, String.format("答错  %s", item.wrongNum));
            // The half-right count is hidden when it is zero, while the right and wrong counts
            // show even at zero.
            helper.getView(R.id.text_half_right).setVisibility(item.halfRightNum > 0?View.VISIBLE:View.GONE);
            helper.setText(R.id.text_half_right, String.format("半对  %s", item.halfRightNum));
        } else if (item.getItemType() == 2) {
            helper.setText(R.id.text, String.valueOf(item.index));
            int bgRes = R.drawable.shape_bg_do_question_answer;
            int textColor = R.color.textColorHint;
            // A cell counts as answered when any counter or isDoShortAnswer is positive; otherwise
            // it keeps the hint style. In mode 1 every answered cell gets the theme style.
            // Elsewhere right wins over wrong and wrong over half-right: rightNum 0, wrongNum 1,
            // halfRightNum 1 gives the wrong style. Only half-right or short-answer cells fall
            // through to the theme style.
            if (item.rightNum > 0 || item.wrongNum > 0 || item.halfRightNum > 0 || item.isDoShortAnswer > 0) {
                if (type == 1) {
                    bgRes = R.drawable.shape_bg_do_question_answer_half_right;
                    textColor = R.color.textColorTheme;
                }else if(item.rightNum > 0) {
                    bgRes = R.drawable.shape_bg_do_question_answer_right;
                    textColor = R.color.textColorRight;
                }else if (item.wrongNum > 0) {
                    bgRes = R.drawable.shape_bg_do_question_answer_wrong;
                    textColor = R.color.textColorWrong;
                } else {
                    bgRes = R.drawable.shape_bg_do_question_answer_half_right;
                    textColor = R.color.textColorTheme;
                }
            }
            helper.getView(R.id.text).setBackgroundResource(bgRes);
            ((TextView) helper.getView(R.id.text)).setTextColor(App.getSafeColor(textColor));
        } else if (item.getItemType() == 3) {
            helper.setText(R.id.text_right, String.format("总共答对:  %s", item.totalRightNum));
            helper.setText(R.id.text_wrong, String.format("总共答错:  %s", item.totalWrongNum));
            helper.getView(R.id.text_half_right).setVisibility(item.totalHalfRightNum > 0?View.VISIBLE:View.GONE);
            helper.setText(R.id.text_half_right, String.format("总共半对:  %s", item.totalHalfRightNum));
        } else if (item.getItemType() == 4) {
            helper.setText(R.id.text_score, CommonUtils.formatDouble(item.scoreTotal));
            helper.setText(R.id.text_tip, item.tip);
            // The percentage is formatted as a plain number before "%" is appended, and useTime
            // goes to TimeUtils.formatSecondHaveHour unchanged.
            helper.setText(R.id.text_score_describe, String.format("满分：%s  |  正确率：%s  |  用时：%s", CommonUtils.formatDouble(item.scoreFull), CommonUtils.formatDouble(item.scorePercent) + "%", TimeUtils.formatSecondHaveHour(item.useTime) ));
        }
    }
}
