// Stands in for NBZxing's Result (com.ailiwean.core): a code found in a camera frame.
package com.ailiwean.core;

public class Result {

    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
