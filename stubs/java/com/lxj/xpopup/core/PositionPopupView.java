/* Stand-in for XPopup's PositionPopupView (library not served): a popup whose content sits
 * offsetY px below the top of the overlay, centred horizontally when isCenterHorizontal(true). */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContainerLayoutParams() {
        int horizontal = popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | horizontal);
        params.topMargin = popupInfo.offsetY;
        return params;
    }
}
