/* Stand-in for XPopup's PopupAnimation (library not served): the animation names the callers pass
 * to XPopup.Builder.popupAnimation. The stand-in shows and hides popups without animating. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
