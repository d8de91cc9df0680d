/*
 * A bottom popup lists the given level strings and marks the one equal to selectedValue with the
 * theme colour and a check icon. Tapping a row passes that row's string to the SelectListener and
 * closes the popup, and the close button only dismisses it. The listener is read at tap time, so
 * it can be set any time before the user taps, as the adapter does by chaining setSelectListener
 * before show.
 */
package com.obtador.module_home.ui.putonghua;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.module_home.R;
import com.obtador.module_home.data.model.PutonghuaLevelSelectModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class PutonghuaLevelSelectPopup extends BottomPopupView {

    private final List<String> values;
    private final String selectedValue;
    private SelectListener selectListener;

    public PutonghuaLevelSelectPopup(Context context, List<String> values, String selectedValue) {
        super(context);
        this.values = values;
        this.selectedValue = selectedValue;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null selectedValue marks no row, since the
     * values are non-null strings; a repeated value marks every matching row. Rows keep the order
     * of values.
     */
    private List<PutonghuaLevelSelectModel> buildDatas(List<String> values, String selectedValue) {
        List<PutonghuaLevelSelectModel> results = new ArrayList<>();
        for (String val : values) {
            PutonghuaLevelSelectModel model = new PutonghuaLevelSelectModel();
            model.setSelected(TextUtils.equals(val, selectedValue));
            model.setTitle(val);
            results.add(model);
        }
        return results;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_putonghua_level_select;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView btnClose = findViewById(R.id.btn_close);
        RecyclerView recyclerView = findViewById(R.id.menu_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseQuickAdapter<PutonghuaLevelSelectModel, BaseViewHolder>(R.layout.item_putonghua_level_select, buildDatas(values, selectedValue)) {
            @Override
            protected void convert(BaseViewHolder helper, PutonghuaLevelSelectModel item) {
                helper.setText(R.id.tv_content, item.getTitle());
                helper.setTextColor(R.id.tv_content, App.getSafeColor(item.isSelected() ? R.color.textColorTheme : R.color.textColorPrimary2));
                helper.getView(R.id.iv_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
        btnClose.setOnClickListener(v -> dismiss());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap does nothing and the popup stays open.
                if (selectListener != null) {
                    // The position indexes values directly, which works because buildDatas makes
                    // one row per value in the same order.
                    selectListener.selected(values.get(position));
                    dismiss();
                }
            }
        });
    }

    public PutonghuaLevelSelectPopup setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Callback that gets the tapped level string, such as the adapter's upload of the new target
     * level.
     */
    public interface SelectListener {
        void selected(String value);
    }
}
