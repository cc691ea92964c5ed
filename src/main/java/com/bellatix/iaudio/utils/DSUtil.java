/*
 * Wraps a private SharedPreferences file, "iAudio.shared", holding app flags and settings for the
 * connected box and its headsets. init must run with a Context before any accessor, since every
 * accessor uses the static sp and would otherwise throw a NullPointerException. Most device keys
 * append the MAC returned by getBoxMac, so each box keeps its own values, and a changed MAC makes
 * reads return that box's values or the defaults. Every setter uses apply, which updates memory at
 * once and writes to disk asynchronously.
 */
package com.bellatix.iaudio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DSUtil {
    private static final String NAME = "iAudio.shared";
    private static final String STATEMENT = "statement";

    private static final String MANUAL_DISCONNECT = "manual_disconnect_";

    public static final String BOX_NAME = "box_name";
    public static final String BOX_MAC = "box_mac";
    public static final String BOX_OTA_MAC = "box_ota_mac";
    public static final String BOX_CODE = "box_code";
    /**
     * Keys ending in "_" are prefixes: their accessors append the box MAC, and the headset ones
     * also append "_" and an index.
     */
    public static final String BOX_VERSION = "box_version_";
    public static final String BOX_ELECTRIC_QUANTITY = "box_electric_quantity_";
    public static final String BOX_NOTIFY_SWITCH = "box_notify_switch_";
    public static final String BOX_LUMINANCE = "box_luminance_";
    public static final String BOX_SCREENSAVER_TIME = "box_screensaver_time_";
    public static final String BOX_TIME_UNIT = "box_time_unit_";

    public static final String HS_GESTURE = "hs_gesture_";
    public static final String HS_VERSION = "hs_version_";
    public static final String HS_ELECTRIC_QUANTITY = "hs_electric_quantity_";
    public static final String HS_EQ = "hs_eq_";
    public static final String HS_EQ_STATUS = "hs_eq_status_";
    public static final String HS_CONNECT_STATUS = "hs_connect_status_";

    private static SharedPreferences sp;

    /**
     * Only the first call's Context is used; later calls leave sp unchanged.
     */
    public static void init(Context context) {
        if (sp == null)
            sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Boolean isStatement() {
        return sp.getBoolean(STATEMENT, false);
    }

    public static void setStatement(boolean statement) {
        sp.edit().putBoolean(STATEMENT, statement).apply();
    }

    /**
     * This key gets no MAC suffix, so one flag covers all boxes.
     */
    public static Boolean getManualDisconnect() {
        return sp.getBoolean(MANUAL_DISCONNECT, false);
    }

    public static void setManualDisconnect(boolean disconnect) {
        sp.edit().putBoolean(MANUAL_DISCONNECT, disconnect).apply();
    }

    public static String getBoxName() {
        return sp.getString(BOX_NAME, "");
    }

    public static void setBoxName(String deviceName) {
        sp.edit().putString(BOX_NAME, deviceName).apply();
    }

    public static String getBoxMac() {
        return sp.getString(BOX_MAC, "");
    }

    /**
     * Storing a MAC also stores a box code derived from it, which SbsSmAdapter compares with
     * "4028" to size its images.
     */
    public static void setBoxMac(String mac) {
        sp.edit().putString(BOX_MAC, mac).apply();

        // 设备代码取MAC前两段，去掉中间的分隔符
        String boxCode = mac;
        // An empty MAC gives an empty code. Otherwise "A1:B2:C3:D4:E5:F6" gives head "A1:B2" and
        // code "A1B2". A MAC shorter than five characters throws StringIndexOutOfBoundsException,
        // and a null MAC throws NullPointerException here.
        if (!boxCode.isEmpty()) {
            String head = boxCode.substring(0, 5);
            boxCode = head.substring(0, 2) + head.substring(3, 5);
        }
        setBoxCode(boxCode);
    }

    public static String getBoxOtaMac() {
        return sp.getString(BOX_OTA_MAC, "");
    }

    public static void setBoxOtaMac(String mac) {
        sp.edit().putString(BOX_OTA_MAC, mac).apply();
    }

    public static String getBoxCode() {
        return sp.getString(BOX_CODE, "");
    }

    public static void setBoxCode(String code) {
        sp.edit().putString(BOX_CODE, code).apply();
    }

    /**
     * With no MAC stored, the key is the bare prefix "box_version_"; a missing value reads as
     * "1.00".
     */
    public static String getBoxVersion() {
        return sp.getString(BOX_VERSION + getBoxMac(), "1.00");
    }

    public static void setBoxVersion(String version) {
        sp.edit().putString(BOX_VERSION + getBoxMac(), version).apply();
    }

    public static int getBoxElectricQuantity() {
        return sp.getInt(BOX_ELECTRIC_QUANTITY + getBoxMac(), 0);
    }

    public static void setBoxElectricQuantity(int quantity) {
        sp.edit().putInt(BOX_ELECTRIC_QUANTITY + getBoxMac(), quantity).apply();
    }

    /**
     * Like the manual disconnect flag, this key has no MAC suffix and is shared by all boxes.
     */
    public static Boolean getBoxNotifySwitch() {
        return sp.getBoolean(BOX_NOTIFY_SWITCH, false);
    }

    public static void setBoxNotifySwitch(boolean notify) {
        sp.edit().putBoolean(BOX_NOTIFY_SWITCH, notify).apply();
    }

    public static int getBoxLuminance() {
        return sp.getInt(BOX_LUMINANCE + getBoxMac(), 0);
    }

    public static void setBoxLuminance(int luminance) {
        sp.edit().putInt(BOX_LUMINANCE + getBoxMac(), luminance).apply();
    }

    /**
     * Defaults to 5 when nothing is stored for this box.
     */
    public static int getBoxScreensaver_time() {
        return sp.getInt(BOX_SCREENSAVER_TIME + getBoxMac(), 5);
    }

    public static void setBoxScreensaver_time(int screensaver_time) {
        sp.edit().putInt(BOX_SCREENSAVER_TIME + getBoxMac(), screensaver_time).apply();
    }

    public static int getBoxTimeUnit() {
        return sp.getInt(BOX_TIME_UNIT + getBoxMac(), 0);
    }

    public static void setBoxTimeUnit(int timeUnit) {
        sp.edit().putInt(BOX_TIME_UNIT + getBoxMac(), timeUnit).apply();
    }

    /**
     * 获取手势
     */
    public static int getHsGesture(int index, int table) {
        // The key joins prefix, MAC, index and table. For example, MAC "A1:B2:C3:D4:E5:F6" with
        // index 1 and table 2 gives "hs_gesture_A1:B2:C3:D4:E5:F6_1_2". A missing value reads as
        // 0.
        return sp.getInt(HS_GESTURE + getBoxMac() + "_" + index + "_" + table, 0);
    }

    public static void setHsGesture(int index, int table, int gesture) {
        sp.edit().putInt(HS_GESTURE + getBoxMac() + "_" + index + "_" + table, gesture).apply();
    }

    /**
     * The headset index keeps one value per headset under the same box, and a missing value reads
     * as "1.00".
     */
    public static String getHSVersion(int index) {
        return sp.getString(HS_VERSION + getBoxMac() + "_" + index, "1.00");
    }

    public static void setHSVersion(int index, String version) {
        sp.edit().putString(HS_VERSION + getBoxMac() + "_" + index, version).apply();
    }

    public static int getHSElectricQuantity(int index) {
        return sp.getInt(HS_ELECTRIC_QUANTITY + getBoxMac() + "_" + index, 0);
    }

    public static void setHSElectricQuantity(int index, int battery) {
        sp.edit().putInt(HS_ELECTRIC_QUANTITY + getBoxMac() + "_" + index, battery).apply();
    }

    public static int getHSEq() {
        return sp.getInt(HS_EQ + getBoxMac(), 0);
    }

    public static void setHSEq(int eq) {
        sp.edit().putInt(HS_EQ + getBoxMac(), eq).apply();
    }

    public static boolean getHSEqStatus() {
        return sp.getBoolean(HS_EQ_STATUS + getBoxMac(), false);
    }

    public static void setHSEqStatus(boolean eq) {
        sp.edit().putBoolean(HS_EQ_STATUS + getBoxMac(), eq).apply();
    }

    public static int getHSConnectStatus() {
        return sp.getInt(HS_CONNECT_STATUS + getBoxMac(), 0);
    }

    public static void setHSConnectStatus(int status) {
        sp.edit().putInt(HS_CONNECT_STATUS + getBoxMac(), status).apply();
    }

    /**
     * Removes every key in the file, including the statement flag, the stored MAC and the box
     * code. After this, MAC-based keys resolve to bare prefixes until a new MAC is set.
     */
    public static void clearAll() {
        sp.edit().clear().apply();
    }
}
