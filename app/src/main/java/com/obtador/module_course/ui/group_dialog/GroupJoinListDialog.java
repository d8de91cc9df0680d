/*
 * Centered popup listing open group-buy groups a user can join, each row with a live countdown
 * from DetailGroupJoinAdapter. At most ten rows are shown, and more than five fix the list height
 * so it scrolls. Tapping a row's join button builds course and group order data from the course
 * detail, the assemble info and the chosen group, and routes to the order confirmation page. The
 * popup then closes, and closing cancels every countdown the adapter started.
 */
package com.obtador.module_course.ui.group_dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.CourseInfoBean;
import com.obtador.lib_common.data.model.GroupBuyOrderBean;
import com.obtador.lib_common.data.response.AssembleInfoBean;
import com.obtador.lib_common.data.response.CourseDetailBean;
import com.obtador.lib_common.data.response.InProgressListBean;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.module_course.R;
import com.lorbenor.module_common.RouterApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.xiaojinzi.component.impl.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class GroupJoinListDialog extends CenterPopupView {

    /**
     * Row positions reported by the adapter are looked up in this full list; that matches the
     * shown rows because the capped list is its first ten items.
     */
    private final List<InProgressListBean> inProgressList;
    private final CourseDetailBean value;
    private DetailGroupJoinAdapter adapter;
    private final AssembleInfoBean assembleInfo;

    public GroupJoinListDialog(Context context, List<InProgressListBean> inProgressList, CourseDetailBean value, AssembleInfoBean assembleInfo) {
        super(context);
        this.inProgressList = inProgressList;
        this.value = value;
        this.assembleInfo = assembleInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_join_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        RecyclerView rvList = findViewById(R.id.rv_list);
        TextView tvMoreTips = findViewById(R.id.tv_more_tips);

        //超过5个数据动态设置recyclerview的高度
        if (inProgressList.size() > 5) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
            // 280dp gives a fixed-height scroll area; with five or fewer rows the layout's own
            // height is kept.
            params.height = ScreenUtils.dip2px(280);
        }
        //限制最多显示10条，超过10条用剪切的方式展示
        if (inProgressList.size() > 10) {
            // subList is a view over the first ten items, so adapter positions 0 to 9 are the same
            // items as in inProgressList.
            List<InProgressListBean> cutList = inProgressList.subList(0, 10);
            rvList.setAdapter(adapter = new DetailGroupJoinAdapter(R.layout.item_group_join, cutList));
        } else {
            rvList.setAdapter(adapter = new DetailGroupJoinAdapter(R.layout.item_group_join, inProgressList));
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .margin(16, 16)
                .size(1)
                .color(App.getSafeColor(R.color.split))
                .build());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.btn_go_group) {
                    // Both value and assembleInfo must be non-null, otherwise the tap does nothing
                    // and the popup stays open. The chosen bean only supplies its active id;
                    // course fields come from value, and price, id and number come from
                    // assembleInfo.
                    ListUtil.checkInList(inProgressList, position, bean -> {
                        if (value == null) {
                            return;
                        }
                        if (assembleInfo == null) {
                            return;
                        }
                        // 构建需要传递的course数据
                        CourseInfoBean info = new CourseInfoBean(
                                value.getSubject_name(),
                                value.getProduct_id(),
                                value.getCover_url(),
                                value.getId(),
                                value.getCourse_name(),
                                value.getPrice(),
                                assembleInfo.getNow_price(),
                                1
                        );

                        // 构建团购信息
                        GroupBuyOrderBean info2 = new GroupBuyOrderBean(
                                2,
                                assembleInfo.getId(),
                                assembleInfo.getNumber(),
                                bean.getProduct_assemble_active_id(),
                                "团购价："
                        );
                        // 跳转订单确认页
                        Router.withApi(RouterApi.class).skipOrderConfirmActivity(
                                getContext(),
                                value.getTrade_no(),
                                info,
                                info2,
                                false,
                                null

                        );

                        // Dismissing here also runs onDismiss, which stops the row timers.
                        dismiss();
                    });
                }
            }
        });

        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onDismiss() {
        // Timers are cancelled before super.onDismiss so none keeps ticking into the rows of a
        // closed popup.
        if (adapter != null) {
            adapter.cancelAllTimeDown();
        }
        super.onDismiss();
    }
}
