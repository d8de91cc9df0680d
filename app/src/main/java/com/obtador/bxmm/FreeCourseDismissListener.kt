/*
 * Closes the dialog it is attached to when the button fires and does nothing else.
 */
package com.obtador.bxmm

import android.view.View
import com.obtador.lib_common.widget.dialog.DialogClickListener
import com.lxj.xpopup.core.BasePopupView

internal object FreeCourseDismissListener : DialogClickListener {
    override fun btnClick(dialog: BasePopupView, view: View?) {
        dialog.dismiss()
    }
}
