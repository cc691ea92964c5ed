// Stands in for iFlytek MSC's InitListener (com.iflytek.cloud): told whether a recognizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
