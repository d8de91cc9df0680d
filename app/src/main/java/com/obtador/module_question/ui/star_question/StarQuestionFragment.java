/*
 * Lists one menu row per icon column with a wrong or favorited question count, and opens the
 * matching question list when a row is tapped. bindViewModel takes the host activity's
 * StarQuestionVM and builds rows from its icons. The activity later calls setData with four
 * question lists, which recounts the rows and hands them to the adapter, queuing that step if the
 * adapter does not exist yet. A row's jump type decides both which list supplies its count and
 * which list and type code a tap opens.
 */
package com.obtador.module_question.ui.star_question;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.data.response.ExamQuestionBean;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.module_question.R;
import com.obtador.module_question.data.model.StarMenuModel;
import com.obtador.module_question.databinding.FragmentStartQuestionBinding;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.JumpHelper;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;
import java.util.List;

public class StarQuestionFragment extends BaseFragment<FragmentStartQuestionBinding> {

    private StarQuestionVM startVm;
    private List<StarMenuModel> items = new ArrayList<>();
    private BaseQuickAdapter<StarMenuModel, BaseViewHolder> adapter;
    private JumpHelper helper = new JumpHelper();

    ArrayList<ExamQuestionBean> zjlxList;
    ArrayList<ExamQuestionBean> mnsjList;
    ArrayList<ExamQuestionBean> lnztList;
    ArrayList<ExamQuestionBean> vipList;
    private String type;

    /**
     * Public no-argument constructor, as Android needs when it recreates a fragment; type then
     * stays null.
     */
    public StarQuestionFragment() {
    }

    public StarQuestionFragment(String type) {
        this.type = type;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_start_question;
    }

    @Override
    public void bindViewModel() {
        startVm = new ViewModelProvider(getActivity()).get(StarQuestionVM.class);
        addItems();
    }

    private void addItems() {
        if (startVm == null) return;
        List<ColumnBean> icons = startVm.icons;
        if (icons == null) return;
        for (ColumnBean m : icons) {
            StarMenuModel model = new StarMenuModel();
            // Icons whose jump data isWrongOrCollect accepts get no row.
            if (new JumpHelper().isWrongOrCollect(m.getJump_data())) {
                continue;
            }
            model.setColumnBean(m);
            // Each row records the activity's from; convert later reads it to pick the wrong-count
            // text and icon when it is 3, and the favorite text and icon otherwise.
            model.setFrom(getA().from);
            items.add(model);
        }
    }


    @Override
    public void observeData(Bundle savedInstanceState) {
        startVm.refreshState.observe(this, b -> {
            if (b) {
                // Ends the pull-to-refresh spinner started by the refresh listener once the shared
                // VM reports a refresh.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The activity does the reload for both tabs, since the data lives in the
            // activity-scoped VM.
            getA().refresh();
        });
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter = new BaseQuickAdapter<StarMenuModel, BaseViewHolder>(R.layout.item_star_menu) {
            @Override
            protected void convert(BaseViewHolder helper, StarMenuModel item) {
                // The image URL goes through CommonUtils.getImageUrl and loads with the
                // application context, so the request is not tied to this fragment's lifecycle.
                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(item.getColumnBean().getImg_url()))
                        .into((ImageView) helper.getView(R.id.iv_icon));
                if (item.getFrom() == 3) {
                    helper.setText(R.id.tv_error_sum, String.format("共错%s题", item.getQuestionNum()));
                } else {
                    helper.setText(R.id.tv_error_sum, String.format("共收藏%s题", item.getQuestionNum()));
                }
                helper.setText(R.id.tv_title, item.getColumnBean().getName());
                ((ImageView) helper.getView(R.id.iv_error)).setImageResource(item.getFrom() == 3 ? R.drawable.train_error : R.drawable.train_collect);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ListUtil.checkInList(items, position, (StarMenuModel model) -> {
                // Jump types 2, -11, 3 and 4 map to the stored lists and to type codes 1, 2, 3 and
                // 5 for the next screen; any other jump type does nothing. For example, a row
                // whose jump type is -11 opens mnsjList with type 2.
                int type_ = helper.getType(model.getColumnBean().getJump_data());
                String name = model.getColumnBean().getName();
                switch (type_) {
                    case 2:
                        skipDetail(zjlxList,name, 1, false);
                        break;
                    case -11:
                        skipDetail(mnsjList,name, 2, false);
                        break;
                    case 3:
                        skipDetail(lnztList,name, 3, false);
                        break;
                    case 4:
                        skipDetail(vipList,name, 5, false);
                        break;
                }
            });
        });
    }

    private void skipDetail(ArrayList<ExamQuestionBean> list,String name, int type, boolean challenge) {
        // A null or empty list stops here with a toast that names wrong questions when from is 3
        // and favorites otherwise, so no empty screen is opened.
        if (list == null || list.isEmpty()) {
            T.show("亲，暂时没有%s哟", getA().from == 3 ? "错题" : "收藏");
            return;
        }
        // The mode argument is 3 when `from == 3`, otherwise 2. The title is built as "<book>·<row
        // name>".
        Router.withApi(RouterApi.class)
                .skipDoQuestionCatalogActivity(getContext(), 0, getA().subjectId
                        , getA().from == 3 ? 3 : 2
                        , String.format("%s·%s", getA().from == 3 ? "错题本" : "收藏", name)
                        , type, false, challenge, list);
    }

    public FragmentStartQuestionBinding getBinding() {
        return binding;
    }

    /**
     * Casts the host to StarQuestionActivity; the fragment reads from and subjectId and calls
     * refresh through it, so it works only inside that activity.
     */
    public StarQuestionActivity getA() {
        return (StarQuestionActivity) getActivity();
    }


    public void setData(ArrayList<ExamQuestionBean> zjlxList,
                        ArrayList<ExamQuestionBean> mnsjList,
                        ArrayList<ExamQuestionBean> lnztList,
                        ArrayList<ExamQuestionBean> vipList) {
        handleData(zjlxList, mnsjList, lnztList, vipList);
    }

    public void handleData(ArrayList<ExamQuestionBean> zjlxList,
                           ArrayList<ExamQuestionBean> mnsjList,
                           ArrayList<ExamQuestionBean> lnztList,
                           ArrayList<ExamQuestionBean> vipList) {
        // The lists are kept so that a later tap can open them; a null list is handled by
        // skipDetail.
        this.zjlxList = zjlxList;
        this.mnsjList = mnsjList;
        this.lnztList = lnztList;
        this.vipList = vipList;
        // For each of the four jump types, the rows that ListUtil.find matches get a count
        // computed by ListUtil.sumInt from each bean's questionIdList size in that list; a row
        // whose ColumnBean is null is never matched.
        ListUtil.find(items, model -> model.getColumnBean() != null && helper.isNeedType(model.getColumnBean().getJump_data(), 2)
                , model -> model.setQuestionNum(ListUtil.sumInt(this.zjlxList, i -> i.questionIdList.size())));
        ListUtil.find(items, model -> model.getColumnBean() != null && helper.isNeedType(model.getColumnBean().getJump_data(), -11)
                , model -> model.setQuestionNum(ListUtil.sumInt(this.mnsjList, i -> i.questionIdList.size())));
        ListUtil.find(items, model -> model.getColumnBean() != null && helper.isNeedType(model.getColumnBean().getJump_data(), 3)
                , model -> model.setQuestionNum(ListUtil.sumInt(this.lnztList, i -> i.questionIdList.size())));
        ListUtil.find(items, model -> model.getColumnBean() != null && helper.isNeedType(model.getColumnBean().getJump_data(), 4)
                , model -> model.setQuestionNum(ListUtil.sumInt(this.vipList, i -> i.questionIdList.size())));
        // When setData runs before handleView has created the adapter, the update is queued on the
        // base class's createdCallbackList instead of dereferencing the null adapter.
        if (adapter == null) {
            createdCallbackList.add((VoidCallback) () -> adapter.setNewData(items));
            return;
        }
        // The same items list is passed each time, with its counts updated in place.
        adapter.setNewData(items);
    }
}
