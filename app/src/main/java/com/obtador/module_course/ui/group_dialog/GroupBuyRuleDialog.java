/*
 * Centered popup that only shows the group-buy rules layout and closes itself when its close
 * button is tapped; it takes no data and keeps no state.
 */
package com.obtador.module_course.ui.group_dialog;

import android.content.Context;

import com.obtador.module_course.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GroupBuyRuleDialog extends CenterPopupView {


    public GroupBuyRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_buy_rule;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

}
