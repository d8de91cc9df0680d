/*
 * Closes the go-to-market rating dialog when its cancel button is pressed and does nothing else.
 */
package com.obtador.bxmm

import android.view.View
import com.obtador.lib_common.widget.dialog.DialogClickListener
import com.lxj.xpopup.core.BasePopupView

internal object GoMarketCancelListener : DialogClickListener {
    override fun btnClick(view: BasePopupView, view1: View?) {
        view.dismiss()
    }
}
