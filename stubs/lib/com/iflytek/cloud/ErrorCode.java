// Stands in for iFlytek MSC's ErrorCode (com.iflytek.cloud): the codes the stand-in reports.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** A recognizer was made before SpeechUtility.createUtility. */
    public static final int ERROR_NOT_INIT = 10001;
    /** Nothing was said (the setting iaudio.speech.text is not set). */
    public static final int ERROR_NO_SPEECH = 10002;
}
