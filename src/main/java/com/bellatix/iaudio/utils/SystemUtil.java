/*
 * Static helpers that read device and system state (locale, build info, network, GPS, notification
 * access, the 12/24-hour setting and the time zone) and that drive system actions: opening
 * notification settings, answering or ending calls, and creating a text-to-speech engine. No
 * instance state is kept, and each method works only from the Context or Activity it is given and
 * from Android system services. Most calls stand alone. getCurrentDate relies on isDaylightTime,
 * getCurrentTimeZone relies on getTimeZoneInteger and getTimeZoneDecimal, and setTelephonyActions
 * falls back to the reflective setTelephonyAction on older releases. The two request codes go to
 * startActivityForResult so results can be matched in onActivityResult.
 */
package com.bellatix.iaudio.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

/**
 * 设备系统相关处理帮助类
 *
 */
public class SystemUtil {
    private static final String TAG = "SLA_SystemUtil";

    /**
     * 获取系统语言
     *
     * @return
     */
    public static String getSystemLanguage() {
        // Gives a BCP 47 tag for the default locale, such as en-US or zh-CN.
        return Locale.getDefault().toLanguageTag();
    }

    /*
     * 获取系统支持的语言环境
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统型号
     *
     * @return
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备IMEI
     *
     * @param context
     * @return
     */
    public static String getIMEI(Context context) {
        // Returns null when the telephony service is unavailable; otherwise it returns whatever
        // the platform reports as the device id.
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getDeviceId();
        } else {
            return null;
        }
    }

    /**
     * 检查网络是否连接
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context gives false, and so does the case with no active network. Otherwise the
        // answer comes from the active network's isAvailable.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 检查GPS是否启用
     *
     * @param context
     * @return
     */
    public static boolean getGpsStatus(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 检查应用是否启用通知
     *
     * @param context
     * @return
     */
    public static boolean isNotificationEnabledForApp(Context context) {
        boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        return isEnabled;
    }

    /**
     * Request code for the app notification settings screen. It differs from
     * OPEN_LISTENER_SETTINGS (1111) so onActivityResult can tell the two screens apart.
     */
    public static final int OPEN_APP_NOTIFICATION = 1112;

    /**
     * 打开通知管理设置
     *
     * @param activity
     */
    public static void openNotificationSettingsForApp(Activity activity) {
        try {
            // If the brand is SMARTISAN (compared without case), a toast with manual steps is
            // shown instead, and no screen is opened.
            if (getDeviceBrand().equalsIgnoreCase("SMARTISAN")) {
                Toast.makeText(activity, "锤子手机请手动打开 设置--通知中心--开启IMFitPro通知开关", Toast.LENGTH_LONG).show();
                return;
            }
            // Below Android O nothing is launched, so the method returns without any feedback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                // The app_package and app_uid extras are sent alongside EXTRA_APP_PACKAGE. Any
                // failure to start the screen is caught and printed.
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                activity.startActivityForResult(intent, OPEN_APP_NOTIFICATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查应用通知读取权限
     *
     * @param context
     * @return 是否开启权限
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        try {
            // Returns true only when this app's package is among the enabled notification listener
            // packages. Any exception is treated as not enabled.
            Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
            if (packageNames.contains(context.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Request code for the notification listener access screen.
     */
    public static final int OPEN_LISTENER_SETTINGS = 1111;

    /**
     * 开启应用通知读取权限
     */
    public static void openNotificationListenSettings(Activity mActivity) {
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            mActivity.startActivityForResult(intent, OPEN_LISTENER_SETTINGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置来电响应或挂断
     *
     * @param context
     * @param action
     */
    public static void setTelephonyActions(Context context, byte action) {
        // Every exception is caught below and only logged, so callers never see a failure. This
        // includes the checked exceptions thrown by setTelephonyAction.
        try {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // From Android O, without ANSWER_PHONE_CALLS the method only logs and returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ActivityCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                LogUtil.e(TAG, "not android.permission.ANSWER_PHONE_CALLS");
                return;
            }
            // Action 0x00 hangs up and every other byte value answers. Ending a call needs Android
            // P for TelecomManager, while answering needs only O. So on O or O_MR1, value 0x01
            // answers through acceptRingingCall, but 0x00 still goes through reflection.
            if (action == 0x00) {
                //挂断电话
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    tm.endCall();
                    LogUtil.i(TAG, "*** TelecomManager endCall ok ***");
                } else {
                    setTelephonyAction(context, action);
                }
            } else {
                //接听电话
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.acceptRingingCall();
                    LogUtil.i(TAG, "*** TelecomManager acceptRingingCall ok ***");
                } else {
                    setTelephonyAction(context, action);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "setTelephonyActions Exception:" + e.getMessage());
        }
    }

    /**
     * Reflectively gets the ITelephony binder by calling TelephonyManager's getITelephony, then
     * ends or answers the call using the same 0x00 rule as setTelephonyActions. Exceptions
     * propagate to setTelephonyActions, which catches them.
     */
    private static void setTelephonyAction(Context context, byte action) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, RemoteException {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The method is looked up on the manager's runtime class, and setAccessible lets the call
        // go through even if the method is not public.
        Method method = Class.forName(tel.getClass().getName()).getDeclaredMethod("getITelephony");
        method.setAccessible(true);
        ITelephony iTel = (ITelephony) method.invoke(tel);
        // A null binder leaves nothing to call, so the method logs and returns without acting.
        if (iTel == null) {
            LogUtil.e(TAG, "ITelephony is null");
            return;
        }
        if (action == 0x00) {
            // endCall and answerRingingCall left ITelephony in API 29+: called by name on the older releases that reach here
            iTel.getClass().getMethod("endCall").invoke(iTel);
            LogUtil.i(TAG, "*** ITelephony.endCall ok ***");
        } else {
            iTel.getClass().getMethod("answerRingingCall").invoke(iTel);
            LogUtil.i(TAG, "*** ITelephony.answerRingingCall ok ***");
        }
    }

    /**
     * 初始化TTS设置
     *
     * @param context
     * @return
     */
    public static TextToSpeech initTTS(Context context) {
        // The one-element array lets the anonymous listener change a flag that the enclosing
        // method reads afterwards.
        final boolean[] isOnInit = {true};
        TextToSpeech textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than SUCCESS clears the flag.
                if (status != TextToSpeech.SUCCESS) {
                    LogUtil.e(TAG, "Device does not support or data is lost 设备不支持或数据丢失");
                    isOnInit[0] = false;
                }
            }
        });
        // Pitch 1.2 and rate 1.5 are multipliers over the engine's normal value of 1.0.
        textToSpeech.setPitch(1.2f); //音调
        textToSpeech.setSpeechRate(1.5f); //语速
        // Returns null only when onInit has already cleared the flag by this point; otherwise it
        // returns the engine.
        if (!isOnInit[0]) {
            return null;
        }
        return textToSpeech;
    }

    /**
     * 获取日期
     *
     * @return
     */
    public static String getCurrentDate() {
        // Stays empty if parsing or formatting throws, so callers get an empty string on failure.
        String currentDate = "";
        // The current time is formatted to milliseconds and then parsed back, so both DST checks
        // below test that same moment.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        TimeZone tz = TimeZone.getDefault();
        format.setTimeZone(TimeZone.getDefault());
        String formatStr2 = format.format(new Date());
        boolean isDaylightTime = false;

        try {
            // Below Android O, or on any device whose brand is samsung, DST is checked with the
            // legacy TimeZone API; otherwise java.time zone rules are used. On the legacy path, a
            // zone that never uses daylight time counts as not in DST.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.BRAND.equalsIgnoreCase("samsung")) {
                Date parse = format.parse(formatStr2);
                if (tz.useDaylightTime()) {
                    isDaylightTime = tz.inDaylightTime(parse);
                } else {
                    isDaylightTime = false;
                }
                LogUtil.e(TAG, "useDaylightTime: " + tz.useDaylightTime() + ", isDaylightTime: " + isDaylightTime);
            } else {
                LocalDateTime localDateTime = LocalDateTime.parse(formatStr2, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"));
                isDaylightTime = isDaylightTime(localDateTime, ZoneId.of(TimeZone.getDefault().getID()));
            }

            // In DST the result is the current local time plus one hour; otherwise it is the plain
            // local time. Both use the pattern yyyy-MM-dd-HH-mm-ss, so 14:05:09 ends in -15-05-09
            // during DST and in -14-05-09 outside it.
            if (isDaylightTime) {
                //当前为夏令时，给时间加1小时
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(Objects.requireNonNull(format.parse(formatStr2)));
                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
                    currentDate = sdf.format(calendar.getTime().getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                //获取本地日期
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
                currentDate = sdf.format(System.currentTimeMillis());
            }
            LogUtil.d(TAG, "currentDate:" + currentDate + "\tformatStr2: " + formatStr2 + "\tisDaylightTime: " + isDaylightTime);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getIsDaylightTime: " + e.getMessage());
        }
        return currentDate;
    }

    /**
     * 夏令时
     */
    public static boolean isDaylightTime(LocalDateTime localDateTime, ZoneId newYorkZoneId) {
        ZonedDateTime newYorkDateTime = localDateTime.atZone(newYorkZoneId);
        boolean isDST = newYorkZoneId
                .getRules()
                .isDaylightSavings(newYorkDateTime.toInstant());
        return isDST;
    }

    /**
     * 获取当前系统时区的时区
     *
     * @return
     */
    public static int[] getCurrentTimeZone() {
        // Splits the default zone's short display name into an hour part and a quarter-hour code.
        // Names of six characters or fewer are not parsed and give {8, 0}. For a name such as
        // GMT+05:30 the result is {5, 2}, and for GMT-03:00 it is {-3, 0}.
        String zoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.CHINA);
        char[] chars = zoneName.toCharArray();
        int timezoneInteger = 8; //时区整数部分
        int timezoneDecimal = 0; //时区小数部分
        if (chars.length > 6) {
            timezoneInteger = Integer.parseInt(getTimeZoneInteger(zoneName, chars));
            timezoneDecimal = getTimeZoneDecimal(zoneName, chars);
        } else {
            LogUtil.e(TAG, "************** 未知时区格式 **************");
        }
        LogUtil.e(TAG, "zoneName: " + zoneName + ", timezone integer: " + timezoneInteger + ", timezone decimal: " + timezoneDecimal);
        return new int[]{timezoneInteger, timezoneDecimal};
    }

    /**
     * Reads the hour at fixed offsets from the end, so it expects the name to end in HH:MM. The
     * tens digit is kept only when it is 1, so 05 gives 5 and 12 gives 12. A non-digit units
     * character falls back to 8. A minus sign anywhere in the name makes the result negative.
     */
    public static String getTimeZoneInteger(String zoneName, char[] chars) {
        String timezoneIntegerStr;
        char tenDigit = chars[chars.length - 5];
        char first = chars[chars.length - 4];
        String tenDigitStr = Character.toString(tenDigit);
        String firstStr = Character.toString(first);
        try {
            Integer.parseInt(firstStr);
            if (tenDigitStr.equals("1")) {
                timezoneIntegerStr = tenDigitStr + firstStr;
            } else {
                timezoneIntegerStr = firstStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "************** 未知时区格式2 **************");
            timezoneIntegerStr = "8";
        }
        if (zoneName.contains("-")) {
            timezoneIntegerStr = "-" + timezoneIntegerStr;
        }
        return timezoneIntegerStr;
    }

    /**
     * Takes the last two characters as minutes and maps them: 00 gives 0, 15 gives 1, 30 gives 2,
     * and 45 or 75 give 3. Any other pair gives 0, and so does a name of six characters or fewer.
     */
    public static int getTimeZoneDecimal(String zoneName, char[] chars) {
        int timezoneDecimal = 0;
        String timezoneDecimalStr = "00";
        if (chars.length > 6) {
            char first = chars[chars.length - 1];
            char last = chars[chars.length - 2];
            timezoneDecimalStr = last + Character.toString(first);
        }
        switch (timezoneDecimalStr) {
            case "00":
                timezoneDecimal = 0;
                break;
            case "30":
                timezoneDecimal = 2;
                break;
            case "15":
                timezoneDecimal = 1;
                break;
            case "45":
            case "75":
                timezoneDecimal = 3;
                break;
        }
        return timezoneDecimal;
    }

    /**
     * 判断系统时间是否为24小时制。
     *
     * @param context
     * @return
     */
    public static boolean is24Unit(Context context) {
        String strTimeFormat = android.provider.Settings.System.getString(
                context.getContentResolver(),
                android.provider.Settings.System.TIME_12_24);

        // Only the stored value 24 counts; a missing setting (null) or 12 gives false.
        boolean is24HourFormat = strTimeFormat != null && strTimeFormat.equals("24");
        return is24HourFormat;
    }

}
