/*
 * Shows one question page as a scrolling list of items held in modelList, where the item of type 1
 * carries the question and other items come from comment loading. setData stores the page model,
 * mode and source, then fills the list through handData; while the view binding is still null it
 * queues that fill on createdCallbackList instead. Scroll settling and load-more events drive the
 * host DoQuestionActivity, reached through getA(). That activity shows or hides the comment area
 * and submits comments, answers and wrong-answer records. Reply state set by showCommentEdit lives
 * in three fields that the page model's submit and cancel callbacks read or clear.
 */
package com.obtador.module_question.ui.do_question;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.LoadMoreRecyclerView;
import com.obtador.module_question.R;
import com.obtador.module_question.adapter.DoQuestionItemAdapter;
import com.obtador.module_question.data.request.QuestionAddWrongReq;
import com.obtador.module_question.data.request.QuestionCommentSubmitReq;
import com.obtador.module_question.databinding.FragmentDoQuestionBinding;
import com.obtador.module_question.model.DoQuestionDataHandler;
import com.obtador.module_question.model.DoQuestionModel;
import com.obtador.module_question.model.DoQuestionViewPagerModel;
import com.lorbenor.module_common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class DoQuestionFragment extends BaseFragment<FragmentDoQuestionBinding> {


    /**
     * The same list object is kept for the fragment's whole life: handData clears and refills it
     * rather than replacing it, so the adapter built on it and callers of getModelList keep seeing
     * the current items.
     */
    private List<DoQuestionModel> modelList = new ArrayList<>();
    /**
     * Public counter that handData resets to 0 each time a new page is loaded.
     */
    public int hideCommentCount = 0;
    /**
     * Answer mode from setData; submitAnswer acts only when it is 1, and handData passes it to
     * DoQuestionDataHandler.isShowSolution.
     */
    public int currentMode;
    private DoQuestionViewPagerModel viewPagerModel;
    /**
     * Source value from setData; when it equals 10, settling a scroll never changes the comment
     * area.
     */
    public int from;


    /**
     * 当前编辑评论，用于回复评论
     */
    private String objectId, replyNickName, replyObjectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_do_question;
    }


    @Override
    public void bindViewModel() {
        DoQuestionFragmentVM vm = new ViewModelProvider(this).get(DoQuestionFragmentVM.class);
        binding.setVm(vm);
    }


    @Override
    public void observeData(Bundle savedInstanceState) {

    }


    @Override
    public void handleView(Bundle savedInstanceState) {
        executeCallback();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //处理滚动事件，显示隐藏评论区域
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Net vertical distance since the last settle, summed from every onScrolled dy;
            // positive sums mean the list moved toward later items.
            int dyState = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (from == 10) {
                    return;
                }
                //滚动停止后，根据滚动方向决定是否显示评论区域
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A settle with no net movement leaves the comment area as it is.
                    if (dyState != 0) {
                        if (dyState > 0) {
                            // After scrolling toward later items, comments show unless the last
                            // visible item is still position 0; for example, last visible 3 gives
                            // showCommentView(true).
                            int position = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition();
                            Timber.d("向下滚动完成  position>>%s", position);
                            getA().showCommentView(position > 0);
                        } else {
                            // After scrolling back, comments stay only while the first item is off
                            // screen: first visible 0 hides them, 2 keeps them.
                            int position = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                            Timber.d("向上滚动完成  position>>%s", position);
                            getA().showCommentView(position != 0);
                        }
                        //重置
                        dyState = 0;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                dyState += dy;
            }
        });
        //上拉加载
        binding.recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //列表中没有type为2的项时先加载评论，否则查询更多评论
                if (ListUtil.findFirstIndex(modelList, model -> 2 == model.type) == -1) {
                    //加载评论
                    loadCommentData();
                    // Redraws the whole list right after loadCommentData, so anything it placed in
                    // modelList becomes visible.
                    binding.recyclerView.notifyDataChange();
                } else {
                    // Once a type-2 item exists, further paging goes through the view model
                    // instead.
                    binding.getVm().queryMoreComment();
                }
            }
        });
    }

    /**
     * 获取所在的DoQuestionActivity
     */
    public DoQuestionActivity getA() {
        // The cast throws ClassCastException under any other activity, and the result is null
        // while the fragment is detached, as getActivity returns.
        return (DoQuestionActivity) getActivity();
    }


    public void loadCommentData() {
    }

    public List<DoQuestionModel> getModelList() {
        return modelList;
    }

    /**
     * 刷新列表
     */
    public void refreshListView(boolean isTop) {
        // Passes 100 to the list's notifyDataChange when isTop is true, otherwise 101.
        if (isTop) {
            binding.recyclerView.notifyDataChange(100);
        } else {
            binding.recyclerView.notifyDataChange(101);
        }


    }

    public DoQuestionViewPagerModel getViewPagerModel() {
        return viewPagerModel;
    }

    /**
     * 通知数据发生改变
     */
    public void notifyDataSetChanged() {
        binding.recyclerView.notifyDataChange();
    }

    public void setData(DoQuestionViewPagerModel dataModel, int mode, int from) {
        this.currentMode = mode;
        this.viewPagerModel = dataModel;
        this.from = from;
        // Before the view exists, the fill is queued with the same dataModel, so calling setData
        // early never touches the null binding.
        if (binding == null) {
            createdCallbackList.add(() -> handData(dataModel.items));
        } else {
            handData(dataModel.items);
        }
    }

    public void handData(List<DoQuestionModel> list) {
        if (list == null) {
            return;
        }
        // Clears, resets hideCommentCount and refills in place, so a reused fragment shows only
        // the new page's items.
        modelList.clear();
        hideCommentCount = 0;
        modelList.addAll(list);
        binding.recyclerView.isBanLoadMore(true);
        //不是第一题时收起题目
        ListUtil.find(modelList, item -> 1 == item.type, model -> {
            // Questions after the first (questionIndex above 0) start collapsed; at index 0 the
            // item keeps whatever isExpand it had.
            if (viewPagerModel.questionIndex > 0) {
                model.isExpand = false;
            }
            //加载评论
            if (DoQuestionDataHandler.isShowSolution(model.question, currentMode)) {
                loadCommentData();
            }
        });
        // The adapter is created once on modelList itself; later refills only notify it.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(new DoQuestionItemAdapter(modelList, this));

        } else {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }


        // The lambda reads objectId and replyNickName at submit time, so a reply target chosen
        // later by showCommentEdit is used; both callbacks are replaced on each handData.
        viewPagerModel.commentSubmit = comment -> commentSubmit(comment, objectId, replyNickName);
        viewPagerModel.editCancelBtnCallback = () -> {
            // Clearing all three fields turns the next submission back into a new comment instead
            // of a reply.
            objectId = null;
            replyNickName = null;
            replyObjectId = null;
        };
    }

    public void banLoadMore() {
        binding.recyclerView.isBanLoadMore(true);
    }

    /**
     * 显示回复评论的输入框
     */
    public void showCommentEdit(String objectId, String replyObjectId, String replyNickname) {
        // Stores the reply target for the next submit, then puts the nickname into the activity's
        // input prompt and shows its cancel button.
        this.objectId = objectId;
        this.replyNickName = replyNickname;
        this.replyObjectId = replyObjectId;
        getA().commentEdit(String.format("回复%s", replyNickname));
        getA().showEditCancelBtn();
    }

    public void commentSubmit(String content, String objectId, String replyNickname) {
        if (CommonUtils.isEmpty(content)) {
            T.show("请填写评论内容");
            return;
        }
        // A non-empty objectId makes this a reply, sent as commentType 3 with the target ids;
        // otherwise it is sent as commentType 2.
        boolean isReply = !CommonUtils.isEmpty(objectId);
        //提交评论，无论是回复评论还是新增评论
        QuestionCommentSubmitReq req = new QuestionCommentSubmitReq();
        req.comment = content;
        // The key joins question id and index; for example, questionId 57 at questionIndex 2 gives
        // 57_2.
        req.ukey = String.format("%s_%s", viewPagerModel.questionId, viewPagerModel.questionIndex);
        req.commentType = isReply ? 3 : 2;
        if (isReply) {
            req.objectId = objectId;
            req.replyNickname = replyNickname;
            // replyObjectId comes from the field set by showCommentEdit, not from a parameter.
            req.replyObjectId = replyObjectId;
        }
        // The activity receives modelList and calls back when done, and the adapter is then told
        // to redraw.
        getA().commentSubmit(req, modelList, () -> {
            if (binding.recyclerView.getAdapter() != null) {
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }


    /**
     * 点赞/取消点赞评论
     *
     * @param objectId 评论id
     * @param isLike   是否点赞
     */
    public void like(String objectId, boolean isLike) {
        binding.getVm().like(objectId, isLike);
    }

    /**
     * 提交答案
     */
    public void submitAnswer() {
        // Only mode 1 submits; in other modes nothing reaches the activity.
        if (1 != currentMode) {
            return;
        }
        ListUtil.find(modelList, model -> model.type == 1, model -> {
            // The activity is told about the submit by the page's index for every question type,
            // but wrong records follow only for types 1 and 2.
            getA().submitAnswer(viewPagerModel.index);
            if (model.question.questionType != 1 && model.question.questionType != 2) {
                return;
            }
            //答错时提交错题记录
            if (DoQuestionDataHandler.isWrongAnswer(model.question) > 0 && getA() != null) {
                QuestionAddWrongReq.QuestionsBean bean = new QuestionAddWrongReq.QuestionsBean();
                bean.setCreateTime(TimeUtils.getTimestamp());
                bean.setExamId(getA().examId);
                bean.setExamType(String.valueOf(getA().examType));
                bean.setQuestionId(String.valueOf(viewPagerModel.questionId));
                bean.setSubjectId(getA().subjectId);
                bean.setColumnId(getA().columnId);
                getA().addWrongRecord(bean);
            }
        });

    }
}
