/* Stand-in for Umeng Push's IUmengCallback (com.umeng.umsdk:push ships native libraries that don't load on this JVM): the answer to PushAgent.enable/disable. */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
