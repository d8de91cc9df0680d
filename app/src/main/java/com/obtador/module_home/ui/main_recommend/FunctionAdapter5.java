/*
 * Renders a five-entry function list as one card. The single Function5Model row supplies five
 * beans, and convert fills five fixed slots with title, description and cover, then registers this
 * adapter as the click listener of each slot. onClick maps the clicked slot id back to the bean
 * stored for it, navigates through JumpHelper and records a tracking event. The bean fields are
 * state shared between convert and onClick, so a click acts on the row bound most recently.
 */
package com.obtador.module_home.ui.main_recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.MapBuilder;
import com.obtador.lib_common.utils.TimeUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.FunctionBean;
import com.bumptech.glide.Glide;
import com.lorbenor.module_common.JumpHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltaro.lib_sensors.SensorsSdk;

import java.util.List;

public class FunctionAdapter5 extends BaseQuickAdapter<Function5Model, BaseViewHolder>
        implements View.OnClickListener {

    public FunctionAdapter5(@Nullable List<Function5Model> data) {
        super(R.layout.item_function5, data);
    }

    /**
     * Beans of the most recently bound row, one per slot; convert writes them and onClick reads
     * them.
     */
    private FunctionBean bean1;
    private FunctionBean bean2;
    private FunctionBean bean3;
    private FunctionBean bean4;
    private FunctionBean bean5;

    @Override
    protected void convert(BaseViewHolder helper, Function5Model item5) {
        // Needs at least five beans: get(0) through get(4) throw IndexOutOfBoundsException on a
        // shorter list, and entries past the fifth are ignored. The fragment builds this adapter
        // only for exactly five.
        List<FunctionBean> beans = item5.getBeans();
        bean1 = beans.get(0);
        helper.setText(R.id.title1, bean1.getFront_name());
        helper.setText(R.id.desc1, bean1.getFront_dec());
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(bean1.getCover_img()))
                .into((ImageView) helper.getView(R.id.cover1));

        bean2 = beans.get(1);
        helper.setText(R.id.title2, bean2.getFront_name());
        helper.setText(R.id.desc2, bean2.getFront_dec());
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(bean2.getCover_img()))
                .into((ImageView) helper.getView(R.id.cover2));

        bean3 = beans.get(2);
        helper.setText(R.id.title3, bean3.getFront_name());
        helper.setText(R.id.desc3, bean3.getFront_dec());
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(bean3.getCover_img()))
                .into((ImageView) helper.getView(R.id.cover3));

        bean4 = beans.get(3);
        helper.setText(R.id.title4, bean4.getFront_name());
        helper.setText(R.id.desc4, bean4.getFront_dec());
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(bean4.getCover_img()))
                .into((ImageView) helper.getView(R.id.cover4));

        bean5 = beans.get(4);
        helper.setText(R.id.title5, bean5.getFront_name());
        helper.setText(R.id.desc5, bean5.getFront_dec());
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(bean5.getCover_img()))
                .into((ImageView) helper.getView(R.id.cover5));

        // Every slot container uses this adapter as its listener, so one onClick handles all five
        // and tells them apart by view id.
        helper.getView(R.id.cl_1).setOnClickListener(this);
        helper.getView(R.id.cl_2).setOnClickListener(this);
        helper.getView(R.id.cl_3).setOnClickListener(this);
        helper.getView(R.id.cl_4).setOnClickListener(this);
        helper.getView(R.id.cl_5).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id that matches no slot falls through with no action.
        int id = v.getId();
        if (id == R.id.cl_1) {
            new JumpHelper().functionJump(mContext, bean1.getJump_data(), bean1.getLink());
            trackMenuClick(bean1);
        } else if (id == R.id.cl_2) {
            new JumpHelper().functionJump(mContext, bean2.getJump_data(), bean2.getLink());
            trackMenuClick(bean2);
        } else if (id == R.id.cl_3) {
            new JumpHelper().functionJump(mContext, bean3.getJump_data(), bean3.getLink());
            trackMenuClick(bean3);
        } else if (id == R.id.cl_4) {
            new JumpHelper().functionJump(mContext, bean4.getJump_data(), bean4.getLink());
            trackMenuClick(bean4);
        } else if (id == R.id.cl_5) {
            new JumpHelper().functionJump(mContext, bean5.getJump_data(), bean5.getLink());
            trackMenuClick(bean5);
        }
    }

    /**
     * Sends a "banner" event with point_type 3, the same value the fragment's own trackMenuClick
     * sends for function clicks in the grid layouts, so both paths report alike.
     */
    private void trackMenuClick(FunctionBean bean) {
        SensorsSdk.track("banner", new MapBuilder<String, Object>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", bean.getId())
                .put("point_type", 3)
                .get());
    }


}
