/* Stand-in for Umeng Share's SHARE_MEDIA (Umeng Share is not served): the share platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ
}
