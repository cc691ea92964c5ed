/*
 * Configures an iFlytek SpeechRecognizer for cloud dictation and collects its results into an
 * EditText. setParam runs before a session: it clears the shared static map and sets the engine,
 * JSON result format, language, accent, silence timeouts, punctuation and recording path.
 * printResult is then called for each result: it stores the parsed text under the result's "sn"
 * field and rewrites the EditText with every stored piece joined in insertion order.
 */
package com.bellatix.iaudio.ui.sbs.utils;

import android.content.Context;
import android.widget.EditText;

import com.bellatix.iaudio.utils.JsonParser;
import com.bellatix.iaudio.utils.LogUtil;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别工具类
 */
public class SRUtil {
    private static final String TAG = "SLA_SRUtil";
    /* 用HashMap存储听写结果 */
    public static final HashMap<String, String> mIatResults = new LinkedHashMap<>();

    // 语音听写
    public static final String resultType = "json";

    /**
     * A null language or accent falls back to "zh_cn" or "mandarin". Clearing the map first starts
     * each session with an empty transcript.
     */
    public static void setParam(Context context, SpeechRecognizer mIat, String mLanguage, String mAccent) {
        mIatResults.clear();
        if (mLanguage == null) {
            mLanguage = "zh_cn";
        }
        if (mAccent == null) {
            mAccent = "mandarin";
        }
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);
        // 设置语言
        LogUtil.e(TAG, "language = " + mLanguage);
        mIat.setParameter("language", mLanguage);
        // 设置语言区域
        mIat.setParameter("accent", mAccent);
        LogUtil.e(TAG, "last language:" + mIat.getParameter("language"));
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频格式与保存路径
        mIat.setParameter("audio_format", "wav");
        // getExternalFilesDir can return null when external storage is unavailable; requireNonNull
        // then throws a NullPointerException instead of building the path.
        mIat.setParameter("asr_audio_path", Objects.requireNonNull(context.getExternalFilesDir("msc")).getAbsolutePath() + "/iat.wav");
    }

    public static void printResult(RecognizerResult results, EditText text) {
        String resultStr = results.getResultString();
        String text2 = JsonParser.parseIatResult(resultStr);
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(resultStr);
            // optString gives "" when the field is missing, so sn stays null only if the JSON
            // fails to parse.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // In the LinkedHashMap a new sn is appended at the end, while a repeated sn replaces its
        // text in its original position; all results whose JSON failed share the null key.
        mIatResults.put(sn, text2);

        StringBuilder resultBuffer = new StringBuilder();
        // The whole transcript is rebuilt on each call. For example, sn "1" with "Hello" and sn
        // "2" with " world" give "Hello world".
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        text.setText(resultBuffer.toString());
        text.setSelection(text.length());
    }
}
