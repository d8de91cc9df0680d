/*
 * Shows a subject's exam catalog as a refreshable list. It copies its setup from the launching
 * intent into the view model and may start a catalog request. It then reacts to the view model's
 * state stream: a loading spinner, new rows for the adapter, a blocking dialog when no usable
 * catalog exists, and a list redraw once progress arrives. Pull-to-refresh reloads progress when
 * that is enabled. State events can arrive before handleView builds the adapter, so row updates
 * are queued until it exists.
 */
package com.obtador.module_question.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.data.response.ExamQuestionBean;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.module_question.R;
import com.obtador.module_question.adapter.DoQuestionCatalogAdapter;
import com.obtador.module_question.databinding.ActivityDoQuestionCatalogBinding;
import com.obtador.module_question.ui.star_question_new.StarQuestionModel;
import com.lorbenor.module_common.base.BaseActivity;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class DoQuestionCatalogActivity extends BaseActivity<ActivityDoQuestionCatalogBinding> {

    private DoQuestionCatalogVM vm;
    private DoQuestionCatalogAdapter adapter;
    private int columnId;

    @Override
    public int layoutId() {
        return R.layout.activity_do_question_catalog;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(DoQuestionCatalogVM.class);
    }

    @Override
    public void observeData(Bundle bundle) {
        Intent intent = getIntent();
        columnId = vm.columnId = intent.getIntExtra("columnId", 0);
        // A catalog passed in the intent is built at once, before the state subscription below.
        // The view model's replay subject still delivers that Models event to the subscriber.
        List<ExamQuestionBean> list = intent.getParcelableArrayListExtra("list");
        if (list != null && !list.isEmpty()) {
            vm.buildModels(list);
        }
        // Starred or wrong entries passed in. For from 2 or 3, buildModels filters items by these
        // and takes each row's count from them.
        List<StarQuestionModel.StarModel> wrongIds = intent.getParcelableArrayListExtra("wrongIds");
        if (wrongIds != null && !wrongIds.isEmpty()) {
            vm.wrongIds.addAll(wrongIds);
        }
        int subjectId = vm.subjectId = intent.getIntExtra("subjectId", -1);
        String title = vm.title = intent.getStringExtra("title");
        // Key for the cached progress list. For example, subjectId 7 and title Math give
        // allprogress/7/Math, and a missing title formats as null.
        vm.cache_key = String.format("allprogress/%s/%s", subjectId, title);

        int from = vm.from = intent.getIntExtra("from", 1);
        // The catalog is always fetched for from 1, and for 2 or 3 only with the new interface.
        if (from == 1 || (CommonConstants.NEW_QUESTION_INTERFACE && (from == 3 || from == 2)))
            vm.getQuestionCatalog(subjectId, columnId);
        vm.examType = intent.getIntExtra("examType", -1);
        vm.isTree = intent.getBooleanExtra("isTree", false);
        vm.isGetProgress = intent.getBooleanExtra("isGetProgress", false);

        // Each state is handled by its concrete class. States the view model emitted earlier,
        // including before a recreated activity subscribed, are replayed here in order.
        vm.state
                .to(RxUtils.autoDisposeConverter(this))
                .subscribe(state -> {
                    if (state instanceof DoQuestionCatalogState.GetProgress) {
                        if (!((DoQuestionCatalogState.GetProgress) state).isLoading()) {
                            binding.refreshLayout.finishRefresh();

                            // Read from the RecyclerView rather than the field, so nothing is
                            // redrawn before the adapter is attached.
                            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                    } else if (state instanceof DoQuestionCatalogState.QuestionStatus) {
                        if (!((DoQuestionCatalogState.QuestionStatus) state).isUsableQuestion()) {
                            showEmptyDiaolog();
                        }
                    } else if (state instanceof DoQuestionCatalogState.Loading) {
                        if (((DoQuestionCatalogState.Loading) state).isLoading())
                            showLoading();
                        else
                            dismissLoading();
                    } else if (state instanceof DoQuestionCatalogState.Models) {
                        // The adapter is created in handleView; defer until then if it doesn't exist yet
                        if (adapter == null)
                            createdCallbackList.add(() -> {
                                adapter.setNewData(((DoQuestionCatalogState.Models) state).getModels());
                            });
                        else
                            adapter.setNewData(((DoQuestionCatalogState.Models) state).getModels());
                    }
                });
    }



    /**
     * The dialog cannot be closed by touching outside it or pressing back. Its button, which also
     * finishes the activity, is the only way out.
     */
    private void showEmptyDiaolog() {
        ((OneButtonDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new OneButtonDialog(this)))
                .setTitleVisibility(View.GONE)
                .setBody("您还没有购买该课程或者该题库未更新完毕")
                .setButtonText("我知道了")
                .setButtonClickListener((dialog, view) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pull-to-refresh sets isRefreshExam, and each resume clears it. It therefore marks only
        // a refresh made since the screen last came to the front.
        vm.isRefreshExam = false;
    }

    @Override
    public void handleView(Bundle bundle) {
        setActivityTitle(vm.title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoQuestionCatalogAdapter(vm, this);
        // Runs work queued during observeData, such as setting rows, now that the adapter field is
        // set.
        executeCallback();
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    private void refresh() {
        if (vm.isGetProgress) {
            vm.queryAllProgress(false);
        } else {
            // With progress loading off there is nothing to reload, so the indicator just closes
            // after the given delay.
            binding.refreshLayout.finishRefresh(1000);
        }
        vm.isRefreshExam = true;
    }
}
