/* Stand-in for XPopup's CenterPopupView (library not served): a popup whose content sits in the
 * centre of the overlay (the BasePopupView default). */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
