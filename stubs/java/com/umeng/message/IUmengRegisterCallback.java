/* Stand-in for Umeng Push's IUmengRegisterCallback (com.umeng.umsdk:push ships native libraries that don't load on this JVM): the answer to PushAgent.register. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
