/*
 * Runs as the notification listener and also drives the BLE link to the box. It reacts to
 * connection status, retries a connection to the saved MAC on a timer, and forwards notifications
 * from recognised apps to the box. onCreate publishes the instance statically and registers it as
 * the BLE status callback. onStartCommand re-toggles the listener component and schedules the
 * first reconnect check. Call, call-end and SMS notifications only update the title and text
 * fields. Other notifications get a type from the MessageType tables and are queued for sending
 * when the link is up, the notify switch is on, both strings are non-empty and the box code is not
 * "4027".
 */
package com.bellatix.iaudio.service;

import android.app.Notification;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.bluetooth.ble.BleStatusCallback;
import com.bellatix.iaudio.bluetooth.ble.type.MessageType;
import com.bellatix.iaudio.bluetooth.util.BluetoothUtil;
import com.bellatix.iaudio.utils.BTPUtil;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotificationService extends NotificationListenerService implements BleStatusCallback {

    private static final String TAG = "SLA_NotificationService";

    /**
     * Set in onCreate so other code can reach the running service instance.
     */
    public static NotificationService notificationService;

    private static final int MSG_RECONNECT = 1;
    /**
     * Shared by every sender thread and guarded by synchronising on the list itself.
     */
    private static final List<Message> MESSAGES = new ArrayList<>();
    /**
     * True only while the last reported status was 1. It stops the reconnect loop from starting a
     * new attempt while one is in progress.
     */
    private boolean isConnecting = false;

    /**
     * Holds the text of the latest call, call-end or SMS notification for the getters.
     * onNotificationPosted uses same-named locals, so other apps' notifications leave these fields
     * untouched.
     */
    private String title = null;
    private String text = null;

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return this.title;
    }

    public void setText(String text) {
        this.text = text;
    }
    public String getText() {
        return this.text;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationService = this;
        SlaApplication.bleBluetoothManager.setBleStatusCallback(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 切换 onNotificationPosted 回调
        toggleNotificationListenerService();
        // 重连
        handler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000);
        // The first reconnect check runs one second after start.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void connectStatus(int i, BluetoothGatt bluetoothGatt) {
        LogUtil.i(TAG, "connectStatus status: " + i);
        isConnecting = false;
        switch (i) {
            case 0: {
                // 未连接
                SlaApplication.slaApplication.setConnectState(false);
                handler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000);
                break;
            }
            case 1: {
                // 连接中
                isConnecting = true;
                break;
            }
            case 2: {
                // 已连接
                SlaApplication.slaApplication.setConnectState(true);
                DSUtil.setManualDisconnect(false);
                DSUtil.setBoxMac(bluetoothGatt.getDevice().getAddress());
                break;
            }
        }
    }

    /**
     * 下面Notification 监听变化部分
     */

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Flow: read the title and text, handle call and SMS apps by storing them, map other
        // packages to a type, then forward the notification if the gating checks pass.
        LogUtil.i(TAG,"onNotificationPosted");
        Notification notification = sbn.getNotification();
        if (null == notification) {
            LogUtil.e(TAG, "Notification is null, return");
            return;
        }
        LogUtil.d(TAG, "notification: " + notification);
        LogUtil.d(TAG, "sbn.getPackageName(): " + sbn.getPackageName());
        LogUtil.d(TAG, "sbn.getTag(): " + sbn.getTag());
        LogUtil.d(TAG, "sbn.getId(): " + sbn.getId());
        Bundle extras = sbn.getNotification().extras;
        if (extras == null) {
            return;
        }
        CharSequence cTitle = extras.getCharSequence(Notification.EXTRA_TITLE);// 获取通知标题
        CharSequence cText = extras.getCharSequence(Notification.EXTRA_TEXT);// 获取通知内容
        String title = "";
        if (cTitle != null) {
            // Both branches produce plain text; the span branch only strips styling before the
            // string is kept.
            if (cTitle instanceof SpannableString) {
                SpannableString spannableString = (SpannableString) cTitle;
                title = spannableString.subSequence(0, spannableString.length()).toString();
                LogUtil.d(TAG, "title: " + spannableString.subSequence(0, spannableString.length()).toString());
            } else {
                title = cTitle.toString();
                LogUtil.d(TAG, "title: " + cTitle.toString());
            }
        }
        String text = "";
        if (cText != null) {
            if (cText instanceof SpannableString) {
                SpannableString spannableString = (SpannableString) cText;
                text = spannableString.subSequence(0, spannableString.length()).toString();
                LogUtil.d(TAG, "text: " + spannableString.subSequence(0, spannableString.length()).toString());
            } else {
                text = cText.toString();
                LogUtil.d(TAG, "text: " + cText.toString());
            }
        }
        // Judging by the casts, entry 0 of each MessageType array is the type number and the later
        // entries are package names. Call and SMS notifications are stored and never forwarded to
        // the box.
        if (sbn.getPackageName().equals(MessageType.CALL[1])
                || sbn.getPackageName().equals(MessageType.CALL[2])
                || sbn.getPackageName().equals(MessageType.CALL[3])
                || sbn.getPackageName().equals(MessageType.CALL[4])) {// 电话
            this.title = title;
            this.text = text;
            return;

        } else if (sbn.getPackageName().equals(MessageType.CALL_OVER[1])
                || sbn.getPackageName().equals(MessageType.CALL_OVER[2])) {// 通话结束
            this.title = title;
            this.text = text;
            return;
        } else if (sbn.getPackageName().equals(MessageType.SMS[1])
                || sbn.getPackageName().equals(MessageType.SMS[2])
                || sbn.getPackageName().equals(MessageType.SMS[3])
                || sbn.getPackageName().contains((CharSequence) MessageType.SMS[4])
                || sbn.getPackageName().contains((CharSequence) MessageType.SMS[5])
                || sbn.getPackageName().contains((CharSequence) MessageType.SMS[6])) {// 短信
            this.title = title;
            this.text = text;
            return;
        }

        // Stays 0 when no table matches, and such notifications are still forwarded with type 0.
        // If more than one table matched, the last check would win.
        int messageType = 0;
        if (sbn.getPackageName().equals(MessageType.GMAIL[1])) {
            messageType = (int) MessageType.GMAIL[0];
        }
        if (sbn.getPackageName().equals(MessageType.WeChat[1])) {
            messageType = (int) MessageType.WeChat[0];
        }
        if (sbn.getPackageName().equals(MessageType.QQ[1])) {
            messageType = (int) MessageType.QQ[0];
        }
        if (sbn.getPackageName().equals(MessageType.FACEBOOK[1])) {
            messageType = (int) MessageType.FACEBOOK[0];
        }
        if (sbn.getPackageName().equals(MessageType.TWITTER[1])
                || sbn.getPackageName().equals(MessageType.TWITTER[2])) {
            messageType = (int) MessageType.TWITTER[0];
        }
        if (sbn.getPackageName().equals(MessageType.WHATSAPP[1])) {
            messageType = (int) MessageType.WHATSAPP[0];
        }
        if (sbn.getPackageName().equals(MessageType.LINE[1])) {
            messageType = (int) MessageType.LINE[0];
        }
        if (sbn.getPackageName().equals(MessageType.INSTAGRAM[1])) {
            messageType = (int) MessageType.INSTAGRAM[0];
        }
        if (sbn.getPackageName().equals(MessageType.SNAPCHAT[1])) {
            messageType = (int) MessageType.SNAPCHAT[0];
        }
        if (sbn.getPackageName().equals(MessageType.LINKEDIN[1])) {
            messageType = (int) MessageType.LINKEDIN[0];
        }
        if (sbn.getPackageName().equals(MessageType.SKYPE[1])) {
            messageType = (int) MessageType.SKYPE[0];
        }
        // Nothing is sent unless the link is up, the box notify switch is on and both the title
        // and text are non-empty.
        if (!SlaApplication.slaApplication.isConnectState() || !DSUtil.getBoxNotifySwitch() || title.isEmpty() || text.isEmpty()) {
            return;
        }
        // A box with code "4027" never receives forwarded messages.
        if (DSUtil.getBoxCode().equals("4027"))
            return;
        sendMessage(sbn, messageType, title, text);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        LogUtil.e(TAG, "onNotificationRemoved");
        Notification notification = sbn.getNotification();
        if (null == notification) {
            LogUtil.e(TAG, "Notification is null, return");
            return;
        }
        LogUtil.d(TAG, "notification: " + notification);
        LogUtil.d(TAG, "sbn.getPackageName(): " + sbn.getPackageName());
        LogUtil.d(TAG, "sbn.getTag(): " + sbn.getTag());
        LogUtil.d(TAG, "sbn.getId(): " + sbn.getId());
    }

    /**
     * Runs on the looper of the thread that constructs the service. Once connected, it cancels
     * pending checks and stops. Otherwise, if the user did not disconnect manually and a MAC is
     * saved, it tries reconnecting when Bluetooth is on and no attempt is running, then checks
     * again in ten seconds. A manual disconnect or a missing MAC ends the loop until connectStatus
     * 0 or onStartCommand schedules another check.
     */
    private final Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_RECONNECT: {
                    LogUtil.d(TAG, "********** MSG_RECONNECT **********");
                    if (SlaApplication.slaApplication.isConnectState()) {
                        LogUtil.i(TAG, "========== MSG_RECONNECTED ==========");
                        delayedReconnect(0);
                        return true;
                    }
                    Boolean isManualDisconnect = DSUtil.getManualDisconnect();
                    boolean isBluetoothEnable = BluetoothUtil.isBluetoothEnable();
                    String mac = DSUtil.getBoxMac();
                    LogUtil.d(TAG, "********** MSG_RECONNECT isManualDisconnect= " + isManualDisconnect + ", isBluetoothEnable= " + isBluetoothEnable + ", isConnecting= " + isConnecting + ", mac= " + mac + " **********");
                    if (!isManualDisconnect && !mac.isEmpty()) {
                        if (BluetoothUtil.isBluetoothEnable() && !isConnecting) {
                            LogUtil.i(TAG, ".......... MSG_RECONNECTING ..........");
                            SlaApplication.bleBluetoothManager.reConnectBle(mac);
                        }
                        delayedReconnect(1);
                    }
                    break;
                }
            }
            return false;
        }
    }).get());

    /**
     * One queued notification waiting to be sent to the box.
     */
    public static class Message {
        public int type;
        public String title;
        public String text;

        public Message() {}

        public Message(int type, String title, String text) {
            this.type = type;
            this.title = title;
            this.text = text;
        }
    }

    /**
     * Disabling and then re-enabling its own component, with DONT_KILL_APP, makes the system
     * rebind the listener without killing the process.
     */
    private void toggleNotificationListenerService() {
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, NotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        getPackageManager().setComponentEnabledSetting(new ComponentName(this, NotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Each call starts its own thread that queues the message, waits one second, then drains the
     * whole queue and sends the entries two seconds apart. For example, A posted at 0 s and B at
     * 0.5 s are both sent by A's thread at 1 s and 3 s; B's thread wakes at 1.5 s, finds the queue
     * empty and sends nothing.
     */
    private void sendMessage(StatusBarNotification sbn, int messageType, String title, String text) {
        new Thread(() -> {
            synchronized (MESSAGES) {
                MESSAGES.add(new Message(messageType, title, text));
            }
            SystemClock.sleep(1000);
            List<Message> messages;
            synchronized (MESSAGES) {
                messages = new ArrayList<>(MESSAGES);
                MESSAGES.clear();
            }
            for (Message message : messages) {
                SlaApplication.bleBluetoothManager.sendListData(1, BTPUtil.SET_BOX_MESSAGE2(message.type, message.title, message.text));
                SystemClock.sleep(2000);
            }
        }).start();
    }

    /**
     * Clearing every pending message first keeps at most one reconnect check queued. An argument
     * of 0 only cancels; any other value schedules the next check in ten seconds.
     */
    private void delayedReconnect(int isReconnect) {
        handler.removeCallbacksAndMessages(null);
        if (isReconnect == 0) {
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_RECONNECT, 10000);
    }

}
