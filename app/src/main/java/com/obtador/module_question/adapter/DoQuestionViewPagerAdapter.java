/*
 * Supplies one DoQuestionFragment per DoQuestionViewPagerModel to a ViewPager. instantiateItem
 * hands each page its model plus the activity's current mode and from value, and records the
 * fragment with its position in fragmentList. getItem returns a recorded fragment for the position
 * before creating a new one. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes
 * the pager rebuild and refill every page.
 */
package com.obtador.module_question.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_question.model.DoQuestionViewPagerModel;
import com.obtador.module_question.ui.do_question.DoQuestionActivity;
import com.obtador.module_question.ui.do_question.DoQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class DoQuestionViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<DoQuestionViewPagerModel> modelList;
    private DoQuestionActivity activity;
    /**
     * An entry is appended on every instantiateItem, including repeats for the same position;
     * getItem uses the earliest match.
     */
    public List<FragmentState> fragmentList = new ArrayList<>();

    public DoQuestionViewPagerAdapter(FragmentManager fm, List<DoQuestionViewPagerModel> modelList, DoQuestionActivity activity) {
        // Only the current page's fragment reaches resumed; the other pages are held at started at
        // most.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.modelList = modelList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        int indexOfF = ListUtil.findFirstIndex(fragmentList, o -> o.position == position);
        if (indexOfF != -1) {
            return fragmentList.get(indexOfF).fragment;
        }else {
            // Drops the oldest entry when more than five are recorded, one entry per new fragment.
            // For example, six entries drop to five before the next instantiateItem adds one back.
            if(fragmentList.size() > 5){
                fragmentList.remove(0);//超过5个时移除最早的
            }

            return new DoQuestionFragment();
        }

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);

    }

    //传递数据给fragment
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DoQuestionFragment doQuestionFragment = (DoQuestionFragment) super.instantiateItem(container, position);
        // setData runs every time a page is instantiated, so a rebuilt page always gets the
        // current model, mode and from value.
        doQuestionFragment.setData(modelList.get(position), activity.getCurrentMode(), activity.from);

        fragmentList.add(new FragmentState(doQuestionFragment, position));
        return doQuestionFragment;
    }

    public List<DoQuestionViewPagerModel> getModelList() {
        return modelList;
    }

    public static class FragmentState{
        public DoQuestionFragment fragment;
        public int position;

        public FragmentState(DoQuestionFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        //notifyDataSetChanged时重新创建所有页面
        return POSITION_NONE;
    }
}
