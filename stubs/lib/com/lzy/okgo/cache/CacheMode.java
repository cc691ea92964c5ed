// Stands in for OkGo's CacheMode (com.lzy.okgo.cache): the cache policy of requests.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the server; when it fails, the last good response of the same request is answered. */
    REQUEST_FAILED_READ_CACHE
}
