/*
 * Turns one speech-dictation JSON result into plain text by joining the first candidate of each
 * word slot, in order.
 */
package com.bellatix.iaudio.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * 讯飞听写结果 {"ws":[{"cw":[{"w":"..."}]}]}：每个 ws 取第一个候选词 cw[0].w，依次拼接
     */
    public static String parseIatResult(String json) {
        StringBuilder builder = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                builder.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
