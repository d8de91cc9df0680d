/*
 * Fragment that only supplies its layout; it binds no view model, observes nothing and sets up no
 * views.
 */
package com.obtador.module_home.ui.recommend;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obtador.module_home.R;
import com.obtador.module_home.databinding.FragmentHomeRecommendBinding;
import com.lorbenor.module_common.base.BaseFragment;

public class HomeRecommendFragment extends BaseFragment<FragmentHomeRecommendBinding> {

    /**
     * Returns a fresh instance on every call; no arguments are attached.
     */
    public static Fragment instance() {
        return new HomeRecommendFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {

    }

    @Override
    public void handleView(Bundle savedInstanceState) {

    }
}
