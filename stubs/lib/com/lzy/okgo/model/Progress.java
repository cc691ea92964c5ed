// Stands in for OkGo's Progress (com.lzy.okgo.model): the state of a download.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes written so far. */
    public long currentSize;
    /** Length of the body, -1 when the server does not say. */
    public long totalSize;
    /** Bytes per second since the download began. */
    public long speed;
    /** currentSize / totalSize, from 0 to 1. */
    public float fraction;
}
