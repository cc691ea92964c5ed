// Stands in for OkGo's request base (com.lzy.okgo.request): collects the params, headers and tag of a
// call, builds the OkHttp request and runs it on OkGo's client, sending it again up to the retry count
// when the server cannot be reached; the callback is answered on the main thread. Under
// CacheMode.REQUEST_FAILED_READ_CACHE a failed String request is answered with the last good body of the
// same request, kept in memory for the cache time.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

public abstract class Request<T, R extends Request<T, R>> {

    private record Cached(Object body, long savedAt) {}

    /**
     * Kept in memory only, so it is lost on restart; OkGo keeps its cache in a database.
     */
    private static final Map<String, Cached> cache = new ConcurrentHashMap<>();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The url, method and body of the OkHttp request, made from url and params. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        String cacheKey = getClass().getSimpleName() + " " + url + " " + params;
        // OkGo's common headers and params are not added here, unlike in OkGo's request.
        okhttp3.Request request = generateRequest().headers(headers.build()).tag(tag).build();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retried < okGo.getRetryCount()) {
                    retried++;
                    call.clone().enqueue(this);
                } else {
                    failed(e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    T body = callback.convertResponse(response);
                    // a file is not kept: a failed download has already overwritten it
                    if (body instanceof String) {
                        cache.put(cacheKey, new Cached(body, System.currentTimeMillis()));
                    }
                    OkGo.runOnUiThread(() -> callback.onSuccess(new Response<>(body, null)));
                } catch (Throwable e) {
                    failed(e);
                }
            }

            @SuppressWarnings("unchecked")
            private void failed(Throwable e) {
                Cached cached = okGo.getCacheMode() == CacheMode.REQUEST_FAILED_READ_CACHE ? cache.get(cacheKey) : null;
                if (cached != null && (okGo.getCacheTime() < 0 || System.currentTimeMillis() - cached.savedAt() <= okGo.getCacheTime())) {
                    OkGo.runOnUiThread(() -> callback.onSuccess(new Response<>((T) cached.body(), null)));
                } else {
                    OkGo.runOnUiThread(() -> callback.onError(new Response<>(null, e)));
                }
            }
        });
    }
}
