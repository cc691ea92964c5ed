// Stands in for iFlytek MSC's RecognizerResult (com.iflytek.cloud): one dictation result as JSON.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
