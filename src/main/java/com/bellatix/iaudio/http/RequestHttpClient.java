/*
 * Builds OkGo HTTP requests for weather, AI dialogue, scene alarm clock, dial, app version, OTA
 * version and file downloads, and reports their outcomes to one listener as DataInfo records. Each
 * public request method fills in its parameters and passes the request to one of three executors:
 * form POST, string GET or file GET. Every record carries the request URL as its key, so a single
 * listener can tell the replies apart. Code 1 means success, 4 means a POST body that is not a
 * JSON object, 5 means a failure, and 0 means a weather request that could not be sent.
 */
package com.bellatix.iaudio.http;

import android.location.Location;
import android.text.format.Formatter;

import com.bellatix.iaudio.application.SlaApplication;
import com.bellatix.iaudio.utils.DSUtil;
import com.bellatix.iaudio.utils.LangUtil;
import com.bellatix.iaudio.utils.LocationAndGeocoderUtil;
import com.bellatix.iaudio.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHttpClient {

    private static final String TAG = "SLA_RequestHttpClient";

    /**
     * Read when each reply arrives, not when the request is made, so replacing it redirects
     * replies to requests already in flight. While it is null, results are dropped without notice.
     */
    public RequestHttpClientCallback requestHttpClientCallback = null;
    public interface RequestHttpClientCallback {
        void response(DataInfo dataInfo);
    }

    public void setRequestHttpClientCallback(RequestHttpClientCallback requestHttpClientCallback) {
        this.requestHttpClientCallback = requestHttpClientCallback;
    }

    public RequestHttpClient(RequestHttpClientCallback requestHttpClientCallback) {
        setRequestHttpClientCallback(requestHttpClientCallback);
    }

    /**
     * The key is the URL the executor was given. The json field holds the response body, or the
     * saved file's absolute path for downloads. The file and progress fields are only filled in by
     * the download executor.
     */
    public static class DataInfo {
        public String key;
        public int code;
        public String json;
        public File file;
        public int progress;

        public DataInfo() {}

        public DataInfo(String key, int code, String json, File file, int progress) {
            this.key = key;
            this.code = code;
            this.json = json;
            this.file = file;
            this.progress = progress;
        }
    }

    /**
     * The lola parameter is "longitude,latitude"; for example, longitude 113.9 and latitude 22.5
     * give "113.9,22.5". When lola is null and no location fix is available, nothing is sent and
     * the listener gets code 0 with an empty body.
     */
    public void requestWeather(String lola, String lang) {
        if (lola == null) {
            Location location = LocationAndGeocoderUtil.getInstance(SlaApplication.getInstance()).getLocation(null, null);
            if (location == null) {
                if (requestHttpClientCallback != null) {
                    requestHttpClientCallback.response(new DataInfo(RequestConfig.URL_WEATHER, 0, "", null, 0));
                }
                return;
            }
            lola = location.getLongitude() + "," + location.getLatitude();
        }
        if (lang == null) {
            lang = LangUtil.getLangText();
        }
        String url = RequestConfig.URL_WEATHER;
        PostRequest<String> request = OkGo.<String>post(url)
                .params("protocol", "USER_GET_WEATHER_REQ")
                .params("lola", lola)
                .params("lang", lang);
        okGoPostExecute(request, url);
    }

    /**
     * Mode 1 sends TRANS and requires at least two lanPath entries: source language first, target
     * language second. Modes 2 and 3 send TEXT, and every other mode, including 0, sends IMG.
     */
    public void requestAiData(int mode, String input, String... lanPath) {
        // Every switch branch overwrites this initial value.
        String protocol = "TEXT";
        switch (mode) {
            case 1: {
                protocol = "TRANS";
                break;
            }
            case 2:
            case 3: {
                protocol = "TEXT";
                break;
            }
            default: {
                protocol = "IMG";
                break;
            }
        }
        String url = RequestConfig.URL_AI_DAIL;
        PostRequest<String> request = OkGo.<String>post(url)
                .params("protocol", protocol)
                .params("input", input);
        if (mode == 1) {
            request.params("fromlg", lanPath[0])
                    .params("tolg", lanPath[1]);
        }
        okGoPostExecute(request, url);
    }

    /**
     * Identifies the box by the stored box code and version from DSUtil.
     */
    public void requestSceneAlarmClockData() {
        String url = RequestConfig.URL_SCENE_ALARM_CLOCK;
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(url)
                .params("protocol", "DOWN_SCENE_ALARM_CLOCK_REQ")
                .params("code", DSUtil.getBoxCode())
                .params("version", DSUtil.getBoxVersion());
        okGoGetExecute(request, url);
    }

    /**
     * Sends the fixed code "4027" rather than the stored box code, and sends the box version as
     * both version and dialVersion.
     */
    public void requestDialData() {
        String url = RequestConfig.URL_DIAL;
        GetRequest<String> request = OkGo.<String>get(url)
                .params("protocol", "DOWNDLOAD_DIAL_REQ")
                .params("code", "4027")
                .params("version", DSUtil.getBoxVersion())
                .params("dialVersion", DSUtil.getBoxVersion());
        okGoGetExecute(request, url);
    }

    /**
     * The URL is both the download target and the result key. FileCallback writes the body to
     * downPath/fileName, and the tag ties the request to this client instance within OkGo.
     */
    public void requestDownFileData(String url, String downPath, String fileName) {
        GetRequest<File> request = OkGo.<File>get(url)
                .tag(this)
                .headers("content-type", "application/octet-stream")
                .headers("Accept-Encoding", "compress");
        okGoFileExecute(request, url, downPath, fileName);
    }

    public void requestAppVersionData() {
        String url = RequestConfig.URL_APP_VERSION;
        GetRequest<String> request = OkGo.<String>get(url)
                .params("protocol", "DOWN_APP_VERSION_REQ");
        okGoGetExecute(request, url);
    }

    public void requestOtaVersionData() {
        String url = RequestConfig.URL_OTA_VERSION;
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(url)
                .params("protocol", "DOWNDLOAD_OTA_REQ")
                .params("name", DSUtil.getBoxCode());
        okGoGetExecute(request, url);
    }

    /**
     * A reply counts as success only if its body parses as a JSON object. For example, "[1,2]" or
     * plain text gives code 4, but the raw body is still delivered.
     */
    private void okGoPostExecute(PostRequest<String> request, String key) {
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.i(TAG, "okGoPost response: " + response.body());
                int code = 0;
                try {
                    // The parsed object is discarded; parsing serves only as validation.
                    new JSONObject(response.body());
                    code = 1;
                } catch (JSONException e) {
                    LogUtil.e(TAG, "okGoPost JSONException: " + e.getMessage());
                    code = 4;
                    e.printStackTrace();
                } finally {
                    // Runs in finally so the listener hears about the reply whether or not parsing
                    // succeeded.
                    if (requestHttpClientCallback != null) {
                        requestHttpClientCallback.response(new DataInfo(key, code, response.body(), null, 0));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestHttpClientCallback != null) {
                    requestHttpClientCallback.response(new DataInfo(key, 5, response.body(), null, 0));
                }
            }
        });
    }

    /**
     * Unlike the POST path, the body is not checked, so any successful HTTP reply is reported as
     * code 1.
     */
    private void okGoGetExecute(GetRequest<String> request, String key) {
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.i(TAG, "okGoGet response: " + response.body());
                if (requestHttpClientCallback != null) {
                    requestHttpClientCallback.response(new DataInfo(key, 1, response.body(), null, 0));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (requestHttpClientCallback != null) {
                    requestHttpClientCallback.response(new DataInfo(key, 5, response.body(), null, 0));
                }
            }
        });
    }

    /**
     * Each progress tick reports code 1 with null json and file. The final success reports code 1
     * with the path and the File, so a listener tells ticks from completion by the null file.
     */
    private void okGoFileExecute(GetRequest<File> request, String key, String fileDir, String fileName) {
        request.execute(new FileCallback(fileDir, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                LogUtil.i(TAG, "okGoFile response: " + response.body().getAbsolutePath());
                if (requestHttpClientCallback != null) {
                    requestHttpClientCallback.response(new DataInfo(key, 1, response.body().getAbsolutePath(), response.body(), 100));
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                String downloadLength = Formatter.formatFileSize(SlaApplication.slaApplication, progress.currentSize);
                String totalLength = Formatter.formatFileSize(SlaApplication.slaApplication, progress.totalSize);
                String speed = Formatter.formatFileSize(SlaApplication.slaApplication, progress.speed);
                NumberFormat formatter = NumberFormat.getPercentInstance();
                formatter.setMinimumFractionDigits(0);
                LogUtil.d(TAG, "downloadProgress download current / total: " + downloadLength + " / " + totalLength);
                LogUtil.d(TAG, "downloadProgress speed: " + String.format(Locale.ENGLISH, "%s/s", speed));
                // OkGo's fraction runs from 0 to 1. A fraction of 0.4567 logs 45 here and is sent
                // to the listener as 4567 below.
                LogUtil.d(TAG, "downloadProgress progress: " + (int) (progress.fraction * 100));
                if (requestHttpClientCallback != null) {
                    requestHttpClientCallback.response(new DataInfo(key, 1, null, null, (int) (progress.fraction * 10000)));
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (requestHttpClientCallback != null) {
                    File file = response.body();
                    // The body can be null if no file was produced, so the path is only read when
                    // a file exists. A progress of -1 marks the failure.
                    requestHttpClientCallback.response(new DataInfo(key, 5, file != null ? file.getAbsolutePath() : null, file, -1));
                }
            }
        });
    }

}
