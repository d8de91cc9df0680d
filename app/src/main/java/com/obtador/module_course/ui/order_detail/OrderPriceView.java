/*
 * Renders a ShopOrderPrice as a price breakdown: item total, coupon, teacher discount, freight,
 * reduce promotion and the amount to pay. Each discount or freight row is shown only when its
 * amount is positive. The final amount is the given pay price when set; otherwise countTotalPrice
 * works it out from the same fields. Hosts can also handle coupon taps, read or hint the remark,
 * hide it and relabel the total.
 */
package com.obtador.module_course.ui.order_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.module_course.R;
import com.obtador.module_course.data.request.ShopOrderPrice;

public class OrderPriceView extends LinearLayout {

    private Context context;
    private ShopOrderPrice orderPrice;
    /**
     * Looked up once in initView because both setData and setCouponClickListener use it.
     */
    private View layoutCoupon;

    public OrderPriceView(Context context) {
        super(context);
        initView(context);
    }

    public OrderPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here. The layout is inflated into this view with attach set to true,
     * so its children can be found with this view's findViewById.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_shop_order_price, this, true);

        layoutCoupon = findViewById(R.id.layout_coupon);
    }

    /**
     * 设置数据
     */
    public void setData(ShopOrderPrice orderPrice) {
        this.orderPrice = orderPrice;
        EditText editText = findViewById(R.id.editText_remark);
        editText.setText(orderPrice.getRemark());
        editText.setEnabled(!orderPrice.isShowRemark());
        if (CommonUtils.isNotEmptyStr(orderPrice.getTradeNo())) {
            findViewById(R.id.layout_tradeNo).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.text_tradeNo)).setText(orderPrice.getTradeNo());
        } else {
            findViewById(R.id.layout_tradeNo).setVisibility(GONE);
        }
        ((TextView) findViewById(R.id.text_price_total)).setText(String.format("￥%s", CommonUtils.getPriceText(orderPrice.getPrice())));

        // With priceCoupon 500 and usableCount 2, the text is "-￥" plus getPriceText(500) plus " ×
        // 2". A count of 1 or less adds no suffix.
        layoutCoupon.setVisibility(orderPrice.getPriceCoupon() > 0 ? VISIBLE : GONE);
        ((TextView) layoutCoupon.findViewById(R.id.text_price_coupon)).setText(String.format("-￥%s%s", CommonUtils.getPriceText(orderPrice.getPriceCoupon()), orderPrice.getUsableCount() <= 1 ? "" : " × " + orderPrice.getUsableCount()));

        View teacherLayout = findViewById(R.id.layout_teacher);
        teacherLayout.setVisibility(orderPrice.getPriceTeacher() > 0 ? VISIBLE : GONE);
        ((TextView) teacherLayout.findViewById(R.id.text_price_teacher)).setText(String.format("-￥%s", CommonUtils.getPriceText(orderPrice.getPriceTeacher())));

        View mailLayout = findViewById(R.id.layout_mail);
        mailLayout.setVisibility(orderPrice.getPriceMail() > 0 ? VISIBLE : GONE);
        ((TextView) mailLayout.findViewById(R.id.text_price_mail)).setText(String.format("￥%s", CommonUtils.getPriceText(orderPrice.getPriceMail())));

        // With no reduce object, layout_reduce is hidden.
        if (orderPrice.getReduce() != null) {
            View layoutReduce = findViewById(R.id.layout_reduce);
            // reduceMoney goes through DataUtil.castInt before use, and the row stays hidden
            // unless the result is above 0.
            int reduce = DataUtil.castInt(orderPrice.getReduce().getReduceMoney());
            layoutReduce.setVisibility(reduce > 0 ? VISIBLE : GONE);
            ((TextView) layoutReduce.findViewById(R.id.text_reduce_tip)).setText(orderPrice.getReduce().getName());
            ((TextView) layoutReduce.findViewById(R.id.text_price_reduce)).setText(String.format("-￥%s", CommonUtils.getPriceText(reduce)));
        } else {
            findViewById(R.id.layout_reduce).setVisibility(GONE);
        }

        TextView priceTotal = findViewById(R.id.text_price_total1);
        // A null pay price falls back to countTotalPrice on the same object.
        priceTotal.setText(String.format("￥%s", CommonUtils.getPriceText(this.orderPrice.getPayPrice() == null ? countTotalPrice(orderPrice) : this.orderPrice.getPayPrice())));
    }

    /**
     * 计算总价
     */
    public int countTotalPrice(ShopOrderPrice orderPrice) {
        // Computes price − coupon × usableCount − teacher + mail. Example: 10000 − 1000 × 2 − 500
        // + 800 = 8300.
        int total = orderPrice.getPrice() - orderPrice.getPriceCoupon() * orderPrice.getUsableCount() - orderPrice.getPriceTeacher() + orderPrice.getPriceMail();
        if (orderPrice.getReduce() != null) {
            int reduce = DataUtil.castInt(orderPrice.getReduce().getReduceMoney());
            // Only a positive reduce amount is subtracted, so in the example a reduce of 300
            // brings 8300 down to 8000.
            if (reduce > 0) {
                total -= reduce;
            }
        }
        // Discounts larger than the price would make the total negative, so it is floored at 0.
        if (total < 0) {
            total = 0;
        }
        return total;
    }

    public void setCouponClickListener(View.OnClickListener listener) {
        layoutCoupon.setOnClickListener(listener);
    }

    /**
     * Reads the current text of the remark field, including anything the user has typed, not the
     * value given to setData.
     */
    public String getRemark() {
        return ((EditText) findViewById(R.id.editText_remark)).getText().toString();
    }

    public ShopOrderPrice getOrderPrice() {
        return orderPrice;
    }

    public void hideRemark() {
        findViewById(R.id.layout_remark).setVisibility(GONE);
    }

    public void setPriceTipText(String text) {
        ((TextView) findViewById(R.id.text_price_tip)).setText(text);
    }

    public void setRemarkHint(String hint) {
        ((EditText) findViewById(R.id.editText_remark)).setHint(hint);
    }
}
