/* Stand-in for Umeng Push's UTrack (com.umeng.umsdk:push ships native libraries that don't load on this JVM): only its ICallBack, the answer to PushAgent.addAlias. */
package com.umeng.message;

public final class UTrack {

    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
