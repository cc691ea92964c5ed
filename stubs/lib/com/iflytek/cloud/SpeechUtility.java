// Stands in for iFlytek MSC's SpeechUtility (com.iflytek.cloud, a cloud speech SDK no registry
// serves): the SDK set-up; recognizers start only after it. The stand-in needs no app id, so the
// parameters ("appid=...") are not read.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
