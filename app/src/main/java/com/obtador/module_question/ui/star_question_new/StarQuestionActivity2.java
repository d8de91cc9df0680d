/*
 * Screen with two tabs, "all" and "recent", each a StarQuestionFragment2, sharing one
 * activity-scoped StarQuestionVM2. It copies from, subjectId and icons from the intent into the
 * view model, then starts a fetch. Each refreshState true pushes allModels into the first tab and
 * currentModels into the second.
 */
package com.obtador.module_question.ui.star_question_new;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.module_question.R;
import com.obtador.module_question.databinding.ActivityStarQuestionBinding;
import com.lorbenor.module_common.base.BaseActivity;

import java.util.ArrayList;

public class StarQuestionActivity2 extends BaseActivity<ActivityStarQuestionBinding> {
    private StarQuestionVM2 vm;

    private ArrayList<Fragment> fragmentList = new ArrayList<>(2);

    int from = -1;
    int subjectId;
    StarQuestionFragment2 allFragment = new StarQuestionFragment2();
    StarQuestionFragment2 recentFragment = new StarQuestionFragment2();

    /**
     * Called by either tab's pull-to-refresh; it passes true, whereas the app-wide signal passes
     * false.
     */
    public void refresh() {
        vm.fetchStarWrongOrCollection(true);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_star_question;
    }

    @Override
    public void bindViewModel() {
        vm = new ViewModelProvider(this).get(StarQuestionVM2.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra leaves -1, which makes the title use the non-3 text.
        from = intent.getIntExtra("from", -1);
        vm.from = from;

        subjectId = intent.getIntExtra("subjectId", -1);
        vm.subjectId = subjectId;

        ArrayList<ColumnBean> icons = intent.getParcelableArrayListExtra("icons");
        if (icons != null) {
            vm.icons.addAll(icons);
        }

        vm.refreshState.observe(this, refresh -> {
            if (refresh) {
                allFragment.setData(vm.allModels);
                recentFragment.setData(vm.currentModels);
            }
        });

        // An app-wide signal from other screens triggers a refetch with false while this screen is
        // observed.
        App.getAppVM().refreshStarOrWongPage.observe(this, aBoolean -> {
            if (aBoolean) {
                vm.fetchStarWrongOrCollection(false);
            }
        });

        vm.fetchStarWrongOrCollection(true);
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle(from == 3 ? "错题本" : "收藏");

        fragmentList.add(allFragment);
        fragmentList.add(recentFragment);

        // The order of fragmentList matches the two tab titles.
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{
                "全部", "最近七天"
        }, this, fragmentList);
    }
}
