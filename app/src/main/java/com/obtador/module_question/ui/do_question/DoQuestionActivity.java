/*
 * Shows a list of questions one page at a time in a ViewPager, backed by DoQuestionVM, which holds
 * modelList, questionIds and the network and record calls. observeData copies the intent extras
 * into both the activity and the VM, builds the cache keys, picks initMode and currentMode, and
 * starts the query. Each true refreshPage emission then installs or refreshes the adapter and
 * applies the mode's visibility rules. Exam mode runs a one-second timer toward submitExam, and
 * both submission and the answer-sheet popup feed handleAnswerResult. Lifecycle callbacks save
 * progress and elapsed time through CacheDiskUtils, and finish returns a DoQuestionCallback.
 */
package com.obtador.module_question.ui.do_question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.KeyboardUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_question.R;
import com.obtador.module_question.adapter.DoQuestionViewPagerAdapter;
import com.obtador.module_question.data.callback.DoQuestionCallback;
import com.obtador.module_question.data.request.QuestionAddWrongReq;
import com.obtador.module_question.data.request.QuestionCommentSubmitReq;
import com.obtador.module_question.data.response.QuestionAnswerResult;
import com.obtador.module_question.data.response.QuestionBean;
import com.obtador.module_question.databinding.ActivityDoQuestion2Binding;
import com.obtador.module_question.model.DoQuestionDataHandler;
import com.obtador.module_question.model.DoQuestionModel;
import com.obtador.module_question.model.DoQuestionViewPagerModel;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * Every pager page is indexed by currentIndex into vm.modelList, so the views here assume that
 * list is non-empty once data has arrived.
 */
public class DoQuestionActivity extends BaseActivity<ActivityDoQuestion2Binding> {

    /**
     * observeData writes into this object straight away, so bindViewModel must have run before it.
     */
    private DoQuestionVM vm;
    /**
     * Zero-based page index, updated only by onPageSelected; click handlers and refreshBottomView
     * use it to index vm.modelList, so it must stay within that list's bounds.
     */
    public int currentIndex = 0;
    private String title;
    // 初始化的模式
    private int initMode = MODE_PRACTICE;
    // 作答模式
    private int currentMode = MODE_PRACTICE;
    /**
     * Set only when refreshViewData creates the adapter; refreshViewPager dereferences it, so mode
     * switches depend on data having loaded first.
     */
    private DoQuestionViewPagerAdapter viewPagerAdapter;
    /**
     * Timer ticks run on a background thread and post here, so useTime changes and view updates
     * happen on the thread that built the activity.
     */
    private Handler handler = new Handler();
    /**
     * Counts up once per timer tick, is restored from the disk cache in onResume for from 5 and 8,
     * and goes back to 0 in reStartExam.
     */
    private int useTime = 0;//考试用时，单位：秒
    /**
     * Once true, the answer sheet opens with type 2 instead of the exam or practice value.
     */
    private boolean isSubmitExam = false;
    /**
     * A fresh Timer is created on every startExamTimer call; it is cancelled on mode switch to
     * practice, on timeout, on submission and in onDestroy.
     */
    private Timer timer;
    /**
     * Becomes true the first time refreshViewData runs; onPause saves nothing and onStart may
     * clear the weekly time until then.
     */
    private boolean isHaveData = false; // 是否有数据，
    /**
     * Stamped with the wall-clock milliseconds on each onStart.
     */
    public long collectTime = 0;
    /**
     * True only when the activity is recreated from a bundle written by onSaveInstanceState; it
     * blocks a second initQuery and the resume-record dialog.
     */
    private boolean isReBuild; // 是否被重新创建

    /**
     * 管理模式
     */
    public static final int MODE_PRACTICE = 1;
    /**
     * Submission and the record-view, message and notification entries all end up in this mode.
     */
    public static final int MODE_BROWSE = 2;
    /**
     * Shows the submit button and the countdown; refreshViewData starts the timer whenever the
     * current mode is this one.
     */
    public static final int MODE_EXAM = 3;

    /**
     * Built as subjectId_examId_examType, so subject 3, exam 12 and type 1 give "3_12_1"; the same
     * string is handed to the VM.
     */
    String cacheKey;
    /**
     * Removed from the disk cache in onDestroy, so note data under it does not outlive the screen.
     */
    private String noteCacheKey = "";
    /**
     * Keyed by subject only, so every weekly test of one subject shares a single stored elapsed
     * time.
     */
    private String intellTimeCacheKey = "";

    /**
     * Together with progressRefCacheKey, this is passed to vm.queryRecord when loading and to
     * vm.uploadDoRecord when saving.
     */
    public String progressCacheKey = "";
    public String progressRefCacheKey = "";
    /**
     * Holds three different roles: for from 11 it is parsed as an int question index, for from 8
     * it forms part of the monthly cache keys, and for from 5 the value "continue" keeps the
     * stored time.
     */
    public String extra;
    /**
     * Like subjectId, examId and examType, this falls back to -1 when the intent lacks the extra.
     */
    public int columnId;
    public int subjectId;
    public int examId;
    public int examType;
    // 来源什么地方
    public int from;
    // 是否强制刷新
    public boolean isForceRefresh;


    public int heightBottom;
    public int heightActionBar;
    private IWXAPI api;

    @Override
    public int layoutId() {
        return R.layout.activity_do_question2;
    }

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    public void bindViewModel() {
        // The ViewModel is scoped to this activity and survives recreation, which is why a rebuilt
        // activity can skip initQuery and keep its loaded modelList.
        vm = new ViewModelProvider(this).get(DoQuestionVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        // False on first launch; onSaveInstanceState writes the true value that is read back here.
        isReBuild = savedInstanceState != null
                && savedInstanceState.getBoolean("isReBuild", false);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Each chained assignment stores the same intent value in the VM and in the activity
        // field, so both sides read identical ids.
        vm.columnId = columnId = intent.getIntExtra("columnId", -1);
        vm.subjectId = subjectId = intent.getIntExtra("subjectId", -1);
        vm.examId = examId = intent.getIntExtra("examId", -1);
        vm.examType = examType = intent.getIntExtra("examType", -1);
        vm.from = from = intent.getIntExtra("from", 1);
        vm.cacheKey = cacheKey = String.format("%s_%s_%s", subjectId, examId, examType);

        // The list is absent for some entries; then vm.questionIds keeps whatever it already
        // holds.
        ArrayList<Integer> questionIdsTemp = intent.getIntegerArrayListExtra("questionIds");
        if (questionIdsTemp != null) {
            vm.questionIds.addAll(questionIdsTemp);
        }
        extra = intent.getStringExtra("extra");
        // Read with a false default into both the activity and the VM.
        isForceRefresh = vm.isForceRefresh = intent.getBooleanExtra("isRefresh", false);
        noteCacheKey = String.format("%s_%s_%s_note", subjectId, examId, examType);
        intellTimeCacheKey = String.format("%s_intell_time", subjectId);
        progressCacheKey = String.format("%s_%s_%s_progress", subjectId, examId, examType);
        progressRefCacheKey = String.format("%s_%s_%s_progress_ref", subjectId, examId, examType);

        //注册微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Registers the app id with the WeChat SDK object created on the line above.
        api.registerApp("YOUR_WX_APP_ID");
        //根据examType改变currentMode
        switch (examType) {
            // examType 1, 5 and 3 start in practice and 2 starts in exam; any other value keeps
            // the MODE_PRACTICE default. The from checks below run afterwards and override this,
            // so examType 2 with from 6 ends up in browse mode.
            case 1:
            case 5:
            case 3:
                currentMode = initMode = MODE_PRACTICE;
                break;
            case 2:
                currentMode = initMode = MODE_EXAM;
                break;
            default:
                break;
        }
        //根据from改变currentMode
        if (from == 2
                || from == 3) {
            // 从收藏或错题本过来的
            currentMode = initMode = MODE_PRACTICE;
            // from 1 has no branch of its own, so for it the examType choice above stands.
            Timber.d("收藏或错题本 >>>>>  %s", questionIdsTemp);
        }

        if (from == 4) {
            // 从考点练习过来的
            currentMode = initMode = MODE_PRACTICE;
            Timber.d("考点练习 >>>>>  %s", examId);
        }
        if (from == 5) {
            // 从智能周测过来的
            currentMode = initMode = MODE_EXAM;
            Timber.d("智能周测 >>>>>  %s", examId);
        }
        if (from == 6) {
            // 从智能周测 答题记录查看过来的
            currentMode = initMode = MODE_BROWSE;
            Timber.d("智能周测 答题记录查看 >>>>>  %s", examId);
        }
        if (from == 7) {
            //从每日一练进入过来的
            currentMode = initMode = MODE_PRACTICE;
            Timber.d("每日一练 >>>>>  %s", extra);
        }
        if (from == 8) {
            // 从每月一考过来的
            currentMode = initMode = MODE_EXAM;
            Timber.d("每月一考 >>>>>  %s", extra);
        }
        if (from == 9) {
            // 从每月一考 答题记录查看过来的
            currentMode = initMode = MODE_BROWSE;
            Timber.d("每月一考 答题记录查看 >>>>>  %s", examId);
        }
        // Message and notification entries, 10 and 11, both open read-only in browse mode.
        if (from == 10) {
            currentMode = initMode = MODE_BROWSE;
            Timber.d("消息进入");
        }
        if (from == 11) {
            currentMode = initMode = MODE_BROWSE;
            Timber.d("通知进入");
        }

        // A true value dismisses the loading view that initQuery showed; false values are ignored.
        vm.netWorkComplete.observe(this, isLoading -> {
            if (isLoading) {
                dismissLoading();
            }
        });

        // Every true emission redraws the whole page set, including the delayed path for record
        // views.
        vm.refreshPage.observe(this, refreshView -> {
            if (refreshView) {
                Timber.d("刷新的次数");
                refreshView();
            }
        });
        // The value is a 1-based question number from the saved progress; the dialog only appears
        // for a first launch, and showRecordDialog further requires it to exceed 1.
        vm.examProgress.observe(this, progressIndex -> {
            if (progressIndex > 0) {
                if (!isReBuild) {
                    showRecordDialog(progressIndex);
                }
            }
        });

        // On a rebuild the retained VM already has its data, so a new query is not started.
        if (!isReBuild) {
            initQuery();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This flag is what lets observeData tell a recreation from a fresh launch.
        outState.putBoolean("isReBuild", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        heightActionBar = binding.layoutActionBar.getHeight();
        heightBottom = binding.layoutBottom.getHeight();

        // Goes through the overridden finish, so the caller still gets the result callback.
        binding.back.setOnClickListener(v -> finish());
        binding.layoutQuestionSubmit.setOnClickListener(v -> submitExam());
        if (from == 10) {
            //消息进入, 隐藏计算器
            binding.imageCalculator.setVisibility(View.GONE);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before refreshBottomView, which reads currentIndex to pick the counter,
                // arrows and star state.
                currentIndex = position;
                refreshBottomView();

                // An optional callback stored on the page model runs each time that page becomes
                // current.
                if (vm.modelList.get(position).pagerChangeCallback != null) {
                    vm.modelList.get(position).pagerChangeCallback.done();
                }
                // Leaving a page always closes the comment input and hides the keyboard.
                showCommentView(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.imageQuestionLast.setOnClickListener(v -> {
            // The bounds checks keep setCurrentItem inside 0 to size−1, so a click on the first or
            // last page does nothing.
            if (currentIndex > 0) {
                binding.viewPager.setCurrentItem(currentIndex - 1);
            }
        });

        binding.imageQuestionNext.setOnClickListener(v -> {
            if (currentIndex < vm.modelList.size() - 1) {
                binding.viewPager.setCurrentItem(currentIndex + 1);
            }
        });

        binding.ivQuestionStar.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The index is captured at click time because the collect callback may return
                // after the user has moved to another page.
                int dialogCurrentIndex = currentIndex;//点击时的页面下标
                DoQuestionViewPagerModel pagerModel = vm.modelList.get(dialogCurrentIndex);
                boolean isCollect = !pagerModel.isStar;
                vm.operateCollect(isCollect, pagerModel.questionId, () -> {
                    // Every page carrying the same questionId gets the new star state, so
                    // duplicates of one question stay in step.
                    ListUtil.forEach(vm.modelList, m -> m.questionId == pagerModel.questionId,
                            m -> m.isStar = isCollect);
                    // 仍停留在该页时才更新收藏图标
                    if (dialogCurrentIndex == currentIndex) {
                        // Skipped when the user has paged away meanwhile, because the icon would
                        // otherwise show the wrong question's state.
                        binding.ivQuestionStar.setImageResource(isCollect ? R.drawable.train_col_press : R.drawable.train_col_normal);
                    }
                    // 从收藏调过来的做题才需要刷新
                    if (!isCollect && from == 2) {
                        // Un-starring while coming from favorites drops the id from
                        // vm.questionIds, which finish hands back to the caller.
                        ListUtil.remove(vm.questionIds, qId -> qId == pagerModel.questionId);
                    }
                });
            }
        });

        binding.imageCalculator.setOnClickListener(v -> {
            ArrayList<QuestionBean> questionEntityList = vm.getQuestionEntityList();
            // The answer-sheet type is 2 after submission, 1 during an exam and 0 otherwise;
            // isSubmitExam is tested first because submission has already switched the mode to
            // browse.
            int showAnswer = 0;
            if (isSubmitExam) {
                showAnswer = 2;
            } else if (currentMode == MODE_EXAM) {
                showAnswer = 1;
            }
            // Titles and explanations in the sheet are offered only in practice mode and never for
            // from 2, 3, 6 or 9.
            boolean isShowTitleAndResolve = from != 6
                    && from != 9
                    && from != 2
                    && from != 3
                    && currentMode == MODE_PRACTICE;
            showQuestionAnswerPopup(questionEntityList, showAnswer, useTime, isShowTitleAndResolve);
        });
        binding.tvQuestionWrong.setOnClickListener(v -> {
            int dialogCurrentIndex = currentIndex;//点击时的页面下标
            DoQuestionViewPagerModel pagerModel = vm.modelList.get(dialogCurrentIndex);
            if (pagerModel.isWrong) {
                // Only a page still marked wrong triggers the removal call; the flag, the id list
                // and the label all change in its success callback.
                vm.removeWrongRecord(pagerModel.questionId, () -> {
                    pagerModel.isWrong = false;
                    T.show("移出错题成功");
                    // Removing the id here means the list returned in finish no longer contains
                    // this question.
                    ListUtil.remove(vm.questionIds, qId -> qId == pagerModel.questionId);
                    binding.tvQuestionWrong.setText("已移出错题本");
                    binding.tvQuestionWrong.setTextColor(App.getSafeColor(R.color.textColorGrey4));
                });
            } else {
                // A page already removed only gets a toast.
                T.show("已移出");
            }
        });

        binding.llModel.setOnClickListener(v -> {
            // The branch follows initMode, not currentMode: practice-started sessions toggle
            // between practice and browse, exam-started ones may only leave for practice after
            // confirmation, and browse-started ones ignore the click.
            switch (initMode) {
                case MODE_PRACTICE: // 背题模式开关
                    // The toast text is chosen before the switch, so pressing it while in practice
                    // announces that browse mode is now on.
                    T.show(currentMode == MODE_PRACTICE ? "背题模式已开启" : "背题模式已关闭");
                    refreshWhenModeChange(currentMode == MODE_PRACTICE ? MODE_BROWSE : MODE_PRACTICE);
                    // Pushes the new mode into every fragment the adapter currently holds.
                    refreshViewPager();
                    break;
                case MODE_EXAM: // 考试模式切换为练习需确认
                    ((TwoButtonDialog) new XPopup.Builder(this)
                            .asCustom(new TwoButtonDialog(this)))
                            .setBody("切换模式后将不能继续当前考试，确定切换？")
                            .setConfirmListener((dialog, view) -> {
                                        // Leaving an exam only happens after the user confirms.
                                        // The exam timer is stopped here.
                                        if (timer != null) timer.cancel();
                                        // Once switched to practice, an exam session cannot return
                                        // to exam mode from this button, since it only offers the
                                        // exam-to-practice route.
                                        refreshWhenModeChange(MODE_PRACTICE);
                                        refreshViewPager();
                                        dialog.dismiss();
                                    }
                            )
                            .show();
                    break;
                default:
            }
        });
    }

    public void showEditCancelBtn() {
        binding.textEditCancel.setVisibility(View.VISIBLE);
    }

    public void initQuery() {
        // Shows the loading view that the netWorkComplete observer dismisses; from values 4 to 10
        // start no query in this method.
        showLoading();
        switch (from) {
            case 11:
                // Notification entries load the same saved-progress record as from 1, using the
                // progress cache keys.
                vm.queryRecord(progressCacheKey, progressRefCacheKey);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                break;

            case 2:
            case 3:
                // Favorites and the wrong-question book load by the passed-in question ids; the
                // argument is 1 or 2 depending on the interface constant.
                if (CommonConstants.NEW_QUESTION_INTERFACE) {
                    vm.queryForQuestionIds(1);
                } else {
                    vm.queryForQuestionIds(2);
                }
                break;
            case 1:
                vm.queryRecord(progressCacheKey, progressRefCacheKey);
                break;
            default:
                break;
        }
    }

    void refreshView() {
        // 数据为空 提示没有数据
        if (vm.modelList.isEmpty()) {
            // Returning here keeps the views that index modelList by currentIndex from running
            // against an empty list.
            T.show("没有数据");
            return;
        }
        // 从答题记录查看过来，先打开答题卡，延时再刷新页面
        if (from == 6
                || from == 9) {
            // Record-view entries fire the answer-sheet view's click, turn off the transition
            // animation, and fill the pager 2000 ms later.
            binding.layoutQuestionSheet.callOnClick();
            overridePendingTransition(0, 0);
            new Handler().postDelayed(this::refreshViewData, 2000);
        } else {
            refreshViewData();
        }
        // 通知进入，需要跳转到指定的题目
        if (from == 11) {
            // The first id in questionIds and extra, parsed as a question index, pick the target
            // page; with ids [57] and extra "3" it jumps to the first model whose questionId is 57
            // and questionIndex is 3, and stays put if none matches.
            if (!vm.questionIds.isEmpty()) {
                int index = DataUtil.castInt(extra);
                int questionId = vm.questionIds.get(0);
                //跳转到指定的问题上
                int newIndex = ListUtil.findFirstIndex(vm.modelList, it -> it.questionId == questionId && it.questionIndex == index);
                if (newIndex != -1) {
                    binding.viewPager.setCurrentItem(newIndex);
                }
            }
        }


    }

    private void refreshViewData() {
        // From this point onPause starts saving progress.
        isHaveData = true;
        if (vm.getExam() != null) {
            // A title passed in the intent wins over the exam's name; the switch below can still
            // replace both with a fixed title.
            binding.title.setText(TextUtils.isEmpty(title) ? vm.getExam().examName : title);
            binding.title.setSelected(true); // 这行加上。系统不会因为length变长而自动把textview变小。而是开启滚动。
        }
        // from 8 and 9 keep the title set above, and so do from 1 and 11, which fall to the
        // default branch.
        switch (from) {
            case 8:
            case 9:
                break;
            case 2:
                binding.title.setText("收藏");
                break;
            case 3:
                binding.title.setText("错题本");
                break;
            case 4:
                binding.title.setText("考点练习");
                break;
            case 5:
                binding.title.setText("智能测评");
                break;
            case 6:
                binding.title.setText("周测答题记录");
                break;
            case 7:
                binding.title.setText("每日一练");
                break;
            case 10:
                binding.title.setText("讨论试题");
                break;
            default:
                break;
        }
        refreshBottomView();

        //  存在直接adapter 刷新操作
        if (binding.viewPager.getAdapter() == null) {
            Timber.d("viewpage设置新的Adapter");
            binding.viewPager.setAdapter(viewPagerAdapter = new DoQuestionViewPagerAdapter(getSupportFragmentManager(),
                    vm.modelList, this));
        } else {
            Timber.d("viewpage的Adapter刷新");
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }

        // Every data refresh in exam mode starts a new timer.
        if (currentMode == MODE_EXAM) {
            startExamTimer();
        }
        // Message entries open the comment input immediately.
        if (from == 10) {
            showCommentView(true);
        }

        // Run last so the mode rules can override the submit-button visibility that
        // refreshBottomView derived from currentMode alone.
        refreshWhenModeChange(currentMode);
    }

    private void refreshBottomView() {
        // The counter is 1-based: index 4 in a list of 20 shows "5" and "/20".
        binding.progressCurrent.setText(String.valueOf(currentIndex + 1));
        binding.progressSize.setText(String.format("/%s", vm.modelList.size()));

        // Both arrows switch to their greyed images at the first and last pages respectively.
        binding.imageQuestionLast.setImageResource(currentIndex == 0 ? R.drawable.question_last_un : R.drawable.question_last);
        binding.imageQuestionNext.setImageResource(currentIndex < vm.modelList.size() - 1 ? R.drawable.question_next : R.drawable.question_next_un);

        // The star appears for from 1 and 2, the wrong-book label for from 3; other entries leave
        // both views as the layout set them.
        if (from == 2
                || from == 1) {
            // 显示收藏按钮
            binding.ivQuestionStar.setVisibility(View.VISIBLE);
        } else if (from == 3) {
            // 错题本过来的
            binding.tvQuestionWrong.setVisibility(View.VISIBLE);
        }
        // The daily practice entry never shows the answer-sheet view.
        binding.layoutQuestionSheet.setVisibility(from == 7 ? View.GONE : View.VISIBLE);
        // 因为错题本那边没有收藏状态，所以处理为移出错题本
        if (from == 3) {
            // The wrong-book label reflects the current page: its text and color show whether the
            // question can still be removed.
            boolean isWrong = vm.modelList.get(currentIndex).isWrong;
            binding.tvQuestionWrong.setText(isWrong ? "移出错题本" : "已移出错题本");

            if (isWrong) {
                binding.tvQuestionWrong.setTextColor(App.getSafeColor(R.color.textColorTheme));
            } else {
                binding.tvQuestionWrong.setTextColor(App.getSafeColor(R.color.textColorGrey4));
            }

        } else {
            // Every other entry shows the star icon from the current page's isStar.
            binding.ivQuestionStar.setImageResource(vm.modelList.get(currentIndex).isStar ? R.drawable.train_col_press : R.drawable.train_col_normal);
        }

        binding.layoutBottom.setVisibility(View.VISIBLE);
        binding.layoutQuestionSubmit.setVisibility(currentMode == MODE_EXAM ? View.VISIBLE : View.GONE);// 考试模式才显示交卷
    }

    //根据作答模式改变某些元素显示
    private void refreshWhenModeChange(int mode) {
        // Every mode change passes through this method, so currentMode is only reassigned here and
        // in observeData.
        currentMode = mode;
        // The label set here is overwritten below for practice-started sessions.
        binding.titleModel.setText(currentMode == MODE_EXAM ? "练习模式" : "背题模式");
        // 这几个直接隐藏标题
        boolean isHide = from == 5 // 智能周测
                || from == 6 // 智能周测 答题记录查看
                || from == 7 // 每日一练
                || from == 8 // 每月一考
                || from == 9 // 每月一考 答题记录查看
                || from == 10; // 消息进入
        if (!isHide) {
            binding.titleModel.setVisibility(View.VISIBLE);
        }
        // Practice-started sessions always show the same label; the icon shows the off image in
        // practice and the on image in browse.
        if (initMode == MODE_PRACTICE) {
            binding.titleModel.setText("背题模式");
            binding.ivModel.setImageResource(currentMode == MODE_PRACTICE ? R.drawable.train_beiti_off : R.drawable.train_beiti_on);
        } else if (initMode == MODE_EXAM) {
            if (currentMode == MODE_PRACTICE) {// 练习
                binding.titleModel.setVisibility(View.GONE);
                binding.layoutTimer.setVisibility(View.GONE);//隐藏定时器
                binding.layoutQuestionSubmit.setVisibility(View.GONE);
            } else if (currentMode == MODE_EXAM) {
                binding.layoutQuestionSubmit.setVisibility(View.VISIBLE);
                binding.titleModel.setVisibility(View.VISIBLE);
                binding.layoutTimer.setVisibility(View.VISIBLE);
            } else if (currentMode == MODE_BROWSE) {
                binding.titleModel.setVisibility(View.GONE);
                binding.layoutTimer.setVisibility(View.GONE);
                binding.layoutQuestionSubmit.setVisibility(View.GONE);
            }
        }

        // Applied last so it wins over the VISIBLE set earlier for these entries.
        if (isHide) {
            // 强制隐藏
            binding.titleModel.setVisibility(View.GONE);
        }
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void refreshViewPager() {
        // Only the fragments recorded in the adapter's fragmentList are re-bound, each with the
        // model at its stored position, the current mode and from.
        for (DoQuestionViewPagerAdapter.FragmentState fragmentState : viewPagerAdapter.fragmentList) {
            DoQuestionViewPagerModel model = viewPagerAdapter.getModelList().get(fragmentState.position);
            fragmentState.fragment.setData(model, getCurrentMode(), from);
        }
    }

    /**
     * 显示答疑的书写bottom
     */
    public void showCommentView(boolean isShow) {
        if (!isShow) {
            KeyboardUtils.hideSoftInput(binding.editComment);
        }
        // INVISIBLE rather than GONE keeps both bars' space in the layout while one of them is
        // swapped in.
        binding.layoutBottomComment.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        binding.layoutBottomDefault.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 显示homeBottom
     */
    public void showBottom(boolean isShow) {
        if (!isShow) {
            KeyboardUtils.hideSoftInput(binding.editComment);
        }
        // Unlike showCommentView, this uses GONE, so the bottom area gives up its space.
        binding.layoutBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The note cache lives only as long as this screen.
        CacheDiskUtils.getInstance().remove(noteCacheKey);
        super.onDestroy();
        //去掉定时器
        if (timer != null) timer.cancel();
        switch (initMode) {
            case MODE_PRACTICE:
                break;
            case MODE_EXAM:
                break;
            default:
        }
    }


    /**
     * 显示答题记录的dialog
     */
    private void showRecordDialog(int preIndex) {
        // Progress at question 1 needs no jump, so the dialog only appears for later questions;
        // preIndex 7 moves to page 6.
        if (preIndex > 1) {
            ((TwoButtonDialog) new XPopup.Builder(this)
                    .asCustom(new TwoButtonDialog(this)))
                    .setBody(String.format("跳转到上次的做题记录，第%s题？", preIndex))
                    .setConfirmListener((dialog, v) -> {
                        binding.viewPager.setCurrentItem(preIndex - 1);
                        dialog.dismiss();
                    }).show();
        }
    }

    /**
     * 启动考试时间
     */
    private void startExamTimer() {
        // The countdown needs the exam's duration, so without an exam no timer starts and the
        // timer layout stays as it was.
        if (vm.getExam() == null) return;
        binding.layoutTimer.setVisibility(View.VISIBLE);
        timer = new Timer();
        // Starts at once and repeats every 1000 ms, giving one useTime step per second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    useTime++;
                    // The remaining time is the duration in minutes times 60 minus useTime; with
                    // 30 minutes and useTime 1799 one second is left, and at 1800 it reaches 0.
                    int resTime = vm.getExam().duration * 60 - useTime;
                    String timing = "  " + TimeUtils.formatSecondHaveHour(resTime);
                    binding.textTimer.setText(timing);
                    if (resTime <= 0) {
                        // Stops further ticks so the timeout is handled only once.
                        timer.cancel();
                        // The weekly test submits by itself; other exams show a dialog that cannot
                        // be dismissed by tapping outside and submits on confirm.
                        if (from == 5) {
                            submitExam();
                        } else {
                            ((TwoButtonDialog) new XPopup.Builder(DoQuestionActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new TwoButtonDialog(DoQuestionActivity.this)))
                                    .setBody("时间已到，请交卷!")
                                    .setConfirmListener((dialog, v) -> submitExam())
                                    .show();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 交卷操作
     */
    private void submitExam() {
        // from 5 and 8 take no action here; every other value goes to the default submission.
        switch (from) {
            case 5:
                break;
            case 8:
                break;
            default:
                submitExamForDefault();
                break;
        }
    }

    /**
     * 默认的交卷处理
     */
    private void submitExamForDefault() {
        // Opens the answer-report screen with the current answers, type 2 and the elapsed time,
        // and waits for its result.
        Router.with(this)
                .hostAndPath("question/do/question/answer/activity")
                .putParcelableArrayList("list", vm.getQuestionEntityList())
                .putInt("type", 2)
                .putInt("useTime", useTime)
                .putString("title", "测试报告")
                .putBoolean("showCancelBtn", false)
                .requestCodeRandom()
                .forwardForResult(new BiCallback.BiCallbackAdapter<ActivityResult>() {
                    @Override
                    public void onSuccess(RouterResult result, ActivityResult result1) {
                        // Only an OK result with data is unpacked; its "result" extra goes through
                        // the same handler as the answer-sheet popup.
                        if (result1.resultCode == RESULT_OK) {
                            if (result1.data == null) {
                                return;
                            }
                            // 获取参数
                            QuestionAnswerResult answerResult = (QuestionAnswerResult) result1.data.getSerializableExtra("result");
                            handleAnswerResult(answerResult);
                        }

                    }
                });

        // These steps run right after launching the report: mark as submitted, stop the countdown,
        // switch to browse, re-bind the fragments and upload the wrong answers.
        isSubmitExam = true;
        timer.cancel();
        refreshWhenModeChange(MODE_BROWSE);
        refreshViewPager();
        addAllWrongRecord();
    }

    //重新考试
    private void reStartExam() {
        // Clears every answer and resets the flag and elapsed time before returning to page 0 in
        // exam mode with a new timer.
        DoQuestionDataHandler.clearAllRecord(vm.modelList);
        isSubmitExam = false;//恢复为未交卷
        useTime = 0;
        binding.viewPager.setCurrentItem(0);
        refreshWhenModeChange(MODE_EXAM);
        refreshViewPager();
        startExamTimer();
    }

    /**
     * 提交所有错题纪录
     */
    public void addAllWrongRecord() {
        List<QuestionAddWrongReq.QuestionsBean> recordList = new ArrayList<>();
        // For each page, the first item of type 1 is checked; if isWrongAnswer returns a positive
        // count, a request bean is built from the page's question id and the screen's exam ids.
        ListUtil.forEach(vm.modelList, model -> true, model -> {
            // 若错题则添加到列表
            List<DoQuestionModel> subItems = ListUtil.filter(model.items, subItem -> subItem.type == 1);
            // Pages with no item of type 1 add nothing.
            if (subItems.isEmpty()) {
                return;
            }
            int wrongCount = DoQuestionDataHandler.isWrongAnswer(subItems.get(0).question);
            if (wrongCount > 0) {
                QuestionAddWrongReq.QuestionsBean bean = new QuestionAddWrongReq.QuestionsBean();
                bean.setCreateTime(TimeUtils.getTimestamp());
                bean.setExamId(examId);
                bean.setExamType(String.valueOf(examType));
                bean.setQuestionId(String.valueOf(model.questionId));
                bean.setSubjectId(subjectId);
                bean.setColumnId(columnId);
                recordList.add(bean);
            }
        });
        // All collected beans are sent in a single call.
        vm.addWrongRecord(recordList);
    }

    /**
     * 添加单条记录
     */
    public void addWrongRecord(QuestionAddWrongReq.QuestionsBean bean) {
        // Wraps a single bean in a one-element list so it uses the same VM call as the batch
        // upload.
        vm.addWrongRecord(Collections.singletonList(bean));
    }

    /**
     * 上传或缓存做题记录
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved before the first data refresh.
        if (isHaveData) {
            if ((examType == 1
                    || examType == 5
                    || examType == 3) && from == 1) {
                // Practice-type exams entered with from 1 upload progress with false here, while
                // handleAnswerResult passes true after clearing records.
                vm.uploadDoRecord(false, progressCacheKey, progressRefCacheKey);
            }

            if (from == 5) {
                //智能周测的上传
                vm.saveDoRecordProgress(vm.examIntelligentWeeklyId);
            }

            if (from == 8) {
                //每月一考记录
                vm.saveDoRecordProgress(String.format("%s_%s_%s", subjectId, examId, extra));
                CacheDiskUtils.getInstance().put(String.format("%s_%s_%s_time", subjectId, examId, extra), String.valueOf(useTime));
            }
            if (from == 5) {
                //智能周测缓存用时
                CacheDiskUtils.getInstance().put(intellTimeCacheKey, String.valueOf(getUseTime()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (from == 8) {
            // Restores the monthly exam time saved by onPause before the timer ticks again.
            useTime = DataUtil.castInt(CacheDiskUtils.getInstance().getString(String.format("%s_%s_%s_time", subjectId, examId, extra)));
        }
        if (from == 5) {
            //智能周测  取出缓存用时
            useTime = DataUtil.castInt(CacheDiskUtils.getInstance().getString(intellTimeCacheKey));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Updated on every onStart, including returns from other screens.
        collectTime = System.currentTimeMillis();
        // onStart runs before onResume, so clearing the key here makes onResume read no time and
        // restart the weekly test from zero on its first start, unless extra is "continue".
        if (from == 5
                && !isHaveData
                && !isReBuild
                && !"continue".equals(extra)) {
            //智能周测  重新做的时候清空用时
            CacheDiskUtils.getInstance().remove(intellTimeCacheKey);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (from == 1) {
            CommonUtils.isNotEmptyStr(getCollectTimePageName());
        }
    }

    public int getUseTime() {
        return useTime;
    }

    /**
     * 获得影响收藏记录pageName
     */
    private String getCollectTimePageName() {
        // Maps the known exam types to their page names; any other type gives an empty string.
        switch (examType) {
            case 1:
                return "zjlx";
            case 2:
                return "mnsj";
            case 3:
                return "lnzt";
            case 5:
                return "vip";
            default:
                return "";
        }
    }

    /**
     * 显示答题卡
     */
    private void showQuestionAnswerPopup(List<QuestionBean> list, int type, int useTime, boolean isShowTitleAndResolve) {
        ((QuestionAnswerPopup) new XPopup.Builder(this)
                .asCustom(new QuestionAnswerPopup(this, list, type, useTime, isShowTitleAndResolve)))
                .setOnDismissListener(this::handleAnswerResult)
                .show();
    }

    public void submitAnswer(int questionIndex) {
    }

    public void commentSubmit(QuestionCommentSubmitReq req, List<DoQuestionModel> items, VoidCallback callback) {
    }

    /**
     * Opens the comment input, shows the hint and raises the keyboard on the edit field.
     */
    public void commentEdit(String hint) {
        showCommentView(true);
        binding.editComment.setHint(hint);
        KeyboardUtils.showSoftInput(binding.editComment);
    }

    public void redo() {
    }

    /**
     * The popup dismiss and the report result both arrive here; the flags are handled in order, so
     * a restart or a view-resolve request moves the pager back to page 0 after any earlier jump.
     */
    private void handleAnswerResult(QuestionAnswerResult answerResult) {
        Timber.d("answerResult  >>>%s", answerResult);
        if (answerResult == null) {
            return;
        }

        // The index is 1-based, and 0 means no jump.
        if (answerResult.index > 0) {
            // 答案解析点击后需要跳转到指定页面
            binding.viewPager.setCurrentItem(answerResult.index - 1);
        }
        // 重做或者提交，需要清空当前做题记录
        if (answerResult.isClearRecord) {
            // After clearing, the fragments are re-bound, and practice-type from 1 sessions also
            // upload the cleared progress with true.
            DoQuestionDataHandler.clearAllRecord(vm.modelList);
            refreshViewPager();
            if ((examType == 1
                    || examType == 5
                    || examType == 3) && from == 1) {
                vm.uploadDoRecord(true, progressCacheKey, progressRefCacheKey);
            }
        }
        // 重新开始考试
        if (answerResult.isRestartExam) {
            reStartExam();
        }
        // 查看解析
        if (answerResult.isViewResolve) {
            // 查看解析
            binding.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void finish() {
        // Built for every exit, so callers always receive RESULT_OK with a callback object.
        DoQuestionCallback doQuestionCallback = new DoQuestionCallback();
        if (from == 1) {
            // 从后往前找到最后一道已作答题目的位置，作为做题记录的 index
            int index = 0;
            int size = vm.modelList.size();
            // An AtomicBoolean is used because the lambda below needs a mutable flag it can
            // capture.
            AtomicBoolean hasInput = new AtomicBoolean(false);

            // Walks from the last page back to −1; index is set to i+1 before the page is checked,
            // so the loop stops with the 1-based number of the last answered page. With 10 pages
            // and page 6 answered last it gives 7, and with no answers it reaches −1 and gives 0.
            for (int i = size - 1; i >= -1 && !hasInput.get(); i--) {
                index = i + 1;
                if (i < 0) {
                    // 已遍历到首位不用再检测
                    break;
                }
                List<DoQuestionModel> subList = vm.modelList.get(i).items;
                ListUtil.find(subList, item -> item.type == 1,
                        it -> {
                            // A page counts as answered when the type-1 item passed by
                            // ListUtil.find has a non-empty userAnswer.
                            if (CommonUtils.isNotEmptyStr(it.question.userAnswer)) {
                                hasInput.set(true);
                            }
                        });
            }
            doQuestionCallback.doIndex = index;
        }

        // Favorites and wrong-book entries return their id list, which may have shrunk through
        // un-starring or removal.
        if (from == 2
                || from == 3) {
            // 将 list 赋值过去
            doQuestionCallback.questionIds = vm.questionIds;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", doQuestionCallback);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
