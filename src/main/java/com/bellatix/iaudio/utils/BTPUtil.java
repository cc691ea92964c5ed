/*
 * Builds the byte frames this app sends over a binary command protocol: fixed request frames held
 * as public static arrays, and static methods that fill command frames from arguments, the system
 * clock, JSON weather data or UTF-8 text. Every frame starts with 0xAA. The single-code frames put
 * a command in byte 1 and a value length in byte 2. The methods ending in 2, and several others,
 * put PH_SET, PH_GET or 0xA0 in byte 1 and a sub-command in byte 2, which pushes the length to
 * byte 3. All frames except those from SET_BOX_DIAL end with the getChecksum byte.
 * SET_BOX_MESSAGE, SET_BOX_MESSAGE2, SET_BOX_DIAL and SET_BOX_DIALS split large payloads into
 * lists whose order is the chunk order.
 */
package com.bellatix.iaudio.utils;

import com.bellatix.iaudio.application.SlaApplication;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each builder method allocates a new array per call, while the public static arrays are single
 * shared instances. In each of those arrays the last byte already holds the wrapped sum of the
 * bytes before it, e.g. GET_BOX_VERSION: 0xAA + 0xA0 + 0x01 + 0x00 = 331, which wraps to 75 =
 * 0x4B. Changing any earlier byte of a constant means recomputing its last byte by hand.
 */
public class BTPUtil {
    /**
     * Log tag passed to LogUtil by the builders that log lengths, dates or exceptions.
     */
    private static final String TAG = "SLA_BTPUtil";
    //设置
    public static final byte PH_SET = (byte) 0xB0;
    //获取
    public static final byte PH_GET = (byte) 0xA0;
    // 充电盒:  设置消息
    public static final byte PH_BOX_MESSAGE = (byte) 0xAC;
    /**
     * Sub-command for SET_BOX_MESSAGE2, written in byte 2 after PH_SET; the 2-suffixed codes are
     * small integers read in their own position, separate from single-byte commands such as 0xAC.
     */
    public static final byte PH_BOX_MESSAGE2 = 13;
    // 充电盒:  闹钟拨号/停止
    public static final byte PH_BOX_DIAL = (byte) 0xAA;
    /**
     * Sub-command written by every SET_BOX_DIALS frame.
     */
    public static final byte PH_BOX_DIALS = 11;
    /**
     * Sub-commands 14 and 15 go after PH_SET in the scene alarm set and delete frames.
     */
    public static final byte PH_BOX_SET_SCENE_ALARM_CLOCK = 14;
    public static final byte PH_BOX_SET_DELETE_SCENE_ALARM_CLOCK = 15;
    //拒接来电
    public static final byte PH_BOX_REJECT_CALL = (byte) 0xAD;
    // 设置时间
    public static final byte PH_BOX_DATE = (byte) 0xA2;
    /**
     * Sub-command for SET_BOX_DATE2 under PH_SET.
     */
    public static final byte PH_BOX_DATE2 = 4;
    // 设置天气
    public static final byte PH_BOX_WEATHER = (byte) 0xA3;
    /**
     * Sub-command for SET_BOX_WEATHER2 under PH_SET.
     */
    public static final byte PH_BOX_WEATHER2 = 6;
    //设置多语言
    public static final byte PH_BOX_LANGUAGE = (byte) 0xA5;
    /**
     * Sub-command for SET_BOX_LANGUAGE2 under PH_SET.
     */
    public static final byte PH_BOX_LANGUAGE2 = 5;
    //闹钟响铃/停止
    public static final byte PH_BOX_DIAL_IS_CHANGE = (byte) 0xA9;
    /**
     * Same number as PH_GET_BOX_HS_CONNECT_STATUS; the frames tell them apart by byte 1, PH_SET in
     * GET_BOX_DIAL_IS_CHANGE2 versus 0xA0 in GET_BOX_HS_CONNECT_STATUS.
     */
    public static final byte PH_BOX_DIAL_IS_CHANGE2 = 10;
    // 充电盒:  获取电量
    public static final byte PH_BOX_ELECTRIC_QUANTITY = (byte) 0xA1;
    /**
     * Used by GET_BOX_ELECTRIC_QUANTITY2 after 0xA0.
     */
    public static final byte PH_BOX_ELECTRIC_QUANTITY2 = 3;
    // 充电盒:  设置出厂
    public static final byte PH_BOX_RECOVERY = (byte) 0xA4;
    /**
     * Same number as PH_BOX_GET_SCENE_ALARM_CLOCK; SET_BOX_RECOVERY2 sends it after PH_SET (0xB0),
     * GET_BOX_SCENE_ALARM_CLOCK after 0xA0.
     */
    public static final byte PH_BOX_RECOVERY2 = 7;
    // 充电盒:  获取版本
    public static final byte PH_BOX_VERSION = (byte) 0xA0;
    //设置背光亮度
    public static final byte PH_BOX_LUMINANCE = 8;
    //设置屏幕休眠时间
    public static final byte PH_BOX_SCREENSAVER_TIME = 9;
    //获取充电盒与手环连接状态
    public static final byte PH_GET_BOX_HS_CONNECT_STATUS = 10;
    /**
     * Read-side sub-command placed after 0xA0 in GET_BOX_SCENE_ALARM_CLOCK.
     */
    public static final byte PH_BOX_GET_SCENE_ALARM_CLOCK = 7;
    //获取中标头
    public static final byte DEVICE_APP = (byte) 0xA8;
    /**
     * Equal to the 0xAA start byte that every frame here writes as a literal.
     */
    public static final byte APP_DEVICE = (byte) 0xAA;
    // 表盘数据单包长度
    public static final int DIAL_BYTE_SIZE = 231;
    //===========================================
    // 手环被查找的状态
    public static final byte PH_HS_FIND = 98;
    /**
     * Sub-commands for the PH_SET frame family; only PH_HS_SET_FIND2 is written by a builder in
     * this class.
     */
    public static final byte PH_HS_SEND_FIND2 = 9;
    /**
     * Written by SET_HS_FIND2 in byte 2 after PH_SET.
     */
    public static final byte PH_HS_SET_FIND2 = 3;
    //-------------
    // 手环通话状态
    public static final byte PH_HS_CALL = 6;
    //-------------
    // 设置音乐功能
    public static final byte PH_HS_SET_MUSIC_FUN = 0;
    //-------------
    // 手环信息
    public static final byte PH_HS_INFO = 0;
    //-------------
    // 左手环电量
    public static final byte PH_HS_ELECTRIC_QUANTITY_LEFT = 50;
    /**
     * Sub-commands 1 and 2 follow 0xA0 in GET_HS_ELECTRIC_QUANTITY_LEFT2 and RIGHT2.
     */
    public static final byte PH_HS_ELECTRIC_QUANTITY_LEFT2 = 1;
    // 右手环电量
    public static final byte PH_HS_ELECTRIC_QUANTITY_RIGHT = 51;
    /**
     * Same number as PH_HS_SET_EQ2; byte 1 separates them, 0xA0 for this read and PH_SET for the
     * EQ write.
     */
    public static final byte PH_HS_ELECTRIC_QUANTITY_RIGHT2 = 2;
    //-------------
    //左手环双击手势监听控制
    public static final byte PH_HS_GESTURE_DC_LEFT = 53;
    //右手环双击手势监听控制
    public static final byte PH_HS_GESTURE_DC_RIGHT = 54;
    //左手环三击手势监听控制
    public static final byte PH_HS_GESTURE_TC_LEFT = 55;
    //右手环三击手势监听控制
    public static final byte PH_HS_GESTURE_TC_RIGHT = 56;
    //-------------
    //左手环EQ控制
    public static final byte PH_HS_SET_EQ = 57;
    /**
     * Written by SET_HS_EQ2 after PH_SET.
     */
    public static final byte PH_HS_SET_EQ2 = 2;
    //-------------
    //手环游戏模式控制
    public static final byte PH_HS_SET_GAME_MODE = 41;
    /**
     * Not to be confused with PH_HS_SET_GAME_MODE, decimal 41, or PH_HS_GET_GAME_MODE, 0x41 (65);
     * this value goes in byte 2 of SET_HS_GAME_MODE2 after PH_SET.
     */
    public static final byte PH_HS_SET_GAME_MODE2 = 1;
    //游戏状态查询
    public static final byte PH_HS_GET_GAME_MODE = (byte) 0x41;
    //------------
    // 出厂设置
    public static final byte PH_HS_RECOVERY = 48;
    //手环固件版本号
    public static final byte PH_HS_VERSION = 102;
    //手环待机
    public static final byte PH_HS_WD = 0x18;
    //获取EQ模式
    public static final byte PH_HS_GET_QE = 0x76;
    //获取手环当前EQ状态
    public static final byte PH_HS_GET_EQS_STATUS = 8;
    //设置EQ状态
    public static final byte PH_HS_SET_EQ_STATUS = 16;
    //------------
    /* ------------------------------------------------------------------------------------------------------------ */
    // 获取充电盒版本
    public static final byte[] GET_BOX_VERSION = {(byte) 0xAA, PH_BOX_VERSION, 0x01, 0x00, 0x4b};
    // 获取充电盒电量
    public static final byte[] GET_BOX_ELECTRIC_QUANTITY = {(byte) 0xAA, PH_BOX_ELECTRIC_QUANTITY, 0x01, 0x00, 0x4c};
    // 充电盒 设置出厂
    public static final byte[] SET_BOX_RECOVERY = {(byte) 0xAA, PH_BOX_RECOVERY, 0x01, 0x00, 0x4f};

    // 手环固件版本号
    public static final byte[] GET_HS_VERSION = {(byte) 0xaa, PH_HS_VERSION, 0x01, 0x00, 0x11};
    //    手环左手环电量
    public static final byte[] GET_HS_ELECTRIC_QUANTITY_LEFT = {(byte) 0xaa, PH_HS_ELECTRIC_QUANTITY_LEFT, 0x01, 0x00, (byte) 0xDD};
    //    手环右手环电量
    public static final byte[] GET_HS_ELECTRIC_QUANTITY_RIGHT = {(byte) 0xaa, PH_HS_ELECTRIC_QUANTITY_RIGHT, 0x01, 0x00, (byte) 0xDE};
    //    手环左手环双击手势监听控制
    public static final byte[] GET_HS_GESTURE_DC_LEFT = {(byte) 0xAA, PH_HS_GESTURE_DC_LEFT, 0x01, (byte) 0xFF, (byte) 0xDF};
    //    手环右手环双击手势监听控制
    public static final byte[] GET_HS_GESTURE_DC_RIGHT = {(byte) 0xAA, PH_HS_GESTURE_DC_RIGHT, 0x01, (byte) 0xFF, (byte) 0xE0};
    //    手环左手环三击手势监听控制
    public static final byte[] GET_HS_GESTURE_TC_LEFT = {(byte) 0xAA, PH_HS_GESTURE_TC_LEFT, 0x01, (byte) 0xFF, (byte) 0xE1};
    //    手环右手环三击手势监听控制
    public static final byte[] GET_HS_GESTURE_TC_RIGHT = {(byte) 0xAA, PH_HS_GESTURE_TC_RIGHT, 0x01, (byte) 0xFF, (byte) 0xE2};
    //    获取EQ模式
    public static final byte[] GET_HS_EQ = {(byte) 0xAA, PH_HS_GET_QE, 0x01, 0x00, (byte) 0x21};
    //    游戏模式查询
    public static final byte[] GET_HS_GAME_MODE = {(byte) 0xaa, PH_HS_GET_GAME_MODE, 0x01, 0x00, (byte) 0xEC};
    // 出厂设置
    public static final byte[] SET_HS_RECOVERY = {(byte) 0xaa, PH_HS_RECOVERY, 0x01, 0x00, (byte) 0xDB};
    /* ----------------------------------------------------------------------------------------------------------*/
    // 获取充电盒手环信息
    public static final byte[] GET_HS_INFO = {(byte) 0xaa, PH_BOX_VERSION, PH_HS_INFO, 0x01, 1, (byte) 0x4c};
    // 获取左手环电量
    public static final byte[] GET_HS_ELECTRIC_QUANTITY_LEFT2 = {(byte) 0xaa, PH_BOX_VERSION, PH_HS_ELECTRIC_QUANTITY_LEFT2, 0x01, 1, (byte) 0x4d};
    // 获取右手环电量
    public static final byte[] GET_HS_ELECTRIC_QUANTITY_RIGHT2 = {(byte) 0xaa, PH_BOX_VERSION, PH_HS_ELECTRIC_QUANTITY_RIGHT2, 0x01, 1, (byte) 0x4e};
    // 获取充电盒电量
    public static final byte[] GET_BOX_ELECTRIC_QUANTITY2 = {(byte) 0xAA, PH_BOX_VERSION, PH_BOX_ELECTRIC_QUANTITY2, 1, 1, (byte) 0x4f};
    // 充电盒 设置出厂
    public static final byte[] SET_BOX_RECOVERY2 = {(byte) 0xAA, PH_SET, PH_BOX_RECOVERY2, 1, 0x62};
    // 获取充电盒闹钟场景
    public static final byte[] GET_BOX_SCENE_ALARM_CLOCK = {(byte) 0xAA, PH_BOX_VERSION, PH_BOX_GET_SCENE_ALARM_CLOCK, 0x51};

    /**
     * 获取充电盒与手环连接状态
     */
    public static final byte[] GET_BOX_HS_CONNECT_STATUS = {(byte) 0xAA, PH_BOX_VERSION, PH_GET_BOX_HS_CONNECT_STATUS, (byte) 0x54};

    // 充电盒 设置时间
    public static byte[] SET_BOX_DATE() {
        // A dash between every field lets one replace and split yield six numeric strings in year,
        // month, day, hour, minute, second order; Locale.ENGLISH keeps the digits ASCII so
        // Byte.parseByte can read them.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
        String dateStr = df.format(Calendar.getInstance().getTime());
        LogUtil.d(TAG, "dateStr= " + dateStr);
        // Turning dashes into commas and splitting on commas gives the same six pieces as
        // splitting on the dash.
        dateStr = dateStr.replace("-", ",");
        String[] dateArr = dateStr.split(",");
        // Ten bytes: start byte, command, length 6, six date and time bytes, checksum.
        int length = 10;
        byte[] dates = new byte[length];
        dates[0] = (byte) 0xAA;
        dates[1] = PH_BOX_DATE;
        dates[2] = 6;                                           //年月日时间长度，一个字节
        // substring(2) drops the first two year digits, so a four-digit year goes out as its last
        // two, well inside a byte; parseByte accepts leading zeros, so a minute of "07" becomes 7.
        dates[3] = Byte.parseByte(dateArr[0].substring(2));     // 年，一个字节
        dates[4] = Byte.parseByte(dateArr[1]);                  // 月，一个字节
        dates[5] = Byte.parseByte(dateArr[2]);                  // 日，一个字节
        dates[6] = Byte.parseByte(dateArr[3]);                  // 时，一个字节
        dates[7] = Byte.parseByte(dateArr[4]);                  // 分，一个字节
        dates[8] = Byte.parseByte(dateArr[5]);                  // 秒，一个字节
        dates[9] = 0x00;                                        // 校验和
        // The return value isn't needed because getChecksum writes the sum into dates[9] itself;
        // the slot must be zero first since the sum covers the whole array.
        getChecksum(dates);
        return dates;
    }

    //    设置天气
    public static byte[] SET_BOX_WEATHER(String data) {
        // If parsing fails before the array is allocated, for example when now or address is
        // missing, null is returned; a failure after allocation returns the partly filled array
        // without a checksum.
        byte[] weathers = null;
        try {
            // Reads now.address, now.weather.now.{obsTime, temp, icon} and 7d.weather.daily[] with
            // tempMax, tempMin and iconDay; numbers arrive as strings and go through
            // Integer.parseInt.
            JSONObject json = new JSONObject(data);
            JSONObject now = json.getJSONObject("now");
            byte[] localCityBytes = now.getString("address").getBytes(StandardCharsets.UTF_8);

            // Length is 40 plus the UTF-8 name length n: seven daily groups fill 3 to 30, date and
            // time 31 to 36, the name length byte sits at 37 and the name at 38, leaving byte 38 +
            // n zero and the checksum at 39 + n. A 6-byte name makes a 46-byte frame.
            int len = 38 + localCityBytes.length + 2;
            weathers = new byte[len];
            weathers[0] = (byte) 0xAA;
            weathers[1] = PH_BOX_WEATHER;
            // The cast keeps only the low eight bits of the total length.
            weathers[2] = (byte) len;

            JSONObject weatherN = now.getJSONObject("weather");
            // 实况 实时
            JSONObject current = weatherN.getJSONObject("now");
            String currentTime = current.getString("obsTime");
            int currentTemp = Integer.parseInt(current.getString("temp"));
            // The live icon code is mapped through weatherType to a device type 0 to 13.
            byte currentIconWeather = weatherType(Integer.parseInt(current.getString("icon")));
            // 7天
            JSONObject d7 = json.getJSONObject("7d");
            JSONObject weather7d = d7.getJSONObject("weather");
            JSONArray daily = weather7d.getJSONArray("daily");

            int day1;
            int day2;
            int day3;
            byte weatherType;
            int dSize = 3;
            // Each daily entry adds four bytes at dSize: shown temperature, max, min, weather
            // type. The first entry shows the live temp and icon; later entries replace them with
            // that day's tempMax and iconDay. Seven entries move dSize from 3 to 31, where the
            // date begins.
            for (int i = 0; i < daily.length(); i++) {
                JSONObject daily1 = daily.getJSONObject(i);
                day1 = Integer.parseInt(daily1.getString("tempMax"));
                day2 = Integer.parseInt(daily1.getString("tempMin"));
                //第一天之后使用当天最高温和白天天气
                if (i > 0) {
                    currentTemp = Integer.parseInt(daily1.getString("tempMax"));
                    currentIconWeather = weatherType(Integer.parseInt(daily1.getString("iconDay")));
                }
                // 一个字节 -128 - 127
                day3 = currentTemp;
                // 加100 偏移，避免负数
                day3 = day3 + 100;
                // The +100 shift maps temperatures -100 to 155 onto 0 to 255 so each fits an
                // unsigned byte: -8 goes out as 92, and 35 as 135, whose Java byte is -121 but
                // with the same bit pattern.
                day1 = day1 + 100;
                day2 = day2 + 100;
                weatherType = currentIconWeather;
                weathers[dSize] = (byte) day3; // day 3 height value
                weathers[dSize + 1] = (byte) day1; // day 1 height value
                weathers[dSize + 2] = (byte) day2; // day 2 low value
                weathers[dSize + 3] = weatherType; // day 1 weather type
                dSize = dSize + 4;
            }
            // 当前时分秒
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
            String dateStr = df.format(Calendar.getInstance().getTime());
            dateStr = dateStr.replace("-", ",");
            String[] dateArr = dateStr.split(",");

            // Same two-digit year handling as SET_BOX_DATE; the clock is read again here for this
            // frame.
            byte year = Byte.parseByte(dateArr[0].substring(2)); // -128 - 127
            byte month = Byte.parseByte(dateArr[1]);
            byte day = Byte.parseByte(dateArr[2]);
            byte hour = Byte.parseByte(dateArr[3]);
            byte minute = Byte.parseByte(dateArr[4]);
            byte second = Byte.parseByte(dateArr[5]);

            weathers[31] = (byte) year; // year
            weathers[32] = (byte) month; // month
            weathers[33] = (byte) day; // day
            weathers[34] = (byte) hour; // hour
            weathers[35] = (byte) minute; // minute
            weathers[36] = (byte) second; // second

            // 当前区域
            weathers[37] = (byte) localCityBytes.length;
            System.arraycopy(localCityBytes, 0, weathers, 38, localCityBytes.length);

            // getChecksum has already written the same value into len - 1; the assignment stores
            // it again.
            weathers[len - 1] = getChecksum(weathers);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, a JSONException or NumberFormatException included, stops construction
            // here and is only logged.
            LogUtil.e(TAG, "SET_BOX_WEATHER Exception: " + e.getMessage());
        }
        return weathers;
    }

    /**
     * 发送语言参数
     *
     * @param newLangNum 1 对应的是English 2 = 简体中文
     * @return byte[]
     */
    public static byte[] SET_BOX_LANGUAGE(int newLangNum) {
        // Five bytes: start byte, command, length 1, language code, checksum.
        byte[] language = new byte[5];
        language[0] = (byte) 0xAA;
        language[1] = PH_BOX_LANGUAGE;
        language[2] = 1;  //值长度 一个字节
        // A negative argument takes the current number from LangUtil.getLangNum(); other values
        // are cast, so only the low eight bits are sent.
        if (newLangNum < 0) newLangNum = (int) LangUtil.getLangNum();
        language[3] = (byte) newLangNum;  // 语言代码：参考语言代码表
        // For language 1 the sum is 0xAA + 0xA5 + 1 + 1 = 337, stored as 81 (0x51).
        language[4] = getChecksum(language);
        return language;
    }

    //    设置短信 消息
    public static List<byte[]> SET_BOX_MESSAGE(int msgId, String gName, String content) {
        List<byte[]> messages = new ArrayList<>();
        // Lengths are counted in UTF-8 bytes, not characters; a null gName or content throws
        // NullPointerException here.
        byte[] nameValueBytes = gName.getBytes(StandardCharsets.UTF_8);
        byte[] contentValueBytes = content.getBytes(StandardCharsets.UTF_8);
        LogUtil.d(TAG, "titleBytes.length= " + nameValueBytes.length);
        LogUtil.d(TAG, "textBytes.length= " + contentValueBytes.length);
        // One frame holds up to 227 bytes with 9 of overhead, so name plus content up to 218; the
        // chunked frames are 227 bytes as well, 222 of data plus 5.
        if (nameValueBytes.length + contentValueBytes.length + 9 <= 227) {
            byte[] message = new byte[9 + nameValueBytes.length + contentValueBytes.length];
            message[0] = (byte) 0xAA;
            message[1] = PH_BOX_MESSAGE;
            // A lone frame reports count 1 and index 0, the fields the chunked path fills per
            // frame.
            message[2] = 0x01;
            message[3] = 0x00;
            //公共部分
            //0x01=来电
            //0x02=短信
            //0x03=其余APP
            message[4] = (byte) msgId;
            // The name length travels in a single byte.
            message[5] = (byte) nameValueBytes.length;
            // Content length as high then low byte; the ternary equals length / 256 for every
            // length, so 300 gives 1 and 44.
            message[6] = (byte) (contentValueBytes.length >= 256 ? contentValueBytes.length / 256 : 0);
            message[7] = (byte) (contentValueBytes.length % 256);
            // Name from byte 8, content right after it, checksum in the last byte.
            System.arraycopy(nameValueBytes, 0, message, 8, nameValueBytes.length);
            System.arraycopy(contentValueBytes, 0, message, 8 + nameValueBytes.length, contentValueBytes.length);
            message[message.length - 1] = getChecksum(message);
            messages.add(message);
        } else {
            //公共部分
            //0x01=来电
            //0x02=短信
            //0x03=其余APP
            int totalLen = nameValueBytes.length + contentValueBytes.length + 4;
            //分包大小
            int maxPer = 222;
            //包数量
            int packageCount = (totalLen / maxPer);
            //最后一包剩余
            int lastPackageSize = (totalLen % maxPer);
            //已分包数据大小
            int currentTotalSize = 0;
            //当前
            int currentPosition = 0;
            //全部数据
            byte[] tmpBytes = new byte[totalLen];
            // The chunked payload repeats the single frame's fields from msgId on, so the receiver
            // can rebuild msgId, both lengths, name and content; it always exceeds 222 bytes here,
            // so at least one full chunk is sent.
            tmpBytes[0] = (byte) msgId;
            tmpBytes[1] = (byte) nameValueBytes.length;
            tmpBytes[2] = (byte) (contentValueBytes.length >= 256 ? contentValueBytes.length / 256 : 0);
            tmpBytes[3] = (byte) (contentValueBytes.length % 256);
            System.arraycopy(nameValueBytes, 0, tmpBytes, 4, nameValueBytes.length);
            System.arraycopy(contentValueBytes, 0, tmpBytes, 4 + nameValueBytes.length, contentValueBytes.length);
            // Each pass copies the next 222 bytes from currentPosition, which then advances by
            // 222.
            for (int i = 0; i < packageCount; i++) {
                byte[] itemBytes = new byte[maxPer];
                System.arraycopy(tmpBytes, currentPosition, itemBytes, 0, maxPer);
                currentTotalSize += maxPer;
                currentPosition = currentTotalSize;
                //消息组合
                byte[] message = new byte[maxPer + 5];
                message[0] = (byte) 0xAA;
                message[1] = PH_BOX_MESSAGE;
                // Byte 2 holds the total frame count, a tail frame included, as a single frame
                // sends 1. Byte 3 holds the chunk index.
                message[2] = (byte) (lastPackageSize != 0 ? packageCount + 1 : packageCount);
                message[3] = (byte) i;
                System.arraycopy(itemBytes, 0, message, 4, maxPer);
                // The checksum covers the four header bytes and the chunk.
                message[message.length - 1] = getChecksum(message);
                messages.add(message);
            }
            // The tail holds the last totalLen % 222 bytes, from where the final full chunk ended,
            // in a frame of lastPackageSize + 5 bytes.
            if (lastPackageSize != 0) {
                byte[] itemBytes = new byte[lastPackageSize];
                System.arraycopy(tmpBytes, currentPosition, itemBytes, 0, lastPackageSize);
                //消息组合
                byte[] message = new byte[lastPackageSize + 5];
                message[0] = (byte) 0xAA;
                message[1] = PH_BOX_MESSAGE;
                message[2] = (byte) (packageCount + 1);
                // The tail frame's index equals the full-chunk count. Example: a payload of 500
                // bytes gives 2 full chunks plus a 56-byte tail, sent with indices 0, 1 and 2, and
                // every frame carries 3 in byte 2. When the payload is an exact multiple of 222,
                // there is no tail frame.
                message[3] = (byte) packageCount;
                System.arraycopy(itemBytes, 0, message, 4, lastPackageSize);
                message[message.length - 1] = getChecksum(message);
                messages.add(message);
            }
        }
        return messages;
    }

    // 闹钟状态
    public static byte[] GET_BOX_DIAL_IS_CHANGE(int dialSwitch, long currentCode) {
        // Ten bytes: start byte, command, length 6, switch byte, a zero type byte, four id bytes,
        // checksum.
        byte[] delay = new byte[10];
        delay[0] = (byte) 0xAA;
        delay[1] = PH_BOX_DIAL_IS_CHANGE;
//        0x00 00 = 闹钟关闭
//        0x00 01 = 闹钟打开
        delay[2] = 0x06;                // 值长度，一个字节
        // Only the low eight bits of dialSwitch are sent.
        delay[3] = (byte) dialSwitch;   // 闹钟开关
        delay[4] = (byte) 0x000;              // 指令类型
        // The low 32 bits of currentCode go big-endian into bytes 5 to 8: 0x0A0B0C0D gives 0A 0B
        // 0C 0D, and bits above 32 are dropped.
        delay[5] = (byte) (currentCode >>> 24);     //当前闹钟ID
        delay[6] = (byte) (currentCode >>> 16);     //当前闹钟ID
        delay[7] = (byte) (currentCode >>> 8);      //当前闹钟ID
        delay[8] = (byte) currentCode;              //当前闹钟ID
        delay[9] = getChecksum(delay);
        return delay;
    }

    //    多次广播 闹钟数据
    public static List<byte[]> SET_BOX_DIAL(byte[] data) {
        // Frames are 0xAA, PH_BOX_DIAL (also 0xAA), a 16-bit big-endian chunk index, then up to
        // 181 data bytes; they carry no checksum and no total count.
        List<byte[]> messages = new ArrayList<>();
        //分包大小
        LogUtil.d(TAG, "dial bytes2= " + data.length);
        int maxPer = 181;
        // For 400 bytes: two full chunks of 181 and a 38-byte tail sent with index 2. Empty data
        // yields an empty list; a null array already throws NullPointerException in the log call.
        int packageCount = data.length / maxPer;
        int lastPackageSize = data.length % maxPer;
        for (int i = 0; i < packageCount; i++) {
            byte[] dial = new byte[maxPer];
            System.arraycopy(data, maxPer * i, dial, 0, maxPer);
            byte[] message = new byte[maxPer + 4];
            message[0] = (byte) 0xAA;
            message[1] = PH_BOX_DIAL;
            // High then low byte of the index, so index 300 goes out as 01 2C.
            message[2] = (byte) (i >>> 8);
            message[3] = (byte) i;
            System.arraycopy(dial, 0, message, 4, maxPer);
            messages.add(message);
        }
        //剩下部分
        if (lastPackageSize != 0) {
            byte[] dial = new byte[lastPackageSize];
            // The tail starts at packageCount * 181, just past the last full chunk, and its index
            // equals the full-chunk count.
            System.arraycopy(data, packageCount * maxPer, dial, 0, lastPackageSize);
            byte[] message = new byte[lastPackageSize + 4];
            message[0] = (byte) 0xAA;
            message[1] = PH_BOX_DIAL;
            message[2] = (byte) (packageCount >>> 8);
            message[3] = (byte) packageCount;  //第几次传了
            System.arraycopy(dial, 0, message, 4, lastPackageSize);
            messages.add(message);
        }
        return messages;
    }

    //    闹钟拨号完成
    public static byte[] SET_BOX_DIAL_OVER(long dialCode) {
        // Eight bytes: 0xAA, 0xAB, length 4, four id bytes, checksum.
        byte[] delay = new byte[8];
        delay[0] = (byte) 0xAA;
        // 0xAB is written as a literal; no constant in this class holds it.
        delay[1] = (byte) 0xAB;
        delay[2] = 0x04;                      // 值长度，一个字节
        // Same big-endian split of the low 32 bits as in GET_BOX_DIAL_IS_CHANGE.
        delay[3] = (byte) (dialCode >>> 24);  //闹钟id 的哈希码
        delay[4] = (byte) (dialCode >>> 16);  //闹钟id 的哈希码
        delay[5] = (byte) (dialCode >>> 8);   //闹钟id 的哈希码
        delay[6] = (byte) dialCode;           //闹钟id 的哈希码
        delay[7] = 0x00;    // 检验和
        delay[7] = getChecksum(delay);
        return delay;
    }

    /** 左手环 */
    //------------------------------

    /**
     * 左手环双击手势监听控制
     *
     * @param flag 1打开，0 ，关闭
     * @return byte[]
     */
    public static byte[] SET_HS_GESTURE_DC_LEFT(int flag) {
        // Five bytes: start byte, command 53, length 1, the flag's low eight bits, checksum. Flag
        // 1 sums to 0xAA + 53 + 1 + 1 = 225 = 0xE1. The GET_HS_GESTURE_* constants share this
        // layout with 0xFF in the value byte.
        byte[] gesture = new byte[5];
        gesture[0] = (byte) 0xAA;
        gesture[1] = PH_HS_GESTURE_DC_LEFT;
        gesture[2] = 0x01;
        gesture[3] = (byte) flag;
        // The slot is zeroed because getChecksum adds it into the sum; with it zero the sum covers
        // bytes 0 to 3.
        gesture[4] = 0x00;              // 检验和
        gesture[4] = getChecksum(gesture);
        return gesture;
    }

    // 右手环双击手势监听
    public static byte[] SET_HS_GESTURE_DC_RIGHT(int flag) {
        // Same layout with command 54; flag 1 gives checksum 0xE2.
        byte[] gesture = new byte[5];
        gesture[0] = (byte) 0xAA;
        gesture[1] = PH_HS_GESTURE_DC_RIGHT;
        gesture[2] = 0x01;
        gesture[3] = (byte) flag;
        gesture[4] = 0x00;              // 检验和
        gesture[4] = getChecksum(gesture);
        return gesture;
    }

    // 左手环三击手势监听控制
    public static byte[] SET_HS_GESTURE_TC_LEFT(int flag) {
        // Same layout with command 55; flag 1 gives checksum 0xE3.
        byte[] gesture = new byte[5];
        gesture[0] = (byte) 0xAA;
        gesture[1] = PH_HS_GESTURE_TC_LEFT;
        gesture[2] = 0x01;
        gesture[3] = (byte) flag;
        gesture[4] = 0x00;              // 检验和
        gesture[4] = getChecksum(gesture);
        return gesture;
    }

    // 右手环三击手势监听控制
    public static byte[] SET_HS_GESTURE_TC_RIGHT(int flag) {
        // Same layout with command 56; flag 1 gives checksum 0xE4.
        byte[] gesture = new byte[5];
        gesture[0] = (byte) 0xAA;
        gesture[1] = PH_HS_GESTURE_TC_RIGHT;
        gesture[2] = 0x01;
        gesture[3] = (byte) flag;
        gesture[4] = 0x00;              // 检验和
        gesture[4] = getChecksum(gesture);
        return gesture;
    }

    // 左手环EQ控制
    public static byte[] SET_HS_EQ(int flag) {
        // Same five-byte layout with command 57; flag 2 sums to 170 + 57 + 1 + 2 = 230 = 0xE6.
        byte[] eq = new byte[5];
        eq[0] = (byte) 0xAA;
        eq[1] = PH_HS_SET_EQ;
        eq[2] = 0x01;
        eq[3] = (byte) flag;
        eq[4] = 0x00;              // 检验和
        eq[4] = getChecksum(eq);
        return eq;
    }


    /**
     * 手环游戏模式 控制
     *
     * @param flag 1 打开 ，0 关闭
     * @return byte[]
     */
    public static byte[] SET_HS_GAME_MODE(int flag) {
        // Command is decimal 41, not the 0x41 that GET_HS_GAME_MODE reads with; flag 1 gives 170 +
        // 41 + 1 + 1 = 213 = 0xD5.
        byte[] game = new byte[5];
        game[0] = (byte) 0xAA;
        game[1] = PH_HS_SET_GAME_MODE;
        game[2] = 0x01;
        game[3] = (byte) flag;
        game[4] = 0x00;              // 检验和
        game[4] = getChecksum(game);
        return game;
    }


    // 手环被查找
    public static byte[] SET_HS_FIND(int flag) {
        // Argument 3 is replaced by 255 before the cast, so the value byte becomes 0xFF; any other
        // value keeps its low eight bits.
        if (flag == 3) flag = 255;
        byte[] find = new byte[5];
        find[0] = (byte) 0xAA;
        find[1] = PH_HS_FIND;
        find[2] = 0x01;
        find[3] = (byte) flag;
        find[4] = 0x00;              // 检验和
        find[4] = getChecksum(find);
        return find;
    }

    //手环待机
    public static byte[] SET_HS_WD(int flag) {
        // Same five-byte layout with command 0x18.
        byte[] wd = new byte[5];
        wd[0] = (byte) 0xAA;
        wd[1] = PH_HS_WD;
        wd[2] = 0x01;
        wd[3] = (byte) flag;
        wd[4] = 0x00;              // 检验和
        wd[4] = getChecksum(wd);
        return wd;
    }

    //配置耳机音乐功能 , 0 播放音乐
    public static byte[] SET_HS_MUSIC_FUN(int fl, int flag) {
        // Seven bytes in the PH_SET family: 0xAA, 0xB0, sub-command 0, length 2, fl then flag,
        // checksum. fl 0 and flag 1 sum to 349, stored as 0x5D.
        byte[] find = new byte[7];
        find[0] = (byte) 0xAA;
        find[1] = PH_SET;
        find[2] = PH_HS_SET_MUSIC_FUN;
        find[3] = 0x02;
        find[4] = (byte) fl;
        find[5] = (byte) flag;
        find[6] = 0x00;              // 检验和
        find[6] = getChecksum(find);
        return find;
    }


    /*  充电盒 ------------------------------ */
    public static byte[] SET_HS_GAME_MODE2(int value) {
        // Six bytes: 0xAA, PH_SET, sub-command 1, length 1, value, checksum; value 1 gives 349,
        // stored as 0x5D.
        byte[] game = new byte[6];
        game[0] = (byte) 0xAA;
        game[1] = PH_SET;
        game[2] = PH_HS_SET_GAME_MODE2;
        game[3] = 0x01;
        game[4] = (byte) value;
        game[5] = 0x00;              // 检验和
        game[5] = getChecksum(game);
        return game;
    }

    //    EQ 设置
    public static byte[] SET_HS_EQ2(int value) {
        // Same six-byte PH_SET layout with sub-command 2.
        byte[] eqFun = new byte[6];
        eqFun[0] = (byte) 0xAA;
        eqFun[1] = PH_SET;
        eqFun[2] = PH_HS_SET_EQ2;
        eqFun[3] = 0x01;
        eqFun[4] = (byte) value;
        eqFun[5] = 0x00;              // 检验和
        eqFun[5] = getChecksum(eqFun);
        return eqFun;
    }

    //    EQ 功能  0x00：开启
    public static byte[] SET_HS_EQ_STATUS(int value) {
        // Same six-byte PH_SET layout with sub-command 16.
        byte[] eqFun = new byte[6];
        eqFun[0] = (byte) 0xAA;
        eqFun[1] = PH_SET;
        eqFun[2] = PH_HS_SET_EQ_STATUS;
        eqFun[3] = 0x01;
        eqFun[4] = (byte) value;
        eqFun[5] = 0x00;              // 检验和
        eqFun[5] = getChecksum(eqFun);
        return eqFun;
    }

    // 手环被查找 , 0 是代表关闭
    public static byte[] SET_HS_FIND2(int value) {
        // Same six-byte PH_SET layout with sub-command 3; unlike SET_HS_FIND, the value is not
        // remapped.
        byte[] find = new byte[6];
        find[0] = (byte) 0xAA;
        find[1] = PH_SET;
        find[2] = PH_HS_SET_FIND2;
        find[3] = 0x01;
        find[4] = (byte) value;
        find[5] = 0x00;              // 检验和
        find[5] = getChecksum(find);
        return find;
    }

    // 手环通话状态，0 关闭，1通话
    public static byte[] SET_HS_CALL(int flag) {
        // Byte 1 is PH_GET (0xA0), not PH_SET, with sub-command 6; flag 1 sums to 170 + 160 + 6 +
        // 1 + 1 = 338, stored as 0x52.
        byte[] find = new byte[6];
        find[0] = (byte) 0xAA;
        find[1] = PH_GET;
        find[2] = PH_HS_CALL;
        find[3] = 0x01;
        find[4] = (byte) flag;
        find[5] = 0x00;              // 检验和
        find[5] = getChecksum(find);
        return find;
    }

    /**
     * 充电盒:  设置时间
     *
     * @return byte[]
     */
    public static byte[] SET_BOX_DATE2() {
        // The string must split into at least six dash-separated numbers, year first; fewer throws
        // ArrayIndexOutOfBoundsException, and a field outside -128 to 127 throws
        // NumberFormatException, neither caught here.
        String dateStr = SystemUtil.getCurrentDate();
        LogUtil.d(TAG, "dateStr2= " + dateStr);
        dateStr = dateStr.replace("-", ",");
        String[] dateArr = dateStr.split(",");

        byte year = Byte.parseByte(dateArr[0].substring(2));     // 年，一个字节
        byte month = Byte.parseByte(dateArr[1]);                  // 月，一个字节
        byte day = Byte.parseByte(dateArr[2]);                  // 日，一个字节
        byte hour = Byte.parseByte(dateArr[3]);                  // 时，一个字节
        byte minute = Byte.parseByte(dateArr[4]);                  // 分，一个字节
        byte second = Byte.parseByte(dateArr[5]);                  // 秒，

        // The two zone values go out at bytes 10 and 11, each keeping its low eight bits.
        int[] timezones = SystemUtil.getCurrentTimeZone();
        byte zone1 = (byte) timezones[0];
        byte zone2 = (byte) timezones[1];
        // 0x00 when SystemUtil.is24Unit reports a 24-hour clock for the application instance, 0x01
        // otherwise.
        byte unit = SystemUtil.is24Unit(SlaApplication.slaApplication) ? (byte) 0x00 : (byte) 0x01;

        // Fourteen bytes: 0xAA, PH_SET, sub-command 4, length 9, six date and time bytes, two zone
        // bytes, clock format byte, checksum.
        byte[] dates = new byte[14];
        dates[0] = (byte) 0xAA;
        dates[1] = PH_SET;
        dates[2] = PH_BOX_DATE2;
        dates[3] = 9;           //长度
        dates[4] = year;
        dates[5] = month;       // 月
        dates[6] = day;         // 日
        dates[7] = hour;        // 时
        dates[8] = minute;      // 分
        dates[9] = second;   // 秒
        dates[10] = zone1;   // 时区
        dates[11] = zone2;   // 时区
        dates[12] = unit;   // 24小时制
        dates[13] = 0x00;  // 校验和
        // The result is ignored because getChecksum fills dates[13] itself.
        getChecksum(dates);
        return dates;
    }

    /**
     * 发送语言参数
     *
     * @param newLangNum 1 对应的是English 2 = 简体中文
     * @return byte[]
     */
    public static byte[] SET_BOX_LANGUAGE2(int newLangNum) {
        // The PH_SET form of SET_BOX_LANGUAGE: the sub-command moves the length to byte 3 and the
        // language to byte 4, with the same fallback for negatives. Language 2 sums to 354, stored
        // as 0x62.
        byte[] language = new byte[6];
        language[0] = (byte) 0xAA;
        language[1] = PH_SET;
        language[2] = PH_BOX_LANGUAGE2;
        language[3] = 1;                //值长度 一个字节
        if (newLangNum < 0) newLangNum = (int) LangUtil.getLangNum();
        language[4] = (byte) newLangNum;  // 语言代码：参考语言代码表
        language[5] = getChecksum(language);
        return language;
    }

    /**
     * 充电盒:  设置天气
     *
     * @param json String
     * @return byte[]
     */
    public static byte[] SET_BOX_WEATHER2(String json) {
        // As in SET_BOX_WEATHER, null comes back only when parsing fails before allocation; later
        // failures return the partly filled array.
        byte[] weathers = null;
        try {
            JSONObject data = new JSONObject(json);
            JSONObject now = data.getJSONObject("now");

            String gName = now.getString("address");
            byte[] gNameBytes = gName.getBytes(StandardCharsets.UTF_8);

            // Length is 40 plus the name length n: seven daily groups fill 4 to 31, date and time
            // 32 to 37, the name length byte sits at 38, the name at 39, and the checksum directly
            // after it at 39 + n; a 6-byte name makes 46 bytes.
            int len = 41 + gNameBytes.length - 1;
            weathers = new byte[len];
            weathers[0] = (byte) 0xAA;
            weathers[1] = PH_SET;
            weathers[2] = PH_BOX_WEATHER2;
            weathers[3] = (byte) len;

            JSONObject weatherN = now.getJSONObject("weather");

            // 实时
            JSONObject current = weatherN.getJSONObject("now");
            String currentTime = current.getString("obsTime");
            int currentTemp = Integer.parseInt(current.getString("temp"));
            // Mapped through weatherType2, whose table equals weatherType's.
            byte currentIconWeather = weatherType2(Integer.parseInt(current.getString("icon")));

            // 7天
            JSONObject d7 = data.getJSONObject("7d");
            JSONObject weather7d = d7.getJSONObject("weather");
            JSONArray daily = weather7d.getJSONArray("daily");

            int day1;
            int day2;
            int day3;
            byte weatherType;
            // Starts at 4, one later than SET_BOX_WEATHER, because the sub-command takes byte 2
            // and the length byte 3.
            int dSize = 4;
            // Same per-day rules: the first entry uses the live temperature and icon, later ones
            // tempMax and iconDay.
            for (int i = 0; i < daily.length(); i++) {
                JSONObject daily2 = daily.getJSONObject(i);
                day1 = Integer.parseInt(daily2.getString("tempMax"));
                day2 = Integer.parseInt(daily2.getString("tempMin"));
                //第一天之后使用当天最高温和白天天气
                if (i > 0) {
                    currentTemp = Integer.parseInt(daily2.getString("tempMax"));
                    currentIconWeather = weatherType2(Integer.parseInt(daily2.getString("iconDay")));
                }
                // 一个字节 -128 - 127
                day3 = currentTemp;
                // 加100 偏移，避免负数
                day3 = day3 + 100;
                // Same +100 shift: a min of -20 is sent as 80.
                day1 = day1 + 100;
                day2 = day2 + 100;
                weatherType = currentIconWeather;
                weathers[dSize] = (byte) day3; // day 3 height value
                weathers[dSize + 1] = (byte) day1; // day 1 height value
                weathers[dSize + 2] = (byte) day2; // day 2 low value
                weathers[dSize + 3] = weatherType; // day 1 weather type
                dSize = dSize + 4;
            }

            // 当前时分秒
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH);
            String dateStr = df.format(Calendar.getInstance().getTime());
            dateStr = dateStr.replace("-", ",");
            String[] dateArr = dateStr.split(",");

            byte year = Byte.parseByte(dateArr[0].substring(2)); // -128 - 127
            byte month = Byte.parseByte(dateArr[1]);
            byte day4 = Byte.parseByte(dateArr[2]);
            byte hour = Byte.parseByte(dateArr[3]);
            byte minute = Byte.parseByte(dateArr[4]);
            byte second = Byte.parseByte(dateArr[5]);

            weathers[32] = (byte) year; // year
            weathers[33] = (byte) month; // month
            weathers[34] = (byte) day4; // day
            weathers[35] = (byte) hour; // hour
            weathers[36] = (byte) minute; // minute
            weathers[37] = (byte) second; // second

            // 当前区域
            weathers[38] = (byte) gNameBytes.length;
            System.arraycopy(gNameBytes, 0, weathers, 39, gNameBytes.length);

            // getChecksum has already written this value into the last byte.
            weathers[len - 1] = getChecksum(weathers);
        } catch (Exception e) {
            e.printStackTrace();
            // Logs the same SET_BOX_WEATHER text as the first builder, so the message alone
            // doesn't tell the two apart.
            LogUtil.e(TAG, "SET_BOX_WEATHER Exception: " + e.getMessage());
        }
        return weathers;
    }

    /**
     * 充电盒:  设置消息
     *
     * @param msgId   int
     * @param gName   String
     * @param content String
     * @return List<byte [  ]>
     */
    public static List<byte[]> SET_BOX_MESSAGE2(int msgId, String gName, String content) {
        List<byte[]> messages = new ArrayList<>();

        byte[] nameValueBytes = gName.getBytes(StandardCharsets.UTF_8);
        byte[] contentValueBytes = content.getBytes(StandardCharsets.UTF_8);
        LogUtil.d(TAG, "titleBytes.length= " + nameValueBytes.length);
        LogUtil.d(TAG, "textBytes.length= " + contentValueBytes.length);

        // One frame holds up to 200 bytes with 10 of overhead, so name plus content up to 190;
        // chunked frames are 200 bytes too, 194 of data plus 6.
        if (nameValueBytes.length + contentValueBytes.length + 10 <= 200) {
            int len = 9 + 1 + nameValueBytes.length + contentValueBytes.length;
            byte[] message = new byte[len];
            message[0] = (byte) 0xAA;
            message[1] = PH_SET;
            message[2] = PH_BOX_MESSAGE2;
            // Count 1 and index 0 sit at bytes 3 and 4 in this family.
            message[3] = 0x01;
            message[4] = 0x00;
            //公共部分
            //0x01=来电
            //0x02=短信
            //0x03=其余APP
            message[5] = (byte) msgId;
            message[6] = (byte) nameValueBytes.length;
            // Same two-byte content length as in SET_BOX_MESSAGE, high byte first.
            message[7] = (byte) (contentValueBytes.length >= 256 ? contentValueBytes.length / 256 : 0);
            message[8] = (byte) (contentValueBytes.length % 256);

            // Name from byte 9, content right after it.
            System.arraycopy(nameValueBytes, 0, message, 9, nameValueBytes.length);
            System.arraycopy(contentValueBytes, 0, message, 9 + nameValueBytes.length, contentValueBytes.length);

            message[len - 1] = getChecksum(message);
            messages.add(message);
        } else {
            //公共部分
            //0x01=来电
            //0x02=短信
            //0x03=其余APP
            int totalLen = nameValueBytes.length + contentValueBytes.length + 4;
            //分包大小
            int maxPer = 194;
            //包数量
            int packageCount = (totalLen / maxPer);
            //最后一包剩余
            int lastPackageSize = (totalLen % maxPer);
            //已分包数据大小
            int currentTotalSize = 0;
            //当前
            int currentPosition = 0;
            //全部数据
            byte[] tmpBytes = new byte[totalLen];
            // Same payload layout as SET_BOX_MESSAGE; it always exceeds 194 bytes here, so at
            // least one full chunk is sent.
            tmpBytes[0] = (byte) msgId;
            tmpBytes[1] = (byte) nameValueBytes.length;
            tmpBytes[2] = (byte) (contentValueBytes.length >= 256 ? contentValueBytes.length / 256 : 0);
            tmpBytes[3] = (byte) (contentValueBytes.length % 256);
            System.arraycopy(nameValueBytes, 0, tmpBytes, 4, nameValueBytes.length);
            System.arraycopy(contentValueBytes, 0, tmpBytes, 4 + nameValueBytes.length, contentValueBytes.length);

            // A 400-byte payload gives two full chunks (388 bytes) and a 12-byte tail: three
            // frames, each with 3 in byte 3 and indices 0, 1, 2 in byte 4; full frames are 200
            // bytes, the tail 18.
            for (int i = 0; i < packageCount; i++) {
                byte[] itemBytes = new byte[maxPer];
                System.arraycopy(tmpBytes, currentPosition, itemBytes, 0, maxPer);
                currentTotalSize += maxPer;
                currentPosition = currentTotalSize;
                //消息组合
                int len = 6 + maxPer;
                byte[] message = new byte[len];
                message[0] = (byte) 0xAA;
                message[1] = PH_SET;
                message[2] = PH_BOX_MESSAGE2;
                message[3] = (byte) (lastPackageSize != 0 ? packageCount + 1 : packageCount);
                message[4] = (byte) i;
                // Data starts at byte 5, after the count and index bytes.
                System.arraycopy(itemBytes, 0, message, 5, maxPer);
                message[len - 1] = getChecksum(message);
                messages.add(message);
            }

            // The tail takes the last totalLen % 194 bytes, from where the final full chunk ended.
            if (lastPackageSize != 0) {
                byte[] itemBytes = new byte[lastPackageSize];
                System.arraycopy(tmpBytes, currentPosition, itemBytes, 0, lastPackageSize);
                //消息组合
                int len = 6 + lastPackageSize;
                byte[] message = new byte[len];
                message[0] = (byte) 0xAA;
                message[1] = PH_SET;
                message[2] = PH_BOX_MESSAGE2;
                message[3] = (byte) (packageCount + 1);
                // As in SET_BOX_MESSAGE, the tail index equals the full-chunk count, and byte 3
                // counts the tail too.
                message[4] = (byte) packageCount;
                System.arraycopy(itemBytes, 0, message, 5, lastPackageSize);
                message[len - 1] = getChecksum(message);
                messages.add(message);
            }
        }
        return messages;
    }

    // 开关闹钟，最后接收到闹钟ID
    public static byte[] GET_BOX_DIAL_IS_CHANGE2(int status, int dialSwitch, long currentCode) {
        // Fourteen bytes: 0xAA, PH_SET, sub-command 10, length 9, 0xE7, a zero flag byte, status,
        // two dialSwitch bytes, four currentCode bytes, checksum.
        byte[] delay = new byte[14];
        delay[0] = (byte) 0xAA;
        delay[1] = PH_SET;
        delay[2] = PH_BOX_DIAL_IS_CHANGE2;
        delay[3] = 9;                                  //值长度
        delay[4] = (byte) 0xe7;                         // 命令
        delay[5] = (byte) 0x000;                        // 标志位
        delay[6] = (byte) status;                       //闹钟开关状态，0x00 = 关闭、0x01 = 开启
        // Low 16 bits of dialSwitch, high byte first: 0x1234 gives 12 34.
        delay[7] = (byte) (dialSwitch >>> 8);  //最后一个闹钟ID 的哈希码，2个字节
        delay[8] = (byte) dialSwitch;          //最后一个闹钟ID 的哈希码，2个字节
        // Low 32 bits of currentCode, big-endian.
        delay[9] = (byte) (currentCode >>> 24);     //当前闹钟ID
        delay[10] = (byte) (currentCode >>> 16);    //当前闹钟ID
        delay[11] = (byte) (currentCode >>> 8);     //当前闹钟ID
        delay[12] = (byte) currentCode;             //当前闹钟ID
        delay[13] = getChecksum(delay);
        return delay;
    }

    //    多次广播 闹钟数据
    public static List<byte[]> SET_BOX_DIALS(byte[] data) {
        List<byte[]> messages = new ArrayList<>();
        //分包大小
        LogUtil.d(TAG, "dial bytes= " + data.length);
        // 220-byte chunks make 231-byte frames (10-byte header, chunk, checksum), the value of
        // DIAL_BYTE_SIZE.
        int maxPer = 220;
        int fullPackageCount = data.length / maxPer;
        int packageCount = fullPackageCount;
        int lastPackageSize = data.length % maxPer;
        // packageCount includes the tail and is what every frame reports; the loop below runs only
        // fullPackageCount times.
        if (lastPackageSize != 0) packageCount += 1;

        for (int i = 0; i < fullPackageCount; i++) {
            byte[] dial = new byte[maxPer];
            System.arraycopy(data, maxPer * i, dial, 0, maxPer);

            int len = 11 + maxPer;
            byte[] message = new byte[len];
            message[0] = (byte) 0xAA;
            message[1] = PH_SET;
            message[2] = PH_BOX_DIALS;
            // Total count as 24-bit big-endian, so 5 becomes 00 00 05; the chunk index at 6 to 8
            // uses the same form.
            message[3] = (byte) (packageCount >>> 16);
            message[4] = (byte) (packageCount >>> 8);
            message[5] = (byte) packageCount;
            message[6] = (byte) (i >>> 16);
            message[7] = (byte) (i >>> 8);
            message[8] = (byte) i;  //第几次传了
            // 0xDC equals 220, the full-chunk size; the tail frame writes the same value though
            // its chunk is shorter.
            message[9] = (byte) 0xDC;
            System.arraycopy(dial, 0, message, 10, maxPer);

            message[len - 1] = getChecksum(message);
            messages.add(message);
        }

        //剩下部分
        if (lastPackageSize != 0) {
            byte[] dial = new byte[lastPackageSize];
            // (packageCount - 1) * 220 equals fullPackageCount * 220 here. For 1000 bytes: four
            // full chunks, packageCount 5, and a 120-byte tail from offset 880 with index 4 in a
            // 131-byte frame.
            System.arraycopy(data, (packageCount - 1) * maxPer, dial, 0, lastPackageSize);
            int len = 11 + lastPackageSize;
            byte[] message = new byte[len];
            message[0] = (byte) 0xAA;
            message[1] = PH_SET;
            message[2] = PH_BOX_DIALS;
            message[3] = (byte) (packageCount >>> 16);
            message[4] = (byte) (packageCount >>> 8);
            message[5] = (byte) packageCount;
            message[6] = (byte) ((packageCount - 1) >>> 16);
            message[7] = (byte) ((packageCount - 1) >>> 8);
            message[8] = (byte) (packageCount - 1);  //第几次传了，从0开始
            message[9] = (byte) 0xDC;
            System.arraycopy(dial, 0, message, 10, lastPackageSize);

            message[len - 1] = getChecksum(message);
            messages.add(message);
        }

        // Empty data gives an empty list, since both counts are zero.
        return messages;
    }

    /**
     * 设置亮度
     *
     * @param value int
     * @return byte[]
     */
    public static byte[] SET_BOX_LUMINANCE(int value) {
        // Six bytes: 0xAA, PH_SET, sub-command 8, length 1, the value's low eight bits, checksum.
        byte[] lumi = new byte[6];
        lumi[0] = (byte) 0xAA;
        lumi[1] = PH_SET;
        lumi[2] = PH_BOX_LUMINANCE;
        lumi[3] = 1;        // 长度
        lumi[4] = (byte) value;  // 数值
        lumi[5] = getChecksum(lumi);
        return lumi;
    }

    /**
     * 设置休眠
     *
     * @param value int
     * @return byte[]
     */
    public static byte[] SET_BOX_SCREENSAVER_TIME(int value) {
        // Seven bytes with a two-byte value, high byte first: 300 goes out as 01 2C; bits above 16
        // are dropped.
        byte[] st = new byte[7];
        st[0] = (byte) 0xAA;
        st[1] = PH_SET;
        st[2] = PH_BOX_SCREENSAVER_TIME;
        st[3] = 2;        // 长度
        st[4] = (byte) (value >>> 8);  // 数值
        st[5] = (byte) value;  // 数值
        st[6] = getChecksum(st);
        return st;
    }


    /**
     * 设置闹钟场景
     *
     * @param h               修改后小时
     * @param m               修改后分钟
     * @param repeatDateValue 周日-周六 对应 2^0(1)-2^6(64)
     * @param switchStatus    修改后闹钟开关状态
     * @return byte[]
     */
    public static byte[] SET_BOX_SCENE_ALARM_CLOCK(int h, int m, String repeatDateValue, int switchStatus) {
        byte[] data = new byte[9];
        // repeatDateValue is a base-2 digit string; with the Javadoc's day weights, "1000001"
        // parses to 65, Sunday plus Saturday. Other characters throw NumberFormatException, which
        // is not caught here, and only the low eight bits reach byte 6.
        int repeatDay = Integer.parseInt(repeatDateValue, 2);
        LogUtil.e(TAG, "repeatDay toBinaryString= " + Integer.toBinaryString(repeatDay));
        data[0] = (byte) 0xAA;
        data[1] = PH_SET;
        data[2] = PH_BOX_SET_SCENE_ALARM_CLOCK;
        data[3] = 0x04;        // 长度
        // Hour, minute and switch status are each cast to one byte.
        data[4] = (byte) h;           // hour  数值
        data[5] = (byte) m;           // minute
        data[6] = (byte) repeatDay;    //repeat
        data[7] = (byte) switchStatus;   //status 10进制数
        data[8] = getChecksum(data);
        return data;
    }

    /**
     * 设置删除闹钟场景
     *
     * @param switchStatus 修改后闹钟开关状态
     * @return byte[]
     */
    public static byte[] SET_BOX_DELETE_SCENE_ALARM_CLOCK(int switchStatus) {
        // Six bytes: 0xAA, PH_SET, sub-command 15, length 1, status, checksum.
        byte[] data = new byte[6];
        data[0] = (byte) 0xAA;
        data[1] = PH_SET;
        data[2] = PH_BOX_SET_DELETE_SCENE_ALARM_CLOCK;
        data[3] = 1;        // 长度
        data[4] = (byte) switchStatus;   //status 10进制数
        data[5] = getChecksum(data);
        return data;
    }

    // 计算效验和，并写入最后一个字节
    public static byte getChecksum(byte[] data) {
        // Sums every byte, the last slot included, so callers must leave that slot zero; byte +=
        // narrows after each add, so the total wraps modulo 256. 0xAA, 0xA5, 0x01, 0x01, 0x00 sum
        // to 337, stored as 81 (0x51).
        byte checkValue = 0;
        for (byte aData : data) {
            checkValue += aData;
        }

        // Writes the result into the array as well as returning it, so callers may ignore the
        // return value; an empty array throws ArrayIndexOutOfBoundsException here.
        data[data.length - 1] = checkValue;
        return checkValue;
    }

    // 天气图标代码转换为设备天气类型
    public static byte weatherType(int type) {
        // Unmatched codes keep the initial 0, the same value as code 104, so the result is always
        // in 0 to 13.
        int returnVal = 0;
        if (type == 104) {
            returnVal = 0;
        } else if (type == 100 || type == 150) { // 晴
            returnVal = 1;
        } else if (type == 101 || type == 151 || type == 153) { // 多云
            returnVal = 2;
        } else if (type == 300 || type == 301 || type == 351) { // 小雨
            returnVal = 3;
        } else if (type == 302) { // 大雨
            returnVal = 4;
        } else if (type == 303 || type == 304) { // 雷
            returnVal = 5;
        } else if (type == 307 || type == 310 || type == 308 || type == 311 || type == 312) { // 暴雨
            returnVal = 6;
        } else if (type == 306 || type == 314) { // 中雨
            returnVal = 7;
        } else if (type == 305 || type == 309 || type == 399) { // 毛毛雨
            returnVal = 8;
        } else if (type == 402 || type == 403 || type == 410 || type == 409) { //中雪
            returnVal = 9;
        } else if (type == 408 || type == 401) { //小雪
            returnVal = 10;
        } else if (type == 400 || type == 404 || type == 405 || type == 406 || type == 407 || type == 499 || type == 457) { //大雪
            returnVal = 11;
        } else if (type == 501 || type == 500 || type == 514 || type == 509 || type == 510) { //霾
            returnVal = 12;
        } else if (type == 502 || type == 511 || type == 512 || type == 513) { //重度雾霾
            returnVal = 13;
        }
        return (byte) returnVal;
    }

    //         7=中雨，8=毛毛雨，9=中雪，10=小雪，11=大雪，12=霾，13=重度雾霾
    public static byte weatherType2(int type) {
        // Same table as weatherType, code for code; SET_BOX_WEATHER2 calls this one and
        // SET_BOX_WEATHER the other, so editing one table changes only its own builder.
        int returnVal = 0;
        if (type == 104) {
            returnVal = 0;
        } else if (type == 100 || type == 150) { // 晴
            returnVal = 1;
        } else if (type == 101 || type == 151 || type == 153) { // 多云
            returnVal = 2;
        } else if (type == 300 || type == 301 || type == 351) { // 小雨
            returnVal = 3;
        } else if (type == 302) { // 大雨
            returnVal = 4;
        } else if (type == 303 || type == 304) { // 雷
            returnVal = 5;
        } else if (type == 307 || type == 310 || type == 308 || type == 311 || type == 312) { // 暴雨
            returnVal = 6;
        } else if (type == 306 || type == 314) { // 中雨
            returnVal = 7;
        } else if (type == 305 || type == 309 || type == 399) { // 毛毛雨
            returnVal = 8;
        } else if (type == 402 || type == 403 || type == 410 || type == 409) { //中雪
            returnVal = 9;
        } else if (type == 408 || type == 401) { //小雪
            returnVal = 10;
        } else if (type == 400 || type == 404 || type == 405 || type == 406 || type == 407 || type == 499 || type == 457) { //大雪
            returnVal = 11;
        } else if (type == 501 || type == 500 || type == 514 || type == 509 || type == 510) { //霾
            returnVal = 12;
        } else if (type == 502 || type == 511 || type == 512 || type == 513) { //重度雾霾
            returnVal = 13;
        }
        return (byte) returnVal;
    }
}
