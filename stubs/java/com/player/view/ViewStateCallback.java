/* Stand-in for ViewStateCallback of the in-house player view (com.player.view, not served): told
 * when the player enters and leaves full screen. */
package com.player.view;

public interface ViewStateCallback {

    void fullScreen();

    void exitFullScreen();
}
