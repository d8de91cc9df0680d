/*
 * Hosts two StarQuestionFragment tabs, "all" and "last seven days", that list wrong or favorited
 * question counts for one subject. It loads the catalog through the activity-scoped
 * StarQuestionVM. Each time refreshState reports true, it pushes the VM's all-time lists to the
 * first tab and the recent lists to the second. The tabs read from and subjectId back through getA
 * and trigger reloads through refresh.
 */
package com.obtador.module_question.ui.star_question;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.module_question.R;
import com.obtador.module_question.databinding.ActivityStarQuestionBinding;
import com.lorbenor.module_common.base.BaseActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class StarQuestionActivity extends BaseActivity<ActivityStarQuestionBinding> {

    private StarQuestionVM vm;
    private ArrayList<Fragment> fragmentList = new ArrayList<>(2);
    int from = -1;
    int subjectId;
    StarQuestionFragment allFragment = new StarQuestionFragment("全部");
    StarQuestionFragment recentFragment = new StarQuestionFragment("最近七天");

    @Override
    public int layoutId() {
        return R.layout.activity_star_question;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(StarQuestionVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A from value of 3 selects the wrong-question book title, and any other value selects the
        // favorites title; both from and subjectId default to -1 when the extra is absent.
        from = intent.getIntExtra("from", -1);
        subjectId = intent.getIntExtra("subjectId", -1);
        vm.subjectId.set(subjectId);
        vm.getQuestionCatalog(from, subjectId);
        ArrayList<ColumnBean> icons = intent.getParcelableArrayListExtra("icons");
        // The icons go into the shared VM so that each tab can build its menu rows from them.
        if (icons != null) {
            vm.icons.addAll(icons);
        }
        vm.refreshState.observe(this, b -> {
            if (b) {
                Timber.d("调用次数");
                allFragment.setData(vm.zjlxListAll, vm.mnsjListAll, vm.lnztListAll, vm.vipListAll);
                recentFragment.setData(vm.zjlxList, vm.mnsjList, vm.lnztList, vm.vipList);
            }
        });
    }


    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle(from == 3 ? "错题本" : "收藏");
        fragmentList.add(allFragment);
        fragmentList.add(recentFragment);
        String[] titles = new String[]{"全部", "最近七天"};
        binding.tabLayout.setViewPager(binding.viewPager, titles, this, fragmentList);
    }

    /**
     * Called from a tab's pull-to-refresh; each tab stops its spinner when refreshState emits
     * true.
     */
    public void refresh() {
        vm.getWrongQuestion(from,true);
    }
}
