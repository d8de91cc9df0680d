/*
 * Renders one question page as a RecyclerView list made of a question card (type 1), a discussion
 * header (type 2), comment rows (type 3) and an empty placeholder for any other type. The shared
 * state is modelList and the owning DoQuestionFragment. Click handlers change DoQuestionModel
 * fields such as answers, likes, expand and ad flags, then ask the fragment to notify, so the next
 * bind redraws from the changed model. Binding a question card runs a fixed chain of handlers,
 * each gated by fragment.currentMode or fragment.from. Submitting answers, loading comments, likes
 * and the comment editor are passed on to the fragment.
 */
package com.obtador.module_question.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.module_question.R;
import com.obtador.module_question.databinding.ItemDoQuestionCommentBinding;
import com.obtador.module_question.databinding.ItemDoQuestionCommentHeaderBinding;
import com.obtador.module_question.databinding.ItemDoQuestionCommentReplyBinding;
import com.obtador.module_question.databinding.ItemDoQuestionMainBinding;
import com.obtador.module_question.databinding.ItemDoQuestionMainOptionBinding;
import com.obtador.module_question.model.DoQuestionDataHandler;
import com.obtador.module_question.model.DoQuestionModel;
import com.obtador.module_question.ui.do_question.DoQuestionFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorbenor.module_common.RouterApi;
import com.xiaojinzi.component.impl.Router;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class DoQuestionItemAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied: the redo handler removes header and comment rows from this
     * list, so the caller's list shrinks too.
     */
    List<DoQuestionModel> modelList;
    private DoQuestionFragment fragment;

    public DoQuestionItemAdapter(List<DoQuestionModel> data, DoQuestionFragment fragment) {
        this.modelList = data;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type field is the view type, so onCreateViewHolder and onBindViewHolder
        // must use the same numbers: 1 question, 2 header, 3 comment.
        return modelList.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ItemDoQuestionMainBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(fragment.getActivity()), R.layout.item_do_question_main, parent, false);
            return new ViewHolderQuestion(binding);
        } else if (viewType == 2) {
            ItemDoQuestionCommentHeaderBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(fragment.getActivity()), R.layout.item_do_question_comment_header, parent, false);
            return new ViewHolderCommentHeader(binding);
        } else if (viewType == 3) {
            ItemDoQuestionCommentBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(fragment.getActivity()), R.layout.item_do_question_comment, parent, false);
            return new ViewHolderCommentItem(binding);
        } else {
            // Any type other than 1, 2 or 3 gets an item_none view, and onBindViewHolder leaves it
            // unbound.
            return new ViewHolderNone(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_none, parent, false));
        }
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DoQuestionModel model = modelList.get(position);

        // Each branch casts the holder to the class created for that type, which holds as long as
        // a model's type matches the holder it was created with.
        if (getItemViewType(position) == 1) {
            ViewHolderQuestion holderQuestion = ((ViewHolderQuestion) holder);
            holderQuestion.binding.textTitle.setText(model.question.title);

            // Order matters: handleOption draws option states and may set isShowAd when a wrong
            // option is shown, and handleShowBanner runs after it, so a wrong answer shows the
            // banner in the same bind.
            handleDescribe(holderQuestion, model);

            handleOption(holderQuestion, model);

            handleOptionButton(holderQuestion, model);

            handleShortAnswer(holderQuestion, model);

            handleShowBanner(holderQuestion.binding.clBanner, model);

            handleResolve(holderQuestion, model);

            handleRedo(holderQuestion, model);

        } else if (getItemViewType(position) == 2) {
            ViewHolderCommentHeader holderHeader = ((ViewHolderCommentHeader) holder);
            // Only the latest-discussion title gets its count appended in full-width parentheses.
            // For example, commentTitleNum 12 gives that label followed by (12). Any other title
            // is shown as is.
            holderHeader.binding.textCommentHeader.setText("最新讨论".equals(model.commentTitle) ?
                    String.format("最新讨论（%s）", model.commentTitleNum) : model.commentTitle);

        } else if (getItemViewType(position) == 3) {
            ViewHolderCommentItem holderItem = ((ViewHolderCommentItem) holder);
            // Holders are recycled, so every visibility on a comment row is set explicitly on each
            // bind rather than relying on the layout defaults.
            holderItem.binding.layoutMain.setVisibility(View.VISIBLE);
            // A review value of 1 marks a deleted comment: the like count, like icon and reply
            // icon are hidden and the text is replaced by a deleted-comment message. Both branches
            // set visibility so a reused holder doesn't keep the other state.
            if (model.comment.review == 1) {
                holderItem.binding.textGoodNum.setVisibility(View.GONE);
                holderItem.binding.imageGood.setVisibility(View.GONE);
                holderItem.binding.imageComment.setVisibility(View.GONE);
            } else {
                holderItem.binding.textGoodNum.setVisibility(View.VISIBLE);
                holderItem.binding.imageGood.setVisibility(View.VISIBLE);
                holderItem.binding.imageComment.setVisibility(View.VISIBLE);
            }
            holderItem.binding.textCommentNick.setText(model.comment.nickname);
            holderItem.binding.textCommentContent.setText(model.comment.review == 1 ? "该评论已删除" : model.comment.comment);
            holderItem.binding.textCommentTime.setText(TimeUtils.getTimeStr("yyyy-MM-dd", model.comment.time));
            // A zero or negative like count shows blank text instead of a number.
            holderItem.binding.textGoodNum.setText(model.comment.thumbs > 0 ? String.valueOf(model.comment.thumbs) : "");

            holderItem.binding.imageGood.setImageResource(model.comment.isLike ? R.mipmap.good_selected : R.mipmap.good);
            holderItem.binding.textGoodNum.setTextColor(
                    App.getSafeColor(model.comment.isLike ? R.color.textColorWrong : R.color.textColorHint));

            // The avatar load is tied to the fragment's lifecycle, and the default avatar is shown
            // until the image arrives.
            Glide.with(fragment)
                    .load(CommonUtils.getImageUrl(model.comment.headimgurl))
                    .placeholder(R.mipmap.user_img_default_avatar)
                    .into(holderItem.binding.imageCommentPhoto);

            // Replies are shown only when review is 0. Deleted comments, or any other review
            // value, hide the reply block.
            handleCommentReply(holderItem, model, model.comment.review == 0);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolderQuestion extends RecyclerView.ViewHolder {
        ItemDoQuestionMainBinding binding;

        public ViewHolderQuestion(ItemDoQuestionMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Minimum height is the real screen height minus the status bar, the activity's bottom
            // bar and action bar heights, and 20dp, so the question card fills the visible area.
            // For example, at 3x density: 2340 - 80 - 150 - 168 - 60 = 1882 px. It is computed
            // once, when the holder is created.
            int min = ScreenUtils.getScreenRealHeight(fragment.getA())
                    - ScreenUtils.getStatusBarHeight(fragment.getA())
                    - fragment.getA().heightBottom
                    - fragment.getA().heightActionBar
                    - ScreenUtils.dip2px(20);
            Timber.d("最小高度 %s", min);
            binding.layoutMain.setMinimumHeight(min);
        }
    }

    public class ViewHolderNone extends RecyclerView.ViewHolder {
        public ViewHolderNone(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderCommentHeader extends RecyclerView.ViewHolder {
        ItemDoQuestionCommentHeaderBinding binding;

        public ViewHolderCommentHeader(ItemDoQuestionCommentHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ViewHolderCommentItem extends RecyclerView.ViewHolder {
        ItemDoQuestionCommentBinding binding;

        public ViewHolderCommentItem(ItemDoQuestionCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.imageComment.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The model is looked up by adapter position when the click happens, not
                    // captured at bind, so a recycled holder acts on the row it currently shows. A
                    // null reply id opens the editor for replying to the comment itself.
                    DoQuestionModel model = modelList.get(getAdapterPosition());
                    fragment.showCommentEdit(model.comment.objectId, null, model.comment.nickname);
                }
            });

            binding.imageGood.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    DoQuestionModel model = modelList.get(getAdapterPosition());
                    // The like is toggled locally before fragment.like is called. For example, 4
                    // likes and not liked becomes liked with 5. The full notify then redraws the
                    // icon, count and color from the model.
                    boolean isLike = !model.comment.isLike;
                    model.comment.isLike = isLike;
                    model.comment.thumbs += isLike ? 1 : -1;

                    fragment.like(model.comment.objectId, isLike);
                    fragment.notifyDataSetChanged();
                }
            });

            binding.textCommentReplyMore.setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                }
            });
        }
    }

    /**
     * Shows at most two replies from comment.replys under a comment, rebuilding their views on
     * every bind. The block is hidden when showData is false or replyTotal is below 1.
     */
    private void handleCommentReply(ViewHolderCommentItem holderItem, DoQuestionModel model, boolean showData) {
        long start = System.currentTimeMillis();
        if (model.comment.replyTotal >= 1 && showData) {
            holderItem.binding.layoutCommentReplay.setVisibility(View.VISIBLE);
            List<Map> list = model.comment.replys;
            // hasMore compares against replyTotal, not the list size. For example, replyTotal 5
            // with 2 entries in the list shows the view-all line with 5.
            boolean hasMore = 2 < model.comment.replyTotal;
            holderItem.binding.textCommentReplyMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            holderItem.binding.textCommentReplyMore
                    .setText(String.format("查看全部%s条回复", model.comment.replyTotal));

            // Without clearing, reply views from an earlier bind of this recycled holder would
            // stack on top of the new ones.
            holderItem.binding.layoutCommentReplayItem.removeAllViews();
            int count = 0;
            for (Map map : list) {
                //只显示限制条数
                count++;
                // count goes up before the check, so entries 1 and 2 are inflated and the loop
                // stops at the third.
                if (count > 2) {
                    break;
                }

                //add
                ItemDoQuestionCommentReplyBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(fragment.getA()),
                                R.layout.item_do_question_comment_reply,
                                holderItem.binding.layoutCommentReplayItem, false);
                holderItem.binding.layoutCommentReplayItem.addView(binding.getRoot());

                //fill data
                int thumbs = DataUtil.castInt(map.get("thumbs"));
                // The like flag is stored in the map as an integer. Only 1 counts as liked.
                boolean isLike = DataUtil.castInt(map.get("like")) == 1;
                String objectId = DataUtil.castString(map.get("object_id"));
                String nickname = DataUtil.castString(map.get("nickname"));

                binding.textCommentReplyNick.setText(nickname);
                binding.textCommentReplyNick1.setText(DataUtil.castString(map.get("reply_nickname")));
                binding.textCommentReplayContent.setText(DataUtil.castString(map.get("comment")));
                binding.textCommentTime.setText(TimeUtils.getTimeStr("yyyy-MM-dd", DataUtil.castInt(map.get("time"))));
                // Further down, the divider is made invisible only under the last list entry when
                // there is no view-all line. For example, a 2-entry list with replyTotal 2 hides
                // it under the second entry, but replyTotal 3 keeps it. If the list holds more
                // than 2 entries, count never reaches list.size, so every divider stays visible.
                binding.textGoodReplyNum.setText(thumbs > 0 ? String.valueOf(thumbs) : "");
                //image view
                binding.imageGoodReply.setImageResource(isLike ? R.mipmap.good_selected : R.mipmap.good);
                //text color
                binding.textGoodReplyNum.setTextColor(
                        App.getSafeColor(isLike ? R.color.textColorWrong : R.color.textColorHint));
                //split view
                binding.viewSplit.setVisibility(!hasMore && count == list.size() ? View.INVISIBLE : View.VISIBLE);
                //image call event
                binding.imageCommentReply.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The reply's own objectId and nickname are captured per row, so the
                        // editor targets that reply inside its parent comment.
                        fragment.showCommentEdit(model.comment.objectId, objectId, nickname);
                    }
                });
                //image good event
                binding.imageGoodReply.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The values are read again from the map at click time, not from the
                        // locals captured at bind, so repeated taps keep toggling. Writing like
                        // and thumbs back into the map keeps the next rebind consistent. Only this
                        // reply's views are updated, with no adapter notify.
                        int thumbs = DataUtil.castInt(map.get("thumbs"));
                        boolean isLike = DataUtil.castInt(map.get("like")) == 1;
                        isLike = !isLike;
                        map.put("like", isLike ? 1 : 0);
                        binding.imageGoodReply.setImageResource(isLike ? R.mipmap.good_selected : R.mipmap.good);

                        fragment.like(objectId, isLike);

                        thumbs += isLike ? 1 : -1;
                        map.put("thumbs", thumbs);
                        binding.textGoodReplyNum.setText(thumbs > 0 ? String.valueOf(thumbs) : "");
                        binding.textGoodReplyNum.setTextColor(
                                App.getSafeColor(isLike ? R.color.textColorWrong : R.color.textColorHint));
                    }
                });
            }

            // Logs how long building the reply views took, in milliseconds.
            Timber.d("加载回复耗时%s", System.currentTimeMillis() - start);
        } else {
            holderItem.binding.layoutCommentReplay.setVisibility(View.GONE);
        }
    }

    //处理解析数据
    private void handleResolve(ViewHolderQuestion holder, DoQuestionModel model) {
        // isShowSolution, given the current mode, decides whether the answer, the analysis and the
        // video label appear. The analysis HTML is chosen by the pager's questionIndex and its
        // isComplex flag.
        if (DoQuestionDataHandler.isShowSolution(model.question, fragment.currentMode)) {
            holder.binding.layoutQuestionResolve.setVisibility(View.VISIBLE);

            holder.binding.textRightAnswer.setText(String.format("正确答案   %s", model.question.questionAnswer));

            holder.binding.textAnswerAnalysis.setHtml(DoQuestionDataHandler.loadSolution(
                    model.question.solution, fragment.getViewPagerModel().questionIndex,
                    fragment.getViewPagerModel().isComplex));
            holder.binding.textAnswerAnalysis.setTextSizeSp(16);
            holder.binding.textAnswerAnalysis
                    .setTextColor(App.getSafeColor(R.color.textColorPrimary2));

            //设置视频按钮
            String videoUrl = DoQuestionDataHandler.loadVideoUrl(model.question.videos,
                    fragment.getViewPagerModel().questionIndex);
            // The video label appears only when loadVideoUrl returns a non-empty URL for the
            // current sub-question.
            holder.binding.textVideo.setVisibility(!CommonUtils.isEmpty(videoUrl) ? View.VISIBLE : View.GONE);
        } else {
            holder.binding.layoutQuestionResolve.setVisibility(View.GONE);
        }
    }

    //加载重做按钮
    private void handleRedo(ViewHolderQuestion holder, DoQuestionModel model) {
        // Redo is offered only when the page was opened with from 1 or 4, the mode is 1 and the
        // question is already answered.
        if ((fragment.from == 1
                || fragment.from == 4)
                && fragment.currentMode == 1
                && model.question.isUserAnswerFinished) {
            holder.binding.textRedo.setVisibility(View.VISIBLE);
            // Steps in order: clear the answer record, remove every header and comment row (types
            // 2 and 3) from the shared list, stop load-more, let the activity redo and hide its
            // comment view, then notify. The removal must come before notify so the shortened list
            // is what gets redrawn.
            holder.binding.textRedo.setOnClickListener(v -> {
                //clear data of this item
                DoQuestionDataHandler.clearRecord(model);
                //delete comment data
                ListUtil.remove(modelList, item ->
                        item.type == 3
                                || item.type == 2);

                fragment.banLoadMore();
                //to activity redo
                fragment.getA().redo();

                //notify data
                fragment.getA().showCommentView(false);
                fragment.notifyDataSetChanged();
            });
        } else {
            holder.binding.textRedo.setVisibility(View.GONE);
        }
    }

    //处理题干
    private void handleDescribe(ViewHolderQuestion holder, DoQuestionModel model) {
        // A question type of 3 is shown as a complex stem plus a sub-question. For example, with
        // pager index 4 and questionIndex 1, the stem is numbered "5. " and the sub-question is
        // labelled as the 2nd. The stem can be collapsed and expanded.
        if (model.question.type == 3) {
            holder.binding.imageExpand.setVisibility(View.VISIBLE);
            holder.binding.viewExpand.setVisibility(View.VISIBLE);

            //title
            holder.binding.textDescribe.setHtmlForNumber(model.question.description,
                    String.format("%s. ", fragment.getViewPagerModel().index + 1));

            //sub title
            holder.binding.textDescribeOther.setVisibility(View.VISIBLE);
            holder.binding.textDescribeOther
                    .setHtml(DoQuestionDataHandler
                                    .loadComplexDescribe(model.question.options, fragment.getViewPagerModel().questionIndex),
                            String.format("第%s小题：", fragment.getViewPagerModel().questionIndex + 1));

            handleExpand(holder, model.isExpand);
            holder.binding.imageExpand.setOnClickListener(v -> {
                // The expanded state lives on the model, so it survives rebinding and recycling.
                model.isExpand = !model.isExpand;
                handleExpand(holder, model.isExpand);
            });
        } else {

            holder.binding.textDescribe.setHtmlForNumber(model.question.description,
                    String.format("%s. ", fragment.getViewPagerModel().index + 1));
            holder.binding.textDescribeOther.setVisibility(View.GONE);
            holder.binding.imageExpand.setVisibility(View.GONE);
            holder.binding.viewExpand.setVisibility(View.GONE);
        }

        holder.binding.textDescribe.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
        holder.binding.textDescribeOther.setTextColor(App.getSafeColor(R.color.textColorPrimary2));
        holder.binding.textDescribe.setTextSizeSp(16);
        holder.binding.textDescribeOther.setTextSizeSp(16);
        // The callback is replaced on every bind, so only the most recently bound question card's
        // stem is refreshed when it fires.
        fragment.getViewPagerModel().pagerChangeCallback = () -> holder.binding.textDescribe.refreshView();
    }

    //题干展开
    private void handleExpand(ViewHolderQuestion viewHolder, boolean isExpand) {
        // Collapsed, the stem is fixed at 100dp high with a down arrow and no bottom padding.
        // Expanded, it wraps its content with an up arrow and 20dp bottom padding. The cast
        // requires textDescribe's parent to be a RelativeLayout.
        if (!isExpand) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.textDescribe.getLayoutParams();
            layoutParams.height = ScreenUtils.dip2px(100);
            viewHolder.binding.textDescribe.setLayoutParams(layoutParams);
            viewHolder.binding.imageExpand.setImageResource(R.mipmap.arrow_other_down);
            viewHolder.binding.textDescribe.setPadding(ScreenUtils.dip2px(25), ScreenUtils.dip2px(17), ScreenUtils.dip2px(17), ScreenUtils.dip2px(0));
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.textDescribe.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.binding.textDescribe.setLayoutParams(layoutParams);
            viewHolder.binding.imageExpand.setImageResource(R.mipmap.arrow_other_top);
            viewHolder.binding.textDescribe.setPadding(ScreenUtils.dip2px(25), ScreenUtils.dip2px(17), ScreenUtils.dip2px(17), ScreenUtils.dip2px(20));
        }
    }

    //显示多选的提交按钮
    private void handleOptionButton(ViewHolderQuestion holder, DoQuestionModel model) {
        // Multiple choice (questionType 2) needs an explicit submit button, and only in mode 1
        // before the answer is finished. With no selection, a toast is shown and nothing changes.
        // Otherwise the question is marked finished, comments are loaded, the list is redrawn and
        // the answer is submitted.
        if (model.question.questionType == 2 &&
                fragment.currentMode == 1
                && !model.question.isUserAnswerFinished) {
            holder.binding.buttonOption.setVisibility(View.VISIBLE);
            holder.binding.buttonOption.setOnClickListener(v -> {
                if (TextUtils.isEmpty(model.question.userAnswer)) {
                    T.show("亲，请选择答案");
                    return;
                }
                model.question.isUserAnswerFinished = true;
                fragment.loadCommentData();
                fragment.notifyDataSetChanged();
                fragment.submitAnswer();
            });
        } else {
            holder.binding.buttonOption.setVisibility(View.GONE);
        }
    }

    //该处理简答题数据
    private void handleShortAnswer(ViewHolderQuestion holder, DoQuestionModel model) {
        // A short answer (questionType 4) restores its text from userAnswer, and the watcher
        // copies every edit back into userAnswer so the text survives rebinding.
        if (model.question.questionType == 4) {
            holder.binding.layoutShortAnswer.setVisibility(View.VISIBLE);
            holder.binding.editAnswer.setText(model.question.userAnswer);
            holder.binding.editAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    model.question.userAnswer = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            //加载按钮显示状态
            if ((fragment.currentMode == 1 && !model.question.isUserAnswerFinished)
                    || fragment.currentMode == 3) {
                holder.binding.editAnswer.setEnabled(true);
                holder.binding.buttonShortAnswer.setVisibility(fragment.currentMode != 3 ? View.VISIBLE : View.GONE);
                holder.binding.buttonShortAnswer.setOnClickListener(v -> {
                    holder.binding.editAnswer.setEnabled(false);
                    model.question.isUserAnswerFinished = true;
                    fragment.loadCommentData();
                    fragment.submitAnswer();
                    fragment.notifyDataSetChanged();
                });
            } else {
                holder.binding.editAnswer.setEnabled(false);
                holder.binding.buttonShortAnswer.setVisibility(View.GONE);
            }
        } else {
            holder.binding.layoutShortAnswer.setVisibility(View.GONE);
        }
    }

    //加载选项
    private void handleOption(ViewHolderQuestion holder, DoQuestionModel model) {
        // Options come back as a map keyed by option label. The order of the option rows follows
        // the iteration order of that map.
        Map<String, Object> data = DoQuestionDataHandler.loadOption(model.question.options,
                fragment.getViewPagerModel().questionIndex);

        for (String key : data.keySet()) {
            ItemDoQuestionMainOptionBinding optionBinding;
            // Option rows are found by their label tag, so each label is inflated only once per
            // holder. Its text, size and click handler are set only at that moment; later binds
            // only refresh the row's status.
            View optionItemView = holder.binding.layoutOption.findViewWithTag(key);
            if (optionItemView != null) {
                optionBinding = (ItemDoQuestionMainOptionBinding) DataBindingUtil.getBinding(optionItemView);
            } else {
                optionBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(fragment.getA()),
                                R.layout.item_do_question_main_option, holder.binding.layoutOption, false);
                optionBinding.getRoot().setTag(key);
                holder.binding.layoutOption.addView(optionBinding.getRoot());

                optionBinding.textContent.setTextSizeSp(17);
                optionBinding.textContent.setHtml(DataUtil.castString(data.get(key)));
                optionBinding.textContent.banMovement();

                optionBinding.getRoot().setOnClickListener(v -> handleOptionClick(model, key));
            }
            // requireNonNull throws if a view carrying the tag has no data binding attached.
            handleOptionStatus(Objects.requireNonNull(optionBinding), model, key);
        }
    }

    private void handleOptionClick(DoQuestionModel model, String key) {
        // Mode 2 ignores option taps. A finished answer also ignores them, except in mode 3.
        if (fragment.currentMode == 2) {
            return;
        }
        //已结束答题
        if (model.question.isUserAnswerFinished && fragment.currentMode != 3) {
            return;
        }
        //单选
        if (model.question.questionType == 1) {
            // Single choice clears the previous answer before adding the tapped key, then finishes
            // and submits right away, so one tap replaces and submits.
            model.question.userAnswer = "";
            DoQuestionDataHandler.addUserOption(model, key);
            model.question.isUserAnswerFinished = true;
            fragment.submitAnswer();
        } else if (model.question.questionType == 2) {
            // Multiple choice toggles the tapped key. In mode 3, adding a key also marks the
            // question finished.
            if (DoQuestionDataHandler.isSelectedOption(model.question.userAnswer, key)) {
                DoQuestionDataHandler.removeUserOption(model, key);
            } else {
                DoQuestionDataHandler.addUserOption(model, key);
                if (fragment.currentMode == 3) {
                    model.question.isUserAnswerFinished = true;
                }
            }
        }

        // Comments are loaded only once the solution is visible for the new answer state.
        if (DoQuestionDataHandler.isShowSolution(model.question, fragment.currentMode)) {
            fragment.loadCommentData();
        }

        fragment.notifyDataSetChanged();
    }

    private void handleOptionStatus(ItemDoQuestionMainOptionBinding binding, DoQuestionModel model, String key) {
        // The status is looked up with dots stripped from the key (for example "A." becomes "A"),
        // while the label still shows the full key. As used below, 2 means right, 3 wrong, 4
        // selected, 5 right without a flag icon, and anything else normal.
        int status = DoQuestionDataHandler
                .loadOptionStatus(model, fragment.currentMode, key.replace(".", ""));

        binding.textOption.setText(key);
        switch (status) {
            case 2://正确选项
                binding.textOption.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.textContent.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.llOption.setBackgroundResource(R.drawable.shape_option_right);

                binding.ivFlag.setVisibility(View.VISIBLE);
                binding.ivFlag.setImageResource(R.drawable.icon_word_select_correct);
                break;
            case 3://错误选项
                binding.textOption.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.textContent.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.llOption.setBackgroundResource(R.drawable.shape_option_wrong);

                binding.ivFlag.setVisibility(View.VISIBLE);
                binding.ivFlag.setImageResource(R.drawable.icon_word_select_uncorrect);

                // Drawing a wrong option turns the ad on in the model. handleShowBanner reads this
                // flag later in the same bind.
                if (!model.question.isShowAd) {
                    model.question.isShowAd = true;
                }
                break;
            case 4://选中
                binding.textOption.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.textContent.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.llOption.setBackgroundResource(R.drawable.shape_option_select);
                break;
            case 5:
                binding.textOption.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.textContent.setTextColor(App.getSafeColor(R.color.textColorWhite));
                binding.llOption.setBackgroundResource(R.drawable.shape_option_right);

                binding.ivFlag.setVisibility(View.GONE);
                break;
            // Unknown statuses fall back to the normal grey style with the flag hidden.
            default:
                binding.ivFlag.setVisibility(View.GONE);
                binding.textOption.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                binding.textContent.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                binding.llOption.setBackgroundResource(R.drawable.shape_option_normal);
                break;
        }
    }

    //处理广告
    private void handleShowBanner(ConstraintLayout layoutRootView, DoQuestionModel model) {
        // The click handler is attached whether or not the banner is shown. It opens course detail
        // with adCourse converted to an int.
        layoutRootView.setOnClickListener(v -> {
            Router
                    .withApi(RouterApi.class)
                    .skipCourseDetailActivity(fragment.getContext(),
                            DataUtil.castInt(model.question.adCourse),
                            null);
        });

        // The banner shows only while the ad is on and hasn't been closed. Closing or a failed
        // image load sets both flags, so it stays hidden on later binds.
        if (model.question.isShowAd && !model.question.isClosedAd) {
            layoutRootView.setVisibility(View.VISIBLE);

            ImageView imageView = layoutRootView.findViewById(R.id.iv_banner);
            View viewClose = layoutRootView.findViewById(R.id.view_close);

            //设置背景
            if (imageView != null) {
                // Loading with the application context ties the request to the app's lifecycle
                // rather than the fragment's.
                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(model.question.adWebUrl))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object loadModel, Target<Drawable> target, boolean isFirstResource) {
                                // A failed image load hides the ad for good on this model.
                                // Returning false lets Glide carry on with its normal failure
                                // handling on the target.
                                model.question.isClosedAd = true;
                                model.question.isShowAd = false;
                                fragment.notifyDataSetChanged();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object loadModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageView);
            }

            //关闭事件
            if (viewClose != null) {
                viewClose.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Closing clears isShowAd and sets isClosedAd, then redraws so the
                        // banner's view is hidden.
                        model.question.isClosedAd = true;
                        model.question.isShowAd = false;
                        fragment.notifyDataSetChanged();
                    }
                });
            }
        } else {
            layoutRootView.setVisibility(View.GONE);
        }

    }
}
