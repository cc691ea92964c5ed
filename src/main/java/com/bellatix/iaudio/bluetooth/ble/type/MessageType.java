package com.bellatix.iaudio.bluetooth.ble.type;

/**
 * 推送给充电盒的消息类型
 *
 * Each row is the type id sent in SET_BOX_MESSAGE2 (index 0), then the package names of the apps
 * whose notifications carry that type. 1 = 来电, 2 = 短信 (BTPUtil), 5 = 微信 (TestActivity), the
 * other apps in the order NotificationService checks them; an app not listed is sent as 0.
 */
public class MessageType {
    // 来电：拨号/来电界面应用
    public static final Object[] CALL = {1, "com.android.incallui", "com.android.dialer",
            "com.google.android.dialer", "com.samsung.android.incallui"};
    // 短信：前三个按包名相等匹配，后三个按包名包含匹配
    public static final Object[] SMS = {2, "com.android.mms", "com.google.android.apps.messaging",
            "com.samsung.android.messaging", "mms", "sms", "messaging"};
    /**
     * Index 0 is an Integer in an Object array, so readers cast it back to read the id. The rest
     * are package Strings. Ids run from 1 to 16, and no row in this class uses 3.
     */
    public static final Object[] GMAIL = {4, "com.google.android.gm"};
    public static final Object[] WeChat = {5, "com.tencent.mm"};
    public static final Object[] QQ = {6, "com.tencent.mobileqq"};
    public static final Object[] FACEBOOK = {7, "com.facebook.katana"};
    /**
     * Either package maps to 8.
     */
    public static final Object[] TWITTER = {8, "com.twitter.android", "com.twitter.android.lite"};
    public static final Object[] WHATSAPP = {9, "com.whatsapp"};
    public static final Object[] LINE = {10, "jp.naver.line.android"};
    public static final Object[] INSTAGRAM = {11, "com.instagram.android"};
    public static final Object[] SNAPCHAT = {12, "com.snapchat.android"};
    public static final Object[] LINKEDIN = {13, "com.linkedin.android"};
    public static final Object[] SKYPE = {14, "com.skype.raider"};
    // 通话中（摘机）
    public static final Object[] CALL_ING = {15};
    // 通话结束：未接/结束来电通知的应用
    public static final Object[] CALL_OVER = {16, "com.android.server.telecom", "com.android.phone"};
}
