// Stands in for iFlytek MSC's SpeechRecognizer (com.iflytek.cloud). The dictation is a cloud service,
// so this is a plain stand-in: what the user says is the text of the system property
// iaudio.speech.text. startListening posts on the main Looper onBeginOfSpeech, that text as one result
// in the dictation JSON shape ({"sn":1,"ls":true,"ws":[{"cw":[{"w":text}]}]}, the last one) and
// onEndOfSpeech; without the property it posts onError with ErrorCode.ERROR_NO_SPEECH.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {

    public static final String SPEECH_TEXT_PROPERTY = "iaudio.speech.text";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private final int initCode;

    private SpeechRecognizer(int initCode) {
        this.initCode = initCode;
    }

    /** The recognizer is ready (ErrorCode.SUCCESS, posted to listener) once SpeechUtility was created. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer(
                SpeechUtility.getUtility() != null ? ErrorCode.SUCCESS : ErrorCode.ERROR_NOT_INIT);
        recognizer.handler.post(() -> listener.onInit(recognizer.initCode));
        return recognizer;
    }

    /** Setting "params" to null clears every parameter. */
    public void setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        if (initCode != ErrorCode.SUCCESS) {
            return initCode;
        }
        String text = System.getProperty(SPEECH_TEXT_PROPERTY);
        handler.post(() -> {
            if (text == null) {
                listener.onError(new SpeechError(ErrorCode.ERROR_NO_SPEECH, "No speech was heard"));
                return;
            }
            listener.onBeginOfSpeech();
            listener.onResult(new RecognizerResult(dictation(text)), true);
            listener.onEndOfSpeech();
        });
        return ErrorCode.SUCCESS;
    }

    private static String dictation(String text) {
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true)
                    .put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
