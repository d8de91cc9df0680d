/*
 * Checks connectivity either by running a one-shot ping through a shell command or by resolving a
 * host name. Each check runs on the caller's thread, or as a Task on the cached pool from
 * ThreadUtils with its Boolean result delivered on the main thread. Both checks take their target
 * from checkHost. Task tracks one run through a volatile state, so a cancel made before the
 * background work finishes suppresses the callback.
 */
package com.obtador.lib_common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;

public final class NetworkHelper {

    private static final ExecutorService UTIL_POOL = ThreadUtils.getCachedPool();
    /**
     * Bound to the main looper, so every Task callback runs on the main thread.
     */
    private static final Handler UTIL_HANDLER = new Handler(Looper.getMainLooper());

    public static void isAvailableByPingAsync(Callback<Boolean> callback) {
        isAvailableByPingAsync("", callback);
    }

    public static Task<Boolean> isAvailableByPingAsync(final String ip, final Callback<Boolean> callback) {
        return doAsync(new Task<Boolean>(callback) {
            @Override
            public Boolean doInBackground() {
                return isAvailableByPing(ip);
            }
        });
    }

    public static boolean isAvailableByPing() {
        return isAvailableByPing("");
    }

    public static boolean isAvailableByPing(String ip) {
        ip = checkHost();
        // only plain host names and addresses may reach the shell command
        if (!TextUtils.isEmpty(ip) && !ip.matches("[0-9A-Za-z.:\\-]+")) {
            return false;
        }
        // -c 1 sends a single echo request, and a ShellUtils result of 0 is read as success, which
        // is the exit status ping gives when a reply arrived.
        String pingCmd = "ping -c 1 " + (TextUtils.isEmpty(ip) ? "223.5.5.5" : ip);
        return ShellUtils.execCmd(pingCmd, false).result == 0;
    }

    public static void isAvailableByDnsAsync(Callback<Boolean> callback) {
        isAvailableByDnsAsync("", callback);
    }

    public static Task isAvailableByDnsAsync(final String domain, final Callback<Boolean> callback) {
        return doAsync(new Task<Boolean>(callback) {
            @Override
            public Boolean doInBackground() {
                return isAvailableByDns(domain);
            }
        });
    }

    public static boolean isAvailableByDns() {
        return isAvailableByDns("");
    }

    public static boolean isAvailableByDns(String domain) {
        domain = checkHost();
        if (TextUtils.isEmpty(domain)) {
            domain = "www.baidu.com";
        }
        try {
            // Success means the name resolved to an address, and a resolution failure is caught
            // and reported as false. The call blocks until resolution ends, which is why the async
            // overload runs it on the pool.
            InetAddress ipAddr = InetAddress.getByName(domain);
            return ipAddr != null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Where every ping and DNS check goes, whatever target the caller names: the system property
     * "bxmm.netcheck.host", loopback when it is unset, so no run reaches a fixed outside address.
     */
    private static String checkHost() {
        String host = System.getProperty("bxmm.netcheck.host");
        return TextUtils.isEmpty(host) ? "127.0.0.1" : host;
    }

    static <T> Task<T> doAsync(Task<T> task) {
        // The task goes to the pool and is returned at once, so the caller can cancel it or poll
        // isDone.
        UTIL_POOL.execute(task);
        return task;
    }

    public interface Callback<T> {
        void onCall(T data);
    }

    public static abstract class Task<Result> implements Runnable {
        /**
         * State starts at NEW; run moves it to COMPLETING or EXCEPTIONAL only while it is still
         * NEW, and cancel sets CANCELLED at any time. volatile makes a cancel from another thread
         * visible to the worker.
         */
        private static final int NEW          = 0;
        private static final int COMPLETING   = 1;
        private static final int CANCELLED    = 2;
        private static final int EXCEPTIONAL  = 3;
        private volatile int state = NEW;
        private Callback<Result> mCallback;

        public Task(Callback<Result> callback) {
            this.mCallback = callback;
        }

        @Override
        public void run() {
            try {
                final Result t = doInBackground();
                // A cancel during doInBackground makes the result be dropped here without a
                // callback; a cancel after the post below does not stop the callback.
                if (state != NEW) return;
                state = COMPLETING;
                UTIL_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onCall(t);
                    }
                });
            } catch (Throwable th) {
                // Failures are swallowed: the state becomes EXCEPTIONAL and the callback never
                // runs, so callers can only see the failure through isDone.
                if (state != NEW) return;
                state = EXCEPTIONAL;
            }
        }

        abstract Result doInBackground();

        public void cancel() {
            state = CANCELLED;
        }

        /**
         * True after completion, failure or cancel alike.
         */
        public boolean isDone() {
            return state != NEW;
        }

        public boolean isCanceled() {
            return state == CANCELLED;
        }
    }

}
