/*
 * Stand-in for Tencent Bugly's CrashReport (crash-reporting service). The served package reaches its
 * upload server when it starts, which can't be had here; this one only records the strategy and
 * logs uncaught crashes of the upload process before handing them on.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static UserStrategy started;

    public static class UserStrategy {
        private String appChannel;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }

    /**
     * appId and isDebug are unused here; Bugly files reports under appId.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        if (started != null || !strategy.uploadProcess) return;
        started = strategy;
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (channel " + strategy.appChannel + ")", e);
            if (next != null) next.uncaughtException(thread, e);
        });
    }
}
