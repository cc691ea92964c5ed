/*
 * Gates logcat output behind a shared on/off switch and forwards send and receive messages to one
 * registered listener through a Handler. Logging stays off until setOpenLog(true) is called on the
 * instance returned by init().
 */
package com.bellatix.iaudio.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

@SuppressLint("StaticFieldLeak")
public class LogUtil {

    private static boolean isOpenLog;
    public static final String APP_NAME = "SLA_";
    /**
     * Handler(Callback) binds to the Looper of the thread that loads this class, so that thread
     * needs a Looper. The weak reference is dereferenced at once, so the handler holds the
     * callback strongly.
     */
    private static final Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                String s = (String) msg.obj;
                if (onLogChangeListener != null) {
                    onLogChangeListener.logChange(s);
                }
            }
            return false;
        }
    }).get());

    public static LogUtil logUtil;

    public static LogUtil init() {
        if (logUtil == null) {
            logUtil = new LogUtil();
        }
        return logUtil;
    }

    public void setOpenLog(boolean isOpenLog) {
        LogUtil.isOpenLog = isOpenLog;
    }

    public static void d(String tag, String message) {
        if (isOpenLog) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (isOpenLog) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (isOpenLog) {
            Log.e(tag, message);
        }
    }

    /**
     * 0 发送  1 接收
     */
    public static void e(int i, String msg) {
        if (i == 0) {
            msg = "send: " + msg;
        } else if (i == 1) {
            msg = "receive: " + msg;
        }
        e("LogUtil", msg);
        Message message = Message.obtain(handler);
        message.what = 1;
        message.obj = msg;
        handler.sendMessage(message);
    }


    /**
     * 检查悬浮窗权限，没有则打开设置页面
     *
     * @param context 上下文
     * @return true 有悬浮窗权限，false 没有
     */
    public static boolean isCanDrawOverlays(Context context) {
        // When the permission is missing, it opens the overlay settings screen and returns false
        // at once; the result does not reflect a grant made on that screen.
        if (!Settings.canDrawOverlays(context)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            context.startActivity(intent);
            return false; //没有悬浮窗权限
        }
        return true; //有悬浮窗权限
    }

    public interface OnLogChangeListener {
        void logChange(String s);
    }

    /**
     * One listener serves the whole process; setting a new one replaces the old, and setting null
     * stops delivery.
     */
    public static OnLogChangeListener onLogChangeListener;

    public void setOnLogChangeListener(OnLogChangeListener onLogChangeListener) {
        LogUtil.onLogChangeListener = onLogChangeListener;
    }
}
