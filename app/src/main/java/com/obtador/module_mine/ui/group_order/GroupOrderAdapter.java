/*
 * Binds each group-buy order row: a product type label, a status text and colour, the title, the
 * price, and a set of action buttons chosen by status. Status 2 (waiting to form) offers customer
 * service and a progress button, status 3 (formed) a detail button, and status 4 (failed) a delete
 * button. Any other status shows no buttons. Delete asks for confirmation, then calls
 * MineRepo.deleteGroupOrder and hands the holder to DeleteGroupOrderObserver, which removes the
 * row on success.
 */
package com.obtador.module_mine.ui.group_order;

import android.view.View;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.response.GroupOrderBean;
import com.lorbenor.module_common.RouterApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;

import java.util.List;

public class GroupOrderAdapter extends BaseQuickAdapter<GroupOrderBean.ListBean, BaseViewHolder> {

    private final GroupOrderActivity activity;

    public GroupOrderAdapter(GroupOrderActivity groupOrderActivity) {
        super(R.layout.item_group_order, null);
        activity = groupOrderActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupOrderBean.ListBean bean) {
        // Only the first product type is used; see getProductType.
        holder.setText(R.id.tv_type, String.format("商品类型：%s", getProductType(bean.getProduct_types())));
        holder.setText(R.id.tv_status, getGroupProgress(holder, bean.getStatus()));
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_price, CommonUtils.getPriceText(bean.getPay_price()));
        View deleteOrderBt = holder.getView(R.id.delete_order);
        View commentOrderBt = holder.getView(R.id.comment_order);
        View askServiceBt = holder.getView(R.id.ask_service);
        View groupProgressBt = holder.getView(R.id.group_progress);
        View goDetailBt = holder.getView(R.id.go_detail);
        // Rows are recycled, so every action button and the button row are hidden first. Without
        // this, a failed order's delete button could stay visible on a row rebound to a formed
        // order.
        deleteOrderBt.setVisibility(View.GONE);
        groupProgressBt.setVisibility(View.GONE);
        goDetailBt.setVisibility(View.GONE);
        askServiceBt.setVisibility(View.GONE);
        holder.getView(R.id.ll_button).setVisibility(View.GONE);
        if (bean.getStatus() == 2) {
            holder.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            // 待成团
            holder.setVisible(R.id.ask_service, true);
            holder.setOnClickListener(R.id.ask_service, v -> {
                Router.with(mContext).hostAndPath("mine/service/activity").forward();
            });
            groupProgressBt.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.group_progress, v -> {
                // Both this progress button and the status 3 detail button open the course detail
                // for the order's resource_id, with a null extra argument.
                Router.withApi(RouterApi.class).skipCourseDetailActivity(mContext, bean.getResource_id(), null);
            });
        } else if (bean.getStatus() == 3) {
            // 成团
            holder.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            goDetailBt.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.go_detail, v -> {
                Router.withApi(RouterApi.class).skipCourseDetailActivity(mContext, bean.getResource_id(), null);
            });
        } else if (bean.getStatus() == 4) {
            // 拼团失败
            holder.getView(R.id.ll_button).setVisibility(View.VISIBLE);
            deleteOrderBt.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.delete_order, v -> {
                // The dialog is built with the activity as its context rather than mContext.
                TwoButtonDialog twoButtonDialog = (TwoButtonDialog) new XPopup.Builder(activity).asCustom(new TwoButtonDialog(activity));
                twoButtonDialog.setTitle("温馨提示")
                        .setBody("确定删除该订单吗？")
                        .setConfirmText("删除")
                        .setConfirmListener((popupView, v1) -> {
                            // The dialog is dismissed before the request is sent, so it does not
                            // stay open while the delete is pending.
                            popupView.dismiss();
                            // On success, DeleteGroupOrderObserver removes the order that was at the
                            // holder's position when the request was made.
                            MineRepo.instance().deleteGroupOrder(bean.getId())
                                    .subscribe(new DeleteGroupOrderObserver(this, holder));
                        }).show();
            });
        }
    }

    /**
     * Sets the status text colour as a side effect as well as returning the label: the theme
     * colour for statuses 2 and 3, grey for 4. Any other status returns an empty string and sets
     * no colour.
     */
    private String getGroupProgress(BaseViewHolder holder, int status) {
        String result = "";
        switch (status) {
            case 2:
                holder.setTextColor(R.id.tv_status, App.getSafeColor(R.color.textColorTheme));
                result = "已参团，等待成团";
                break;
            case 3:
                holder.setTextColor(R.id.tv_status, App.getSafeColor(R.color.textColorTheme));
                result = "拼团成功";
                break;
            case 4:
                holder.setTextColor(R.id.tv_status, App.getSafeColor(R.color.textColorGrey2));
                result = "拼团失败";
                break;
        }
        return result;
    }

    /**
     * Reads only the first element. For example, [2, 1] gives "题库". A null or empty list, or an
     * unknown code such as 5, gives an empty string, so the row shows just the "商品类型：" prefix.
     */
    private String getProductType(List<Integer> product_types) {
        String result = "";
        if (product_types != null && !product_types.isEmpty()) {
            switch (product_types.get(0)) {
                case 1:
                    result = "课程";
                    break;
                case 2:
                    result = "题库";
                    break;
                case 3:
                    result = "书籍";
                    break;
                case 4:
                    result = "普通话";
                    break;
            }
        }
        return result;
    }

}
