/*
 * Lists an order's products inside a container whose first child stays in place as a fixed header.
 * setData removes every row below that header, then inflates one row per ShopInfoBean with its
 * name, price, quantity and optional specification tag.
 */
package com.obtador.module_course.ui.order_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obtador.lib_common.data.response.ShopInfoBean;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_course.R;

import java.util.List;

public class OrderShopView extends LinearLayout {

    private Context context;
    /**
     * Container that holds the header followed by the product rows.
     */
    private LinearLayout layoutMain;

    public OrderShopView(Context context) {
        super(context);
        initView(context);
    }

    public OrderShopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderShopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_shop_order_shops, this, true);

        layoutMain = findViewById(R.id.layout_main);
    }

    /**
     * 设置数据
     */
    public void setData(List<ShopInfoBean> shopInfoList) {
        //keep the first child, remove the previously added shops
        layoutMain.removeViews(1, layoutMain.getChildCount() - 1);
        // An empty list leaves only the first child. A null list fails in the for-each loop.
        for (ShopInfoBean bean : shopInfoList) {
            addShopLayout(bean);
        }
    }

    private void addShopLayout(ShopInfoBean shopInfo) {
        // Inflated with attachToRoot set to false, so the row gets layoutMain's layout params and
        // is added to the container at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_order_shops_item, layoutMain, false);
        ((TextView) view.findViewById(R.id.text_title)).setText(shopInfo.getName());
        ((TextView) view.findViewById(R.id.text_price)).setText(String.format("￥%s", CommonUtils.getPriceText(shopInfo.getPrice())));
        ((TextView) view.findViewById(R.id.text_num)).setText(String.format("x %s", shopInfo.getProductNum()));
        TextView t = view.findViewById(R.id.text_tag);
        // The specification tag is shown only for a non-empty specification and is hidden
        // otherwise.
        if (CommonUtils.isNotEmptyStr(shopInfo.getSpecification())) {
            t.setVisibility(VISIBLE);
            t.setText(shopInfo.getSpecification());
        } else {
            t.setVisibility(GONE);
        }
        layoutMain.addView(view);
    }

}
