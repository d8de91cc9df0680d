/*
 * Feeds a fixed list of fragments to a ViewPager and resumes only the current page.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged rebuilds the pages from the
 * list.
 */
package com.obtador.module_course.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CourseViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public CourseViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null list or an out-of-range position yields a blank Fragment instead of throwing.
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position);
        } else {
            return new Fragment();
        }

    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone forces the pager to recreate its fragments after a data
        // change instead of reusing stale ones.
        return PagerAdapter.POSITION_NONE;
    }
}
