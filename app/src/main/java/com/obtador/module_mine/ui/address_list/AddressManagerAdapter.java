/*
 * Binds each address to a list row. The default flag is shown only for type 0, and the address
 * line is the area and the address joined by a space.
 */
package com.obtador.module_mine.ui.address_list;

import android.view.View;

import com.obtador.lib_common.data.response.AddressBean;
import com.obtador.module_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressBean.DataBean, BaseViewHolder> {

    public AddressManagerAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean s) {
        // Registering the edit icon sends its taps to the activity's child-click listener, which
        // checks for this id.
        helper.addOnClickListener(R.id.iv_address_edit);
        if (s.getType() == 0) {
            //默认地址
            ((View) helper.getView(R.id.tv_default_flag)).setVisibility(View.VISIBLE);
        } else {
            ((View) helper.getView(R.id.tv_default_flag)).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, s.getName());
        helper.setText(R.id.tv_phone, s.getTel());
        helper.setText(R.id.tv_address, s.getArea() + " " + s.getAddress());
    }
}
