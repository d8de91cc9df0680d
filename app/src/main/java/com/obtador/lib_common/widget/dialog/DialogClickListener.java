/*
 * Callback for dialog button clicks, given the popup and the clicked view.
 */
package com.obtador.lib_common.widget.dialog;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public interface DialogClickListener {
    void btnClick(BasePopupView dialog, View widget);
}
