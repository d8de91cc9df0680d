package com.obtador.lib_common.widget.flycotablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtador.lib_common.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * A SlidingTabLayout that follows the skin: the selected and unselected tab text and the
 * underline take the skin's textColorPrimary, textColorGrey and colorTheme, read again on each
 * skin change. It can also give the pager an adapter over a list of fragments.
 */
public class SkinSlidingTabLayout extends SlidingTabLayout implements SkinCompatSupportable {

    public SkinSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySkin();
        SkinCompatManager.observe(this);
    }

    /**
     * Gives the pager an adapter over these fragments (titled by titles, one each) and makes the
     * tabs. With stateAdapter the pager keeps only the state of pages out of sight and builds
     * fragments again from the list, so calling this again with new fragments shows the new ones;
     * without it the fragments stay alive once made.
     */
    public void setViewPager(ViewPager vp, boolean stateAdapter, String[] titles, FragmentManager fm, List<Fragment> fragments) {
        List<Fragment> pages = new ArrayList<>(fragments);
        PagerAdapter adapter = stateAdapter ? new StatePages(fm, pages, titles) : new Pages(fm, pages, titles);
        vp.setAdapter(adapter);
        setViewPager(vp, titles);
    }

    @Override
    public void applySkin() {
        Context context = getContext();
        setTextSelectColor(SkinCompatResources.getColor(context, R.color.textColorPrimary));
        setTextUnselectColor(SkinCompatResources.getColor(context, R.color.textColorGrey));
        setIndicatorColor(SkinCompatResources.getColor(context, R.color.colorTheme));
    }

    private static class Pages extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        Pages(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null && position < titles.length ? titles[position] : null;
        }
    }

    private static class StatePages extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments;
        private final String[] titles;

        StatePages(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null && position < titles.length ? titles[position] : null;
        }
    }
}
