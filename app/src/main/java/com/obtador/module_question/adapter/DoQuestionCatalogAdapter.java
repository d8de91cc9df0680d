/*
 * Shows an exam catalog as one flat RecyclerView list. Group rows (type 1) are followed by their
 * child exam rows (type 2) only while the group is expanded. Tapping a group inserts or removes
 * its children and collapses another open group. Tapping a child that has questions and is_free
 * "1" opens the question screen through Router. When that screen returns RESULT_OK, the child's
 * progress or question ids are updated in place. The list is shared by binding, both click
 * handlers and the result callback, and changes to it are redrawn with notifyDataSetChanged.
 */
package com.obtador.module_question.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.module_question.R;
import com.obtador.module_question.data.callback.DoQuestionCallback;
import com.obtador.module_question.databinding.ItemDoQuestionCatalog2Binding;
import com.obtador.module_question.databinding.ItemDoQuestionCatalogParent2Binding;
import com.obtador.module_question.ui.catalog.DoQuestionCatalogActivity;
import com.obtador.module_question.ui.catalog.DoQuestionCatalogModel;
import com.obtador.module_question.ui.catalog.DoQuestionCatalogVM;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;

import java.util.ArrayList;
import java.util.List;

public class DoQuestionCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only the visible rows; the children of a collapsed group stay in that group's children
     * list. The list passed to setNewData is kept as is, not copied, so it must be modifiable, and
     * expanding or collapsing also changes the caller's list.
     */
    private List<DoQuestionCatalogModel> list = new ArrayList<>();
    private DoQuestionCatalogVM vm;
    private final DoQuestionCatalogActivity activity;
    public DoQuestionCatalogAdapter(DoQuestionCatalogVM vm, DoQuestionCatalogActivity activity) {
        this.vm = vm;
        this.activity = activity;
    }

    public void setNewData(List<DoQuestionCatalogModel> listNew) {
        // A null list becomes an empty one, so getItemViewType and onBindViewHolder never read
        // from null.
        if (listNew == null) this.list = new ArrayList<>();
        else this.list = listNew;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The model's type doubles as the view type: 1 selects the group layout and any other
        // value the exam layout, but onBindViewHolder fills exam rows only for type 2.
        if (viewType == 1) {
            return new ViewHolderParent(DataBindingUtil.<ItemDoQuestionCatalogParent2Binding>inflate(LayoutInflater.from(parent.getContext()), R.layout.item_do_question_catalog_parent2, parent, false));
        } else {
            return new ViewHolder(DataBindingUtil.<ItemDoQuestionCatalog2Binding>inflate(LayoutInflater.from(parent.getContext()), R.layout.item_do_question_catalog2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DoQuestionCatalogModel model = list.get(position);
        if (getItemViewType(position) == 1) {
            ViewHolderParent viewHolder = (ViewHolderParent) holder;
            // The group title is the optional year from upgrade_info put in front of group_name.
            // The arrow is set from isExpand so a recycled row shows its own state.
            viewHolder.b.textTitle.setText(String.format("%s%s", getYear(model.upgrade_info), model.group_name));

            viewHolder.b.imageArrow.setImageResource(model.isExpand ? R.drawable.arrow_up_solid : R.drawable.arrow_down_solid);
        } else if (getItemViewType(position) == 2) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.b.textTitle.setText(model.exam_name);
            // The badge shows when the exam is marked wrong or starred; when both are set, the
            // wrong icon is used.
            viewHolder.b.questionError.setVisibility(model.isWrong || model.isStar?View.VISIBLE:View.GONE);
            viewHolder.b.questionError.setImageResource(model.isWrong ? R.drawable.train_error : R.drawable.train_collect);
            // Only is_free equal to "1" counts as open and gets an arrow and the lighter title
            // colour; any other value, null included, gets the lock.
            if ("1".equals(model.is_free)) {
                viewHolder.b.imageLock.setImageResource(R.drawable.ic_arrow_right);
            } else {
                viewHolder.b.imageLock.setImageResource(R.drawable.icon_lock);
            }
            viewHolder.b.textTitle.setTextColor("1".equals(model.is_free) ? App.getSafeColor(R.color.textColorPrimary2) : App.getSafeColor(R.color.textColorPrimaryDark));
            // With vm.isGetProgress set, the count line shows done/total. Progress 7 with count
            // "20" gives "7/20题" and the in-progress label, and progress 20 gives the completed
            // label. A missing progress counts as 0, which is not started. Completion needs count
            // to parse through DataUtil.castInt to exactly the progress value.
            if (vm.isGetProgress) {
                //是否需要显示进度
                int pro = 0;
                if (model.progress == null) {
                }else {
                    pro = model.progress.progress;
                }
                viewHolder.b.textNum.setText(String.format("%s/%s题", pro, model.count));

                if (pro == 0) {
                    viewHolder.b.textProgress.setText("未开始");
                    viewHolder.b.textProgress.setTextColor(App.getSafeColor(R.color.textColorGrey));
                }else if (pro == DataUtil.castInt(model.count)) {
                    viewHolder.b.textProgress.setText("已完成");
                    viewHolder.b.textProgress.setTextColor(App.getSafeColor(R.color.textColorGrey2));
                }else {
                    viewHolder.b.textProgress.setText("进行中");
                    viewHolder.b.textProgress.setTextColor(App.getSafeColor(R.color.textColorTheme));
                }
            }else if (model.questionIdList != null && !model.questionIdList.isEmpty()) {
                //列表：错一题、收藏一题
                if (model.isWrong) {
                    // The number is the size of questionIdList, not count, so it shrinks as ids
                    // are dropped after a session; isWrong takes precedence over isStar.
                    viewHolder.b.textNum.setText(String.format("错%s题", model.questionIdList.size()));
                } else if(model.isStar) {
                    viewHolder.b.textNum.setText(String.format("收藏%s题", model.questionIdList.size()));
                }else {
                    viewHolder.b.textNum.setText(String.format("%s题", model.questionIdList.size()));
                }
            } else {
                // Without progress mode and without question ids, the count string from the model
                // is shown as is.
                viewHolder.b.textNum.setText(String.format("%s题", model.count));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private String getYear(String upgradeInfo) {
        // Reads the "year" key from the upgrade_info JSON string. An empty result gives "", so the
        // title then starts directly with the group name; otherwise two spaces separate year and
        // name.
        String year = GsonUtil.getString(upgradeInfo, "year");
        if (CommonUtils.isEmptyStr(year)) return "";
        else return String.format("%s  ", year);
    }

    class ViewHolderParent extends RecyclerView.ViewHolder {

        ItemDoQuestionCatalogParent2Binding b;

        public ViewHolderParent(ItemDoQuestionCatalogParent2Binding b) {
            super(b.getRoot());
            this.b = b;

            b.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which the holder reports while it has no bound
                // position; the tap is ignored then.
                if (position == -1) return;

                DoQuestionCatalogModel item1 = list.get(getAdapterPosition());
                // Collapsing removes this group's children from the visible list; they stay in
                // item1.children for the next expand.
                if (item1.isExpand) {
                    item1.isExpand = false;
                    b.imageArrow.setImageResource(R.drawable.arrow_down_solid);
                    //全部remove
                    list.removeAll(item1.children);
                    notifyDataSetChanged();
                } else {
                    item1.isExpand = true;
                    b.imageArrow.setImageResource(R.drawable.arrow_up_solid);
                    // Children are inserted directly after their group, which is the order the
                    // backward scan in the exam row click depends on.
                    list.addAll(position + 1, item1.children);
                    notifyDataSetChanged();
                    //只记住一个展开的
                    int index = ListUtil.findFirstIndex(list, item -> item.type == 1 && item.isExpand && item != item1);
                    if (index != -1) {
                        DoQuestionCatalogModel item = list.get(index);
                        item.isExpand = false;
                        b.imageArrow.setImageResource(R.drawable.arrow_down_solid);
                        list.removeAll(item.children);
                    }
                }
            });
        }


    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemDoQuestionCatalog2Binding b;

        public ViewHolder(ItemDoQuestionCatalog2Binding b) {
            super(b.getRoot());
            this.b = b;
            b.getRoot().setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getAdapterPosition();
                    if (position == -1) return;
                    DoQuestionCatalogModel item2 = list.get(position);

                    // count is a string; a row whose count parses to 0 or less is not opened.
                    if (DataUtil.castInt(item2.count) <= 0) return;

                    if ("1".equals(item2.is_free)) {

                        //所属分组名称
                        String extra = "";
                        // Walks back from the tapped row to the nearest group row. Because
                        // children sit right after their group, that row is the owner, and its
                        // name is sent as extra; if no group row is found, an empty string is
                        // sent.
                        for (int i = position; i >= 0; i--) {
                            if (list.get(i).type == 1) {
                                extra = list.get(i).group_name;
                                break;
                            }
                        }
                        // exam_id must be a decimal integer string, since Integer.parseInt throws
                        // otherwise. The other ids, flags and the source value are read from vm at
                        // the moment of the tap.
                        Router.with(activity)
                                .hostAndPath("question/do/question/activity")
                                .putInt("columnId", vm.columnId)
                                .putInt("subjectId", vm.subjectId)
                                .putInt("examId", Integer.parseInt(item2.exam_id))
                                .putInt("examType", vm.examType)
                                .putBoolean("isRefresh", vm.isRefreshExam)
                                .putIntegerArrayList("questionIds", item2.questionIdList)
                                .putInt("from", vm.from)
                                .putString("extra", extra)
                                .putString("title", list.get(getAdapterPosition()).exam_name)
                                .requestCodeRandom()
                                .forwardForResult(new BiCallback.BiCallbackAdapter<ActivityResult>() {
                                    @Override
                                    public void onSuccess(RouterResult result, ActivityResult data) {

                                        // The row is updated only on RESULT_OK with an Intent
                                        // whose extras exist; the DoQuestionCallback is then read
                                        // from the "result" key. Any other return leaves the
                                        // catalog unchanged.
                                        if (data.resultCode != Activity.RESULT_OK) return;

                                        if (data.data == null) return;
                                        Bundle bundle = data.data.getExtras();
                                        if (bundle == null) return;
                                        DoQuestionCallback result0 = (DoQuestionCallback) bundle.getSerializable("result");

                                        // For source 1 the returned doIndex becomes the row's
                                        // progress. A Progress carrying the exam id is created
                                        // first when the row had none.
                                        if (vm.from == 1) {
                                            if (item2.progress == null) {
                                                item2.progress = new DoQuestionCatalogModel.Progress();
                                                item2.progress.examId = DataUtil.castInt(item2.exam_id);
                                            }
                                            item2.progress.progress = result0.doIndex;
                                        }

                                        // For sources 2 and 3 the row takes the returned id list.
                                        // When that list is empty, the row is removed from the
                                        // visible list and from its group's children. The group
                                        // row itself goes once it has no children left.
                                        if (vm.from == 2 || vm.from == 3) {
                                            item2.questionIdList = result0.questionIds;
                                            if (item2.questionIdList.isEmpty()) {
                                                list.remove(item2);
                                                //如果已经一题都没有了，移除父项
                                                int i = ListUtil.findFirstIndex(list, item -> item2.group_name != null && item2.group_name.equals(item.group_name) && 1 == item.type);
                                                if (i != -1) {
                                                    list.get(i).children.remove(item2);
                                                    if(list.get(i).children.isEmpty())list.remove(i);
                                                }
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }
                                });
                    } else {
                        // Any is_free other than "1" only passes the activation prompt to T.show.
                        T.show("请激活对应题库或课程");
                    }

                }
            });
        }
    }
}
