/* Stand-in for XPopup's PopupInfo (library not served): the options XPopup.Builder collects and
 * hands to the popup view in asCustom. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    /** Kept for the caller's choice only: the stand-in does not animate. */
    public PopupAnimation popupAnimation;
    /** Used by PositionPopupView: distance in px from the top of the content area. */
    public int offsetY;
    /** Used by PositionPopupView: centre the content horizontally. */
    public boolean isCenterHorizontal;
}
