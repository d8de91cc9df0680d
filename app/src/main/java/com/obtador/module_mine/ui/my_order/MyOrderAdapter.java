/*
 * Renders each MyOrderBean as an order card: a header with trade number, total item count, total
 * fee and a status label, a product row for the order and for each child order, and a bar of
 * action buttons. Which buttons appear is decided from status (0 unpaid, 1 activated, 2 refunded,
 * 3 expired), from whether the channel is "code", which counts as a gift and as active, and from
 * product type. Buttons route to other screens through Router; deleting asks for confirmation,
 * calls MineRepo and then posts refreshOrderList so the hosting activity reloads.
 */
package com.obtador.module_mine.ui.my_order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.CourseInfoBean;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.GlideUtils;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.request.ShopOrderTradePnoReq;
import com.obtador.module_mine.data.response.LogisticsBean;
import com.obtador.module_mine.data.response.MyOrderBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseFragment;
import com.lxj.xpopup.XPopup;
import com.xiaojinzi.component.impl.Router;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    /**
     * Backing data supplied by the caller; the adapter only reads it, and getItemCount and binding
     * follow its current contents.
     */
    private List<MyOrderBean> list;

    /**
     * Source of context for inflation, dialogs and routing; buildShopBtn and delOrder read this
     * field directly.
     */
    private MyOrderFragment fragment;


    public MyOrderAdapter(List<MyOrderBean> orderItemList, MyOrderFragment fragment) {
        this.list = orderItemList;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the fragment's activity as context, so the fragment has to be attached
        // when rows are created.
        return new ViewHolder(LayoutInflater.from(fragment.getActivity())
                .inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyOrderBean orderBean = list.get(position);
        holder.textTrade.setText(String.format("订单号：%s", orderBean.getTradePno()));
        holder.textNum.setText(String.format("共计%s件商品", countNum(orderBean)));
        // The header shows the order's total fee, not the sum of the row prices below.
        holder.textPrice.setText(String.format("%s", CommonUtils.getPriceText(orderBean.getTotalFee())));

        String status = getStatus(orderBean);
        holder.textStatus.setText(status);
        // Every status, including refunded or expired, is drawn in the theme colour.
        holder.textStatus.setTextColor(App.getSafeColor(R.color.textColorTheme));

        //构建商品信息
        buildShopInfo(fragment, orderBean, holder.layoutContent);

        //构建底部按钮
        buildBottomBtn(fragment, orderBean, holder);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The gift channel overrides the numeric status; any code outside 0 to 3 falls back to the
     * unknown label.
     */
    private String getStatus(MyOrderBean orderBean) {
        String status = "";
        if ("code".equals(orderBean.getChannel())) {
            status = "赠送";
        } else {
            switch (orderBean.getStatus()) {
                case 0:
                    status = "未支付";
                    break;
                case 1:
                    status = "已激活";
                    break;
                case 2:
                    status = "已退款";
                    break;
                case 3:
                    status = "订单超期";
                    break;
                default:
                    status = "未知";
                    break;
            }
        }
        return status;
    }

    /**
     * Adds the parent's productNum to each child's; e.g. a parent of 1 with children of 2 and 3
     * gives 6. A null child list counts only the parent.
     */
    private int countNum(MyOrderBean orderBean) {
        int num = orderBean.getProductNum();
        if (null != orderBean.getChildOrder()) {
            for (MyOrderBean myOrderBean : orderBean.getChildOrder()) {
                num += myOrderBean.getProductNum();
            }
        }
        return num;
    }

    /**
     * 构建商品信息
     */
    private void buildShopInfo(BaseFragment fragment, MyOrderBean orderBean, LinearLayout layoutShop) {
        // Holders are recycled, so rows from a previous order must be cleared before adding new
        // ones.
        layoutShop.removeAllViews();

        boolean hasChild = orderBean.getChildOrder() != null && !orderBean.getChildOrder().isEmpty();
        // shopNum is one more than the number of product rows: with two children it is 3, and with
        // no children it is 2, so the parent row's split flag is always true. The flag only
        // matters when hasChild is set, because rows of childless orders hide the split anyway.
        int shopNum = (hasChild ? orderBean.getChildOrder().size() : 1) + 1;
        layoutShop.addView(buildShopInfo(fragment, orderBean, shopNum > 1, hasChild));
        if (null != orderBean.getChildOrder()) {
            int i = 0;
            // i counts children from 1, so with shopNum 3 the first child gets a split (1 < 2) and
            // the last does not (2 < 2 is false), leaving no divider under the final row.
            for (MyOrderBean bean : orderBean.getChildOrder()) {
                i++;
                layoutShop.addView(buildShopInfo(fragment, bean, i < shopNum - 1, hasChild));
            }
        }
    }

    private View buildShopInfo(BaseFragment fragment, MyOrderBean bean, boolean isShowSplit, boolean hasChild) {
        Context context = fragment.getContext();
        // Inflated without a parent; the caller adds it to layoutShop.
        View shopView = LayoutInflater.from(context).inflate(R.layout.item_my_order_shop, null, false);

        TextView textName = shopView.findViewById(R.id.text_name);
        textName.setText(bean.getBody());

        ImageView imgCover = shopView.findViewById(R.id.img_cover);
        TextView textPrice = shopView.findViewById(R.id.text_price);
        TextView textNum = shopView.findViewById(R.id.text_num);
        //加载商品图片
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(bean.getCoverUrl()))
                .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner5dp()))
                .error(R.drawable.pic_error_default)
                .into(imgCover);

        // Row price is unit price times quantity, e.g. price 50 and quantity 2 gives
        // getPriceText(100).
        textPrice.setText(String.format("￥%s", CommonUtils.getPriceText(bean.getProductPrice() * bean.getProductNum())));

        textNum.setText(getProductType(bean.getProductType()));

        //构建商品对应的按钮
        LinearLayout layoutOperate = shopView.findViewById(R.id.layout_operate);
        // Per-row buttons only appear on orders with children; for a single order buildBottomBtn
        // puts the same buttons in the bottom bar instead.
        if (hasChild) {
            buildShopBtn(bean, layoutOperate);
            layoutOperate.setVisibility(layoutOperate.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            // The divider needs both buttons in this row and a true isShowSplit.
            shopView.findViewById(R.id.view_split).setVisibility(layoutOperate.getChildCount() > 0 && isShowSplit ? View.VISIBLE : View.GONE);
        } else {
            layoutOperate.setVisibility(View.GONE);
            shopView.findViewById(R.id.view_split).setVisibility(View.GONE);
        }

        return shopView;
    }

    /**
     * 构建商品按钮
     */
    private void buildShopBtn(MyOrderBean bean, LinearLayout layoutOperate) {
        // A gift counts as active whatever its numeric status.
        boolean isActive = bean.getStatus() == 1 || "code".equals(bean.getChannel());

        //创建按钮
        int btn = R.layout.item_my_order_button;
        //课程的话-类型：（1：课程，2：题库，3：书籍）
        if (isActive && bean.getProductType() == 1) {
            // When productTypes contains "4" the method returns at once, so neither the listen
            // button nor the comment button further down is added for this item.
            if (bean.getProductTypes() != null && bean.getProductTypes().contains("4")) {
                return;
            }
            else {
                View viewListen = createBtn(fragment, "进入听课", btn);
                viewListen.findViewById(R.id.button).setOnClickListener(v -> {
                    //开启课程详情页面
                    Router.withApi(RouterApi.class)
                            .skipCourseDetailActivity(fragment.getContext(), bean.getResourceId(), bean.getProductType(), null);
                });
                layoutOperate.addView(viewListen);
            }
        }

        //题库激活成功后才显示
        if (isActive && bean.getProductType() == 2) {
            View viewListen = createBtn(fragment, "进入做题", btn);
            viewListen.findViewById(R.id.button).setOnClickListener(v -> {
                Router.with(fragment)
                        .hostAndPath("home/single/home/word/activity")
                        .putInt("subjectId", bean.getSubjectId())
                        .putString("subjectName", bean.getSubjectName())
                        .forward();
            });
            layoutOperate.addView(viewListen);
        }

        //当商品激活后并且没有评价，才显示评价按钮
        if (isActive && bean.getIsComment() == 0) {
            View view = createBtn(fragment, "评价", btn);
            view.findViewById(R.id.button).setOnClickListener(v -> {
                // The comment screen gets the unit price, not price times quantity.
                Router.withApi(RouterApi.class).skipCourseCommentActivity(
                        fragment.getContext(),
                        bean.getBody(),
                        CommonUtils.getPriceText(bean.getProductPrice()),
                        bean.getTradeNo(),
                        bean.getResourceId());
            });

            layoutOperate.addView(view);
        }
    }

    //构建底部按钮
    private void buildBottomBtn(BaseFragment fragment, MyOrderBean bean, ViewHolder gViewHolder) {
        gViewHolder.layoutBottomBtn.removeAllViews();

        // Childless orders, with a null or empty list, show their product buttons here, ahead of
        // the order-level buttons, since their single row hides its own button area.
        if (bean.getChildOrder() == null || bean.getChildOrder().isEmpty()) {
            buildShopBtn(bean, gViewHolder.layoutBottomBtn);
        }

        //如果订单状态不是激活的话，就开启订单删除按钮
        if ((bean.getStatus() != 1)) {
            View delBtn = createBtnHint(fragment, "删除订单");
            delBtn.findViewById(R.id.button).setOnClickListener(v -> {
                delOrder(bean.getTradePno());
            });
            gViewHolder.layoutBottomBtn.addView(delBtn);
        }

        // The consult button routes with resourceId as courseId; gifts and activated orders never
        // show it.
        if (bean.getStatus() != 1 && !"code".equals(bean.getChannel())) {
            //客服
            View serviceButton = createBtn(fragment, "咨询客服");
            serviceButton.findViewById(R.id.button).setOnClickListener(v -> {
                Router.with(fragment)
                        .hostAndPath("course/kefu/activity")
                        .putInt("courseId", bean.getResourceId())
                        .forward();
            });

            gViewHolder.layoutBottomBtn.addView(serviceButton);
        }

        if (isShowMail(bean)) {
            View mailBtn = createBtnRed(fragment, "查看物流");
            mailBtn.findViewById(R.id.button).setOnClickListener(v -> {
                // The request result decides the message: a null bean and any API error both show
                // the same no-logistics toast, and only a non-null bean opens LogisticsDialog.
                MineRepo.instance().fetchLogisticsInfo(bean.getTradeNo())
                        .subscribe(new CommonObserver<LogisticsBean>() {
                            @Override
                            public void onNext(LogisticsBean logisticsBean) {
                                if (null != logisticsBean) {
                                    new XPopup.Builder(fragment.getContext())
                                            .asCustom(new LogisticsDialog(fragment.getContext(), logisticsBean))
                                            .show();
                                } else {
                                    T.show("暂无物流信息哦~");
                                }
                            }

                            @Override
                            protected void onError(ApiException e) {
                                T.show("暂无物流信息哦~");
                            }
                        });
            });

            gViewHolder.layoutBottomBtn.addView(mailBtn);
        }

        // Payment is offered only for unpaid, non-gift orders.
        if (!"code".equals(bean.getChannel()) && bean.getStatus() == 0) {
            View pay = createBtnRed(fragment, "去支付");
            pay.findViewById(R.id.button).setOnClickListener(v -> {
                //订单有效期1天，超期后不能再支付
                int etime = TimeUtils.getTimestamp(bean.getCreateTime());
                int delTime = etime + TimeUtils.dayToSecond(1);
                if (TimeUtils.getTimestamp() > delTime) {
                    T.show("亲，订单已超期，请重新下单购买");
                } else {
                    // Rebuilds the purchase from the order's own fields, with productPrice passed
                    // in both price positions, and opens the confirm screen against the existing
                    // tradeNo.
                    CourseInfoBean infoBean = new CourseInfoBean(bean.getSubjectName(), bean.getProductId(), bean.getCoverUrl(), bean.getResourceId(), bean.getBody(), bean.getProductPrice(), bean.getProductPrice(), bean.getProductNum());
                    Router.withApi(RouterApi.class)
                            .skipOrderConfirmActivity(fragment.getContext(), bean.getTradeNo(), infoBean, null, true, null);
                }
            });

            gViewHolder.layoutBottomBtn.addView(pay);

        }

        // The whole bottom area collapses when no button was added.
        gViewHolder.layoutBottom.setVisibility(gViewHolder.layoutBottomBtn.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 商品是否显示查看物流按钮
     * 父订单或任一子订单为邮寄商品且已激活时显示
     */
    private boolean isShowMail(MyOrderBean bean) {
        // Only the parent and its direct children are checked; an order whose child list is null
        // is judged by the parent alone.
        boolean isMail = bean.getIsMail() == 1 && bean.getStatus() == 1;
        if (isMail) {
            return true;
        }
        if (bean.getChildOrder() != null) {
            for (MyOrderBean child : bean.getChildOrder()) {
                if (child.getIsMail() == 1 && child.getStatus() == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    //删除订单
    private void delOrder(String id) {
        // The request is built before the dialog shows and captured by the confirm listener.
        ShopOrderTradePnoReq req = new ShopOrderTradePnoReq();
        req.setTradePno(id);
        ((TwoButtonDialog) new XPopup.Builder(fragment.getContext())
                .asCustom(new TwoButtonDialog(fragment.getContext())))
                .setTitle("温馨提示")
                .setBody("确定删除该订单吗？")
                .setConfirmText("删除")
                .setConfirmListener((popup, v) -> {
                    // The popup closes before the request completes; on success refreshOrderList
                    // is posted true, which MyOrderActivity observes to refetch the list.
                    popup.dismiss();
                    MineRepo.instance().deleteOrder(req).subscribe(new CommonObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            App.getAppVM().refreshOrderList.postValue(true);
                        }
                    });
                })
                .show();
    }

    private View createBtnHint(BaseFragment fragment, String title) {
        // Delete uses the muted background and primary-text colour to set it apart from the action
        // buttons.
        return createBtn(fragment.getContext(), title, R.drawable.shape_btn_order_del, App.getSafeColor(R.color.textColorPrimary2));
    }

    private View createBtnRed(BaseFragment fragment, String title) {
        return createBtn(fragment.getContext(), title, R.drawable.shape_btn_order_normal, App.getSafeColor(R.color.textColorTheme));
    }

    private View createBtn(BaseFragment fragment, String title) {
        return createBtn(fragment.getContext(), title, R.drawable.shape_btn_order_normal, App.getSafeColor(R.color.textColorTheme));
    }

    private View createBtn(BaseFragment fragment, String title, int layoutId) {
        // layoutId here is the layout to inflate; the background and colour match the normal
        // button.
        return createBtn(fragment.getContext(), title, layoutId, R.drawable.shape_btn_order_normal, App.getSafeColor(R.color.textColorTheme));
    }

    /**
     * All short overloads end in the five-argument version below, which inflates the layout and
     * styles the view with id button; the returned view is the inflated root, so click listeners
     * must be set on R.id.button.
     */
    private View createBtn(Context context, String title, int backgroundId, int textColor) {
        return createBtn(context, title, R.layout.item_my_order_button, backgroundId, textColor);
    }

    private View createBtn(Context context, String title, int layoutId, int backgroundId, int textColor) {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        TextView textView = view.findViewById(R.id.button);
        textView.setText(title);
        textView.setBackgroundResource(backgroundId);
        textView.setTextColor(textColor);
        return view;
    }


    /**
     * 获取商品类型
     */
    private String getProductType(int productType) {
        // Unrecognised types yield an empty label, leaving the row's type text blank.
        String type = "";
        switch (productType) {
            case 1:
                type = "课程";
                break;
            case 2:
                type = "题库";
                break;
            case 3:
                type = "书籍";
                break;
            case 4:
                type = "普通话";
                break;
        }
        return type;
    }

    /**
     * Caches the header views and the two containers that each bind refills, so binding skips
     * repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textTrade;
        TextView textNum;
        TextView textPrice;
        TextView textStatus;
        RelativeLayout layoutBottom;
        LinearLayout layoutBottomBtn;
        LinearLayout layoutContent;

        ViewHolder(View itemView) {
            super(itemView);
            textTrade = itemView.findViewById(R.id.text_trade);
            textNum = itemView.findViewById(R.id.text_num);
            textPrice = itemView.findViewById(R.id.text_price);
            textStatus = itemView.findViewById(R.id.text_status);
            layoutBottom = itemView.findViewById(R.id.layout_bottom);
            layoutBottomBtn = itemView.findViewById(R.id.layout_bottom_btn);
            layoutContent = itemView.findViewById(R.id.layout_content);
        }
    }
}
