/*
 * Adapter for the settings rows. Item type 1 binds a text row with optional arrow, content color
 * and new-version badge. Item type 2 binds a titled switch that turns night mode on or off and
 * broadcasts the choice through App.getAppVM().darkModeSwitch. It also serves as the divider
 * decoration's size, margin and color provider. The divider values are keyed on fixed positions,
 * so they assume the row order built by SetupActivity.
 */
package com.obtador.module_mine.ui.setup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.MenuItemModel;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.switchbutton.SwitchButton;
import com.obtador.module_mine.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import skin.support.SkinCompatManager;

public class SetupAdapter extends BaseMultiItemQuickAdapter<MenuItemModel, BaseViewHolder> implements FlexibleDividerDecoration.SizeProvider, HorizontalDividerItemDecoration.MarginProvider, FlexibleDividerDecoration.ColorProvider {
    public SetupAdapter(List<MenuItemModel> items) {
        super(items);
        // Item type 1 maps to the plain menu layout and type 2 to the layout holding the switch.
        addItemType(1, R.layout.item_menu_default_no_icon);
        addItemType(2, R.layout.item_address_switch);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItemModel item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setGone(R.id.iv_arrow, item.isArrow());
                // A content color of 0 means the layout's color is kept.
                if (item.getContentColor() != 0)
                    helper.setTextColor(R.id.tv_content, App.getSafeColor(item.getContentColor()));
                // 设置版本信息可升级
                helper.setVisible(R.id.tv_new_version, item.isShowNewVersion());
                break;
            case 2:
                helper.setText(R.id.tv_title, item.getTitle());
                SwitchButton sbDefaultAddress = helper.getView(R.id.sb_default_address);
                sbDefaultAddress.setOnCheckedChangeListener(null);
                sbDefaultAddress.setChecked(item.isNightModel());
                // The previous listener is cleared before setChecked and the new one is set after
                // it, so restoring the checked state during binding does not fire either.
                sbDefaultAddress.setOnCheckedChangeListener((view, isChecked) -> {
                    // Turning the switch on also turns off follow-system, and turning it off turns
                    // follow-system back on.
                    SettingUtils.darkModeSwitch(isChecked);
                    SettingUtils.darkFollowSystem(!isChecked);
                    // SetupActivity observes this value to recolor its status bar.
                    App.getAppVM().darkModeSwitch.postValue(isChecked);
                    // 夜间模式
                    if (isChecked) {
                        // Loads the night skin from assets. Only a failure is reported, as a toast
                        // with the loader's message.
                        SkinCompatManager.getInstance().loadSkin("night.skin", new SkinCompatManager.SkinLoaderListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                T.show(errMsg);
                            }

                        }, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
                    } else {
                        // Switching off drops the loaded skin and goes back to the default theme.
                        SkinCompatManager.getInstance().restoreDefaultTheme();
                    }

                });
                break;
        }
    }

    @Override
    public int dividerColor(int position, @NonNull RecyclerView recyclerView) {
        // Every divider is transparent, so dividers act only as spacing.
        return App.getSafeColor(android.R.color.transparent);
    }

    @Override
    public int dividerSize(int position, @NonNull RecyclerView recyclerView) {
        // With SetupActivity's row order, 12dp gaps follow rows 0 and 2 and thin 0.5dp lines
        // follow rows 1, 3, 4 and 5. Any later row gets no divider.
        if (position == 0) {
            return ScreenUtils.dip2px(12);
        }
        if (position == 1) {
            return ScreenUtils.dip2px(0.5f);
        }
        if (position == 2) {
            return ScreenUtils.dip2px(12);
        }
        if (position == 3) {
            return ScreenUtils.dip2px(0.5f);
        }
        if (position == 4) {
            return ScreenUtils.dip2px(0.5f);
        }
        if (position == 5) {
            return ScreenUtils.dip2px(0.5f);
        }
        return 0;
    }

    @Override
    public int dividerLeftMargin(int position, @NonNull RecyclerView recyclerView) {
        // Only the thin dividers after rows 1 and 3 are inset by 16dp on each side. The others
        // span the full width.
        if (position == 1) {
            return ScreenUtils.dip2px(16);
        }
        if (position == 3) {
            return ScreenUtils.dip2px(16);
        }
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, @NonNull RecyclerView recyclerView) {
        if (position == 1) {
            return ScreenUtils.dip2px(16);
        }
        if (position == 3) {
            return ScreenUtils.dip2px(16);
        }
        return 0;
    }
}
