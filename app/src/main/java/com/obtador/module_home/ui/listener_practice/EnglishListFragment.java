/*
 * Shows one of the three listening-practice lists, chosen by the type argument, from the ViewModel
 * it shares with the host activity. observeData subscribes to the LiveData matching that type and
 * hands each new list to EnglishListAdapter. A list that arrives before handleView has created the
 * adapter is queued in createdCallbackList and applied when executeCallback runs. Taps on article
 * rows open the detail screen with the article id, this page's type and the subject id.
 */
package com.obtador.module_home.ui.listener_practice;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.EnglishArticleBean;
import com.obtador.module_home.databinding.FragmentEnglishListBinding;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseFragment;
import com.xiaojinzi.component.impl.Router;

public class EnglishListFragment extends BaseFragment<FragmentEnglishListBinding> {
    /**
     * Values 1 to 3 pick which ViewModel list the page observes, and they are also forwarded to
     * the detail screen; any other type shows nothing.
     */
    public static final int TYPE_OVER_YEAR = 1;
    public static final int TYPE_SPECIAL_EXER = 2;
    public static final int TYPE_SIMULATION_EXER = 3;

    private int type;
    private int subjectId;
    private EnglishListAdapter adapter;
    private ListenPracticeVM parentVm;

    /**
     * Values go into the arguments bundle, which the framework restores if the fragment is
     * recreated, and observeData reads them back.
     */
    public static EnglishListFragment instance(int type, int subject) {
        EnglishListFragment fragment = new EnglishListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("subjectId", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_english_list;
    }

    @Override
    public void bindViewModel() {
        // Scoped to the activity, so this is the same instance ListenPracticeActivity calls
        // fetchList on; scoping to the fragment would give a separate ViewModel that is never
        // filled.
        parentVm = new ViewModelProvider(getActivity()).get(ListenPracticeVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, type stays 0, no case below matches and no list is observed.
        if (bundle != null) {
            type = bundle.getInt("type");
            subjectId = bundle.getInt("subjectId");
        }

        switch (type) {
            case TYPE_OVER_YEAR:
                parentVm.overYearList.observe(this, list -> {
                    if (adapter == null) {
                        // The lambda captures this list and reads adapter only when replayed, by
                        // which time handleView has assigned it.
                        createdCallbackList.add(() -> adapter.setNewData(list));
                    } else {
                        adapter.setNewData(list);
                    }
                });
                break;
            case TYPE_SPECIAL_EXER:
                parentVm.specialExerList.observe(this, list -> {
                    if (adapter == null) {
                        createdCallbackList.add(() -> adapter.setNewData(list));
                    } else {
                        adapter.setNewData(list);
                    }
                });
                break;
            case TYPE_SIMULATION_EXER:
                parentVm.simulationExerList.observe(this, list -> {
                    if (adapter == null) {
                        createdCallbackList.add(() -> adapter.setNewData(list));
                    } else {
                        adapter.setNewData(list);
                    }
                });
        }
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EnglishListAdapter(R.layout.item_english_list_level1, R.layout.item_english_list_level2);
        binding.rv.setAdapter(adapter);
        // Must follow the adapter assignment, since the queued updates call setNewData on it.
        executeCallback();

        // The row position is looked up in this page's ViewModel list, so it relies on that list
        // matching the rows the adapter shows; heading rows are ignored and only level-2 articles
        // navigate.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            switch (type) {
                case TYPE_OVER_YEAR:
                    ListUtil.checkInList(parentVm.overYearList.getValue(), position, ent -> {
                        if (ent.getItemType() == EnglishListAdapter.TYPE_LEVEL2) {
                            Router.withApi(RouterApi.class)
                                    .skipNewListenerDetailActivity(getContext(), ((EnglishArticleBean) ent).getId(), TYPE_OVER_YEAR, subjectId);
                        }
                    });
                    break;
                case TYPE_SPECIAL_EXER:
                    ListUtil.checkInList(parentVm.specialExerList.getValue(), position, entity -> {
                        if (entity.getItemType() == EnglishListAdapter.TYPE_LEVEL2) {
                            Router.withApi(RouterApi.class)
                                    .skipNewListenerDetailActivity(getContext(), ((EnglishArticleBean) entity).getId(), TYPE_SPECIAL_EXER, subjectId);
                        }
                    });
                    break;
                case TYPE_SIMULATION_EXER:
                    ListUtil.checkInList(parentVm.simulationExerList.getValue(), position, entity -> {
                        if (entity.getItemType() == EnglishListAdapter.TYPE_LEVEL2) {
                            Router.withApi(RouterApi.class)
                                    .skipNewListenerDetailActivity(getContext(), ((EnglishArticleBean) entity).getId(), TYPE_SIMULATION_EXER, subjectId);
                        }
                    });
                    break;
            }
        });
    }
}
