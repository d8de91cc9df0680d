/*
 * Lists all subjects from SubjectSelectVM, highlights the one whose id came in the "subjectId"
 * extra, and returns the tapped subject's id as a RESULT_OK result before finishing. observeData
 * subscribes to the list and starts the fetch, while handleView creates the adapter. If data
 * arrives before the adapter exists, the update is queued in createdCallbackList. executeCallback
 * is called after the adapter is assigned.
 */
package com.obtador.module_home.ui.subject_select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.SubjectBean;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.module_home.R;
import com.obtador.module_home.databinding.ActivitySubjectSelectBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import timber.log.Timber;

public class SubjectSelectActivity extends BaseActivity<ActivitySubjectSelectBinding> {

    private SubjectSelectVM vm;
    private BaseQuickAdapter<SubjectBean, BaseViewHolder> adapter;
    @Override
    public int layoutId() {
        return R.layout.activity_subject_select;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(SubjectSelectVM.class);
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("全部科目");
        getLeftButton().setImageResource(R.drawable.icon_back_cross);
        getTitleText().setTextColor(App.getSafeColor(R.color.textColorGrey));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter = new BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_subject_select) {
            @Override
            protected void convert(BaseViewHolder helper, SubjectBean item) {
                helper.setText(R.id.tv_content, item.getSubjectName());
                // The entry matching the id passed in is drawn in the theme colour. With no extra
                // the id is 0, so only a subject with id 0 would be highlighted.
                if(item.getSubjectId() == subjectId){
                    helper.setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorTheme));
                } else {
                    helper.setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorPrimary2));
                }
            }
        });
        // Called only once adapter is assigned, since callbacks queued by the items observer
        // dereference adapter.
        executeCallback();
        binding.rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the ViewModel's current list, which includes the prepended home
                // entry, so tapping the first row returns -10000.
                intent.putExtra("subjectId", vm.items.getValue().get(position).getSubjectId());
                setResult(RESULT_OK, intent);
                Timber.d("选择了 %s", vm.items.getValue().get(position).getSubjectName());
                finish();
            }
        });
    }

    /**
     * Set in observeData and read by convert to pick the highlighted row.
     */
    private int subjectId;
    @Override
    public void observeData(Bundle savedInstanceState) {
        subjectId = getIntent().getIntExtra("subjectId", 0);
        vm.items.observe(this, subjectBeans -> {
            // the adapter is created later in handleView, so defer until then
            if(adapter == null) {
                createdCallbackList.add((VoidCallback) () -> {
                    adapter.setNewData(subjectBeans);
                });
            } else {
                adapter.setNewData(subjectBeans);
            }
        });
        // The fetch is started only after the observer is registered, so the posted list reaches
        // this activity.
        vm.fetSubjects();
    }
}
