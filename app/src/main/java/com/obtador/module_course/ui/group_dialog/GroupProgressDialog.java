/*
 * Centered popup showing the progress of the user's own group buy: a countdown to expiry, the
 * leader's avatar, name and start time, the other members in a list, and how many people are still
 * needed. The first user in myInfo's user list is shown as the leader, and the rest fill the list.
 * An empty view appears when no one else has joined. The countdown runs inside GroupTimeView and
 * is closed when the popup is dismissed.
 */
package com.obtador.module_course.ui.group_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.GroupBuyMyInfo;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.GroupTimeView;
import com.obtador.module_course.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupProgressDialog extends CenterPopupView {

    private GroupTimeView timeView;
    private TextView leaderName, leaderTime;
    private final GroupBuyMyInfo myInfo;
    /**
     * Total group size; the still-needed count is this minus the users in the list.
     */
    private final int num;

    public GroupProgressDialog(Context context, GroupBuyMyInfo myInfo,int num) {
        super(context);
        this.myInfo = myInfo;
        this.num = num;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_detail;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // With no data the method returns before any view is looked up, so timeView stays null,
        // which onDismiss allows for.
        if (myInfo == null) {
            return;
        }

        timeView = findViewById(R.id.time_view);
        timeView.setTimeTextSize(14);
        timeView.setShowDay(true);
        leaderName = findViewById(R.id.tv_leader_name);
        leaderTime = findViewById(R.id.tv_leader_time);
        RecyclerView groupList = findViewById(R.id.group_list);
        TextView tvGroupProgress = findViewById(R.id.tv_group_progress);

        // end_expire is in seconds and is turned into milliseconds as a long; zero or negative
        // leaves the countdown unset.
        if (myInfo.getEnd_expire() > 0) {
            timeView.setTime(myInfo.getEnd_expire() * 1000L);
        }

        CircleImageView leaderHead = findViewById(R.id.leader_head);

        List<GroupBuyMyInfo.UserListBean> list = myInfo.getUser_list();

        if (list != null) {
            // Element 0 is taken as the leader, and the whole member list is set up inside this
            // callback.
            ListUtil.checkInList(list, 0, value -> {

                Glide.with(getContext()).load(CommonUtils.getImageUrl(value.getAvatar_url()))
                        .into(leaderHead);
                leaderName.setText(value.getNick_name());
                leaderTime.setText(String.format("%s发起团购", TimeUtils.getTimeStr(value.getCreated_time())));

                groupList.setLayoutManager(new LinearLayoutManager(getContext()));
                groupList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                        .size(ScreenUtils.dip2px(10))
                        .color(App.getSafeColor(android.R.color.transparent))
                        .build());
                BaseQuickAdapter<GroupBuyMyInfo.UserListBean, BaseViewHolder> groupAdapter = new BaseQuickAdapter<GroupBuyMyInfo.UserListBean, BaseViewHolder>(R.layout.item_group_list) {

                    @Override
                    protected void convert(BaseViewHolder helper, GroupBuyMyInfo.UserListBean item) {
                        Glide.with(GroupProgressDialog.this.getContext()).load(CommonUtils.getImageUrl(item.getAvatar_url())).into((ImageView) helper.getView(R.id.head));
                        helper.setText(R.id.name, item.getNick_name());
                        helper.setText(R.id.time, String.format("%s拼单", TimeUtils.getTimeStr(item.getCreated_time())));
                    }
                };
                groupList.setAdapter(groupAdapter);
                // subList(1, size) skips the leader, so with a single user the adapter gets an
                // empty list and the empty view shows.
                groupAdapter.setNewData(list.subList(1, list.size()));
                groupAdapter.setEmptyView(buildEmptyView(groupList));
            });
            // The count includes the leader: num 5 with 3 users in the list shows 2 still needed.
            // An empty list gives num itself.
            TextHelper.getBuilder("还差")
                    .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                    .append(String.valueOf(num - list.size()))
                    .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                    .append("人拼团成功")
                    .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                    .into(tvGroupProgress);
        }

        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

    private View buildEmptyView(RecyclerView parent) {
        // Inflated against the RecyclerView without attaching, so layout params come from the
        // parent while the adapter decides where the view goes.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_group_empty_view, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void onDismiss() {
        // Stops the GroupTimeView countdown so it does not outlive the popup.
        if (timeView != null) {
            timeView.closeTimeDown();
        }
        super.onDismiss();
    }
}
