/*
 * One tab of the star/wrong screen: a list of StarQuestionModel rows showing an icon, a title and
 * a count. It takes the activity's StarQuestionVM2 so that both tabs read the same from and
 * subjectId and observe the same refreshState. Pull-to-refresh asks the activity to refetch, and
 * the matching refreshState post ends the refresh animation. Tapping a row opens the catalog
 * screen with that row's ids. setData can run before the adapter exists, so in that case it defers
 * the update through createdCallbackList.
 */
package com.obtador.module_question.ui.star_question_new;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_question.R;
import com.obtador.module_question.databinding.FragmentStartQuestionBinding;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;
import java.util.List;

public class StarQuestionFragment2 extends BaseFragment<FragmentStartQuestionBinding> {
    private StarQuestionVM2 vm;
    private BaseQuickAdapter<StarQuestionModel, BaseViewHolder> adapter;
    private List<StarQuestionModel> datas;

    @Override
    public int layoutId() {
        return R.layout.fragment_start_question;
    }

    @Override
    public void bindViewModel() {
        // Scoped to the activity, not the fragment, so this is the same instance the activity
        // fills from its intent.
        vm = new ViewModelProvider(getActivity()).get(StarQuestionVM2.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        vm.refreshState.observe(this, state -> {
            if (state) {
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        // The cast assumes the host is StarQuestionActivity2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout2 -> ((StarQuestionActivity2) getActivity()).refresh());

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter = new BaseQuickAdapter<StarQuestionModel, BaseViewHolder>(R.layout.item_star_menu) {
            @Override
            protected void convert(BaseViewHolder helper, StarQuestionModel item) {
                // The count text and the error/collect icon both depend on whether from is 3.
                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(item.getColumnBean().getImg_url())).into((ImageView) helper.getView(R.id.iv_icon));
                if (item.getFrom() == 3) {
                    helper.setText(R.id.tv_error_sum, String.format("共错%s题", item.getCount()));
                } else {
                    helper.setText(R.id.tv_error_sum, String.format("共收藏%s题", item.getCount()));
                }
                helper.setText(R.id.tv_title, item.getColumnBean().getName());
                ((ImageView) helper.getView(R.id.iv_error)).setImageResource(item.getFrom() == 3 ? R.drawable.train_error : R.drawable.train_collect);
            }
        });

        // The row is looked up in datas by position i, which is the list most recently passed to
        // setData.
        adapter.setOnItemClickListener((adapter, view, i) -> ListUtil.checkInList(datas, i, it -> skipDetail(it.getColumnBean().getId(), it.getStarModels(), it.getColumnBean().getName(), it.getExamType())));

        executeCallback();
    }

    private void skipDetail(int getId, List<StarQuestionModel.StarModel> starModels, String name, int getExamType) {
        // A row with no ids shows a toast instead of opening the detail screen.
        if (starModels == null || starModels.isEmpty()) {
            T.show("亲，暂时没有%s哟", vm.from == 3 ? "错题" : "收藏");
            return;
        }
        Router.with(this)
                .hostAndPath("question/catalog/activity")
                .putInt("columnId", getId)
                .putInt("subjectId", vm.subjectId)
                .putInt("from", vm.from)
                .putInt("examType", getExamType)
                .putString("title", String.format("%s·%s", vm.from == 3 ? "错题本" : "收藏", name))
                .putBoolean("isGetProgress", false)
                .putBoolean("isTree", false)
                .putParcelableArrayList("wrongIds", (ArrayList) starModels)
                .forward();
    }

    /**
     * Keeps datas for click lookups. executeCallback runs only after the adapter is assigned in
     * handleView, so a deferred setNewData finds a non-null adapter.
     */
    public void setData(List<StarQuestionModel> datas) {
        this.datas = datas;
        if (adapter == null) {
            createdCallbackList.add((VoidCallback) () -> adapter.setNewData(datas));
        } else {
            adapter.setNewData(datas);
        }
    }
}
