/*
 * Lets the user toggle exam targets, grouped under category headers, in a flex-wrapping list. The
 * user then sends the picks, together with school, profession, grade and the isFirst flag, to the
 * target-setting route. The view model holds the per-category selection lists, and this screen
 * edits them in place on each tap. The adapter may not exist yet when data arrives, so an early
 * update is queued in createdCallbackList instead of applied.
 */
package com.obtador.module_home.ui.select_taget;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.utils.ActivityUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.adapter.SelectTargetAdapter;
import com.obtador.module_home.data.model.SelectTargetItem;
import com.obtador.module_home.data.model.SelectTargetItemEntity;
import com.obtador.module_home.databinding.ActivitySelectTargetBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.xiaojinzi.component.impl.Router;

import java.util.List;

public class SelectTargetActivity extends BaseActivity<ActivitySelectTargetBinding> {


    private SelectTargetVM vm;
    private SelectTargetAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_select_target;
    }

    @Override
    public void bindViewModel() {
        ActivityUtils.addActivity(this);//打入Activity栈
        // Gets the view model from a ViewModelProvider scoped to this activity, so observeData and
        // handleView use the same instance.
        vm = new ViewModelProvider(this).get(SelectTargetVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        vm.items.observe(this, list -> {
            if (adapter == null) {
                // The queued lambda reads the adapter field only when it runs, after handleView
                // has assigned it.
                createdCallbackList.add(() -> adapter.setNewData(list));
            } else {
                adapter.setNewData(list);
            }
        });

        // Loading starts only after the observer is registered; the result arrives through items.
        vm.fetchUserTarget();
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("设置目标");

        // FlexboxLayoutManager wraps rows, so short item labels flow side by side.
        binding.rvMain.setLayoutManager(new FlexboxLayoutManager(this));
        adapter = new SelectTargetAdapter();
        // The adapter is assigned before executeCallback() runs, so queued work that dereferences
        // the adapter field sees it set.
        executeCallback();
        binding.rvMain.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<SelectTargetItem> items = vm.items.getValue();
            // Ignores taps when no list is loaded yet or the position is past its end.
            if (items == null || items.size() <= position) return;
            // Header rows are titles, not choices, so taps on them change nothing.
            if (items.get(position).isHeader) return;
            String header = items.get(position).header;
            SelectTargetItemEntity entity = items.get(position).t;
            // The header string must equal a category name in the view model's data table. For
            // example, tapping an unselected "四级CET-4" under "英语" marks it selected and appends it
            // to englishSelec. Tapping it again unmarks it and removes it. An unknown header
            // changes nothing, but the row is still redrawn.
            switch (header) {
                case "计算机":
                    if (entity.isSelected) {
                        entity.isSelected = false;
                        vm.computerSelec.remove(entity.content);
                    } else {
                        entity.isSelected = true;
                        vm.computerSelec.add(entity.content);
                    }
                    break;
                case "英语":
                    if (entity.isSelected) {
                        entity.isSelected = false;
                        vm.englishSelec.remove(entity.content);
                    } else {
                        entity.isSelected = true;
                        vm.englishSelec.add(entity.content);
                    }
                    break;
                case "考研":
                    if (entity.isSelected) {
                        entity.isSelected = false;
                        vm.postgraduateSelec.remove(entity.content);
                    } else {
                        entity.isSelected = true;
                        vm.postgraduateSelec.add(entity.content);
                    }
                    break;
                case "专升本":
                    if (entity.isSelected) {
                        entity.isSelected = false;
                        vm.upgradedSelec.remove(entity.content);
                    } else {
                        entity.isSelected = true;
                        vm.upgradedSelec.add(entity.content);
                    }
                    break;
                case "职业考试":
                    if (entity.isSelected) {
                        entity.isSelected = false;
                        vm.certificateSelec.remove(entity.content);
                    } else {
                        entity.isSelected = true;
                        vm.certificateSelec.add(entity.content);
                    }
                    break;
            }
            // The entity was changed in place, so the row is asked to rebind and show its new
            // selection state.
            this.adapter.notifyItemChanged(position);
        });

        // Sends the five selection lists, the isFirst flag, and the school, profession and grade
        // read when the saved targets were loaded.
        binding.btnOk.setOnClickListener(v -> {
            Router.with()
                    .hostAndPath("home/setting/target/activity")
                    .putStringArrayList("computer", vm.computerSelec)
                    .putStringArrayList("english", vm.englishSelec)
                    .putStringArrayList("postgraduate", vm.postgraduateSelec)
                    .putStringArrayList("upgraded", vm.upgradedSelec)
                    .putStringArrayList("certificate", vm.certificateSelec)
                    .putBoolean("isFirst", vm.isFirst)
                    .putString("school", vm.collegeSelec)
                    .putString("profession", vm.professionSelec)
                    .putString("grade", vm.gradeSelec)
                    .forward();
        });
    }
}
