// Stands in for OkGo's MemoryCookieStore (com.lzy.okgo.cookie.store): keeps cookies in memory only,
// so they are gone when the app exits.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore {

    private final List<Cookie> cookies = new ArrayList<>();

    /** A new cookie replaces the one of the same name, domain and path. */
    public synchronized void saveCookie(List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.removeIf(old -> old.name().equals(cookie.name())
                    && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()));
            cookies.add(cookie);
        }
    }

    /** The cookies that are not expired and belong to url. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        cookies.removeIf(cookie -> cookie.expiresAt() <= System.currentTimeMillis());
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
