/*
 * Shows one shop order's detail. The order number from the launching intent is passed to the view
 * model, whose two LiveData streams feed this screen. The product stream fills the product list
 * view. The detail stream fills the price breakdown, the order number, the remark and the
 * logistics rows. Both observers are tied to this activity's lifecycle, so they get values only
 * while it is active. Each detail update rebuilds the logistics rows and sets the customer-service
 * click handler again.
 */
package com.obtador.module_course.ui.order_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_course.R;
import com.obtador.module_course.data.request.ShopOrderPrice;
import com.obtador.module_course.data.response.OrderDetailAndLogisticsRep;
import com.obtador.module_course.databinding.ActivityShoppingOrderDetailBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.xiaojinzi.component.impl.Router;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<ActivityShoppingOrderDetailBinding> {

    private ShopOrderDetailVM orderVM;
    private String tradePno;

    @Override
    public int layoutId() {
        return R.layout.activity_shopping_order_detail;
    }

    @Override
    public void bindViewModel() {
        orderVM = new ViewModelProvider(this).get(ShopOrderDetailVM.class);
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        tradePno = getIntent().getStringExtra("tradePno");
        orderVM.getShopInfoList().observe(this, list -> {
            binding.viewShop.setData(list);
        });
        // The query starts before the detail observer is registered; LiveData keeps its latest
        // value and hands it to an observer when it attaches, so an early result is not lost.
        orderVM.queryOrderInfo(tradePno);
        orderVM.getData().observe(this, rep -> {
            binding.viewShop.setVisibility(View.VISIBLE);
            binding.viewPrice.setVisibility(View.VISIBLE);
            ShopOrderPrice price = new ShopOrderPrice();
            // Subtotal adds each product's price once, whatever its quantity: products priced 1000
            // and 500 give 1500. A null product list leaves it at 0.
            int p = 0;
            if (rep.getProducts() != null) {
                for (OrderDetailAndLogisticsRep.productBean bean : rep.getProducts()) {
                    p += bean.getProductPrice();
                }
            }
            price.setPrice(p);
            // Freight is charged only when isMail equals 1. Any other value gives 0, and the price
            // view then hides its mail row because that row needs a positive amount.
            price.setPriceMail(rep.getIsMail() == 1 ? rep.getFreight() : 0);//判断是否包邮
            price.setPriceTeacher(rep.getTeacherPrivilege());
            price.setPriceCoupon(rep.getCouponPrice());
            // A non-null pay price makes the price view show this server total instead of
            // computing one with countTotalPrice.
            price.setPayPrice(rep.getTotalDcount());
            // The remark input is hidden here, and the total's label is replaced with the
            // paid-amount caption.
            binding.viewPrice.hideRemark();
            binding.viewPrice.setPriceTipText("实付款");
            binding.viewPrice.setData(price);

            ((TextView) findViewById(R.id.text_trade)).setText(rep.getTradePno());
            ((TextView) findViewById(R.id.text_remark)).setText(rep.getRemark());

            createLogistics(rep.getExpressInfo());

            // The listener is set again on every update and opens the customer-service route.
            findViewById(R.id.text_kefu).setOnClickListener(v -> Router.with(this).hostAndPath("course/kefu/activity").forward());
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("订单详情");
    }

    /**
     * Empties layoutLogistics and refills it from the express list. A null or empty list gives a
     * single row with the name, number, remark and tracking button hidden and only
     * text_logistics_no visible. Otherwise each entry gets its own row.
     */
    private void createLogistics(List<OrderDetailAndLogisticsRep.ExpressInfoBean> list) {
        binding.layoutLogistics.setVisibility(View.VISIBLE);
        binding.layoutLogistics.removeAllViews();
        if (list == null || list.isEmpty()) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_order_detail_logistics, null, false);
            v.findViewById(R.id.layout_logistics_name).setVisibility(View.GONE);
            v.findViewById(R.id.layout_logistics_trade).setVisibility(View.GONE);
            v.findViewById(R.id.layout_logistics_remark).setVisibility(View.GONE);
            v.findViewById(R.id.button_logistics).setVisibility(View.GONE);

            v.findViewById(R.id.text_logistics_no).setVisibility(View.VISIBLE);
            binding.layoutLogistics.addView(v);
        } else {
            for (int i = 0; i < list.size(); i++) {
                OrderDetailAndLogisticsRep.ExpressInfoBean bean = list.get(i);
                View v = LayoutInflater.from(this).inflate(R.layout.item_order_detail_logistics, null, false);
                ((TextView) v.findViewById(R.id.text_logistics_name)).setText(CommonUtils.logisticDesc(bean.getType()));
                ((TextView) v.findViewById(R.id.text_logistics_trade)).setText(bean.getNo());
                ((TextView) v.findViewById(R.id.text_logistics_remark)).setText(bean.getRemark());
                // The lambda captures this row's bean, so each button opens the web view with its
                // own query: type X and number Y give "...query?com=X&no=Y".
                v.findViewById(R.id.button_logistics).setOnClickListener(v1 -> {
                    Router.with(this)
                            .hostAndPath("course/webview/activity")
                            .putString("url", "https://m.kuaidi100.com/app/query?com=" + bean.getType() + "&no=" + bean.getNo())
                            .forward();
                });
                binding.layoutLogistics.addView(v);
            }
        }
    }

}
