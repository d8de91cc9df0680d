/*
 * Sends Timber log calls of any priority except verbose and debug to a crash-reporting path. Every
 * remaining message reaches FakeCrashLibrary.log, and errors are also posted to Bugly's
 * CrashReport as a caught exception built from the message and throwable.
 */
package com.obtador.lib_common.log;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import timber.log.Timber;

/**
 * A tree which logs important information for crash reporting.
 */
public class CrashReportingTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Verbose and debug calls are dropped before any reporting happens.
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }

        FakeCrashLibrary.log(priority, tag, message);

        // ASSERT priority (7) matches neither branch, so it reaches only the log call above.
        if (priority == Log.ERROR) {
            FakeCrashLibrary.logError(message, t);
        } else if (priority == Log.WARN) {
            FakeCrashLibrary.logWarning(t);
        }
    }

    /**
     * Fake crash reporting library.
     */
    public final static class FakeCrashLibrary {
        public static void log(int priority, String tag, String message) {
        }

        public static void logWarning(Throwable t) {
        }

        public static void logError(String message, Throwable t) {
            // The new Exception keeps t as its cause; when t is null it carries only the message.
            CrashReport.postCatchedException(new Exception(message, t));
        }

        /**
         * The throwing private constructor means the class is used only through its static
         * methods.
         */
        private FakeCrashLibrary() {
            throw new AssertionError("No instances.");
        }
    }
}
