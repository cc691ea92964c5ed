// Stands in for NBZxing's copy of ZXing's Result (com.ailiwean.core.zxing.core): a code found in a
// picture file.
package com.ailiwean.core.zxing.core;

public class Result {

    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
