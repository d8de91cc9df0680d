/* Stand-in for AliyunScreenMode of the Aliyun player-view module (library not served): the two
 * screen modes the player view can be in. */
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small,
    Full
}
