/*
 * Holds the endpoint URLs and request-tag strings used for HTTP calls. Most server URLs are built
 * from one base address, read once when the class loads. The *_REQ, *_RSP and short uppercase
 * constants are plain tags, not addresses.
 */
package com.bellatix.iaudio.http;

public class RequestConfig {
    /**
     * The app server's root; the system property iaudio.server (e.g. http://127.0.0.1:8080)
     * overrides the address, and every URL on the server below is built from it.
     */
    public static final String URL_SERVER = System.getProperty("iaudio.server", "http://203.0.113.10") + "/";
    public static final String URL_APP_SERVER_REQUEST = URL_SERVER + "app/";

    public static final String URL_OTA_VERSION_GET_REQ = "DOWNDLOAD_OTA_REQ";
    public static final String URL_OTA_VERSION = URL_SERVER + "iAudio/app/ota.php";

    public static final String URL_APP_VERSION_GET_REQ = "DOWN_APP_VERSION_REQ";
    public static final String URL_APP_VERSION = URL_SERVER + "iAudio/app/getRegcode.php";

    public static final String URL_WEATHER_GET_REQ = "USER_GET_WEATHER_REQ";
    public static final String URL_WEATHER_GET_RSP = "USER_GET_WEATHER_RSP";
    /**
     * Built on the app/ prefix, unlike the other server URLs, so the weather endpoint resolves to
     * URL_SERVER + "app/getWeather.php".
     */
    public static final String URL_WEATHER = URL_APP_SERVER_REQUEST+"getWeather.php";

    public static final String URL_DAIL= "IMG";
    public static final String URL_ESSAY= "TEXT";
    public static final String URL_TRANSLATE= "TRANS";
    public static final String URL_RECORDS= "TEXT";

    /**
     * All four AI constants resolve to the same script URL; the request kind is told apart by the
     * matching tag constants above, not by the address.
     */
    public static final String URL_AI_DAIL= URL_SERVER + "xfchat/xfchatgpt.php";
    public static final String URL_AI_ESSAY= URL_SERVER + "xfchat/xfchatgpt.php";
    public static final String URL_AI_TRANSLATE= URL_SERVER + "xfchat/xfchatgpt.php";
    public static final String URL_AI_RECORDS = URL_SERVER + "xfchat/xfchatgpt.php";

    public static final String URL_SCENE_ALARM_CLOCK_GET_REQ = "DOWN_SCENE_ALARM_CLOCK_REQ";
    public static final String URL_SCENE_ALARM_CLOCK = URL_SERVER + "iAudio/app/getSceneAlarmClock.php";

    public static final String URL_DIAL_GET_REQ = "DOWNDLOAD_DIAL_REQ";
    public static final String URL_DIAL = URL_SERVER + "iAudio/app/dial.php";

    /**
     * Both download pages are fixed addresses that do not depend on URL_SERVER, so overriding the
     * server property leaves them unchanged.
     */
    public static final String URL_APP_TEST_DOWNLOAD = "https://www.pgyer.com/iAudio";
    public static final String URL_APP_DOWNLOAD = "http://www.vendor-site.example/iAudio/download_index.html";
}
