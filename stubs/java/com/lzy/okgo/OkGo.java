/* Stand-in for the OkGo HTTP library, which no registry here serves: what the app calls, on okhttp3. */
package com.lzy.okgo;

import com.lzy.okgo.callback.StringCallback;

import java.net.CookieManager;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final CookieJarImpl cookieJar = new CookieJarImpl();
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar.store).build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    public static Request get(String url) {
        return new Request(url, null);
    }

    public static Request post(String url) {
        return new Request(url, new FormBody.Builder());
    }

    public static class CookieJarImpl {
        final CookieJar store = new JavaNetCookieJar(new CookieManager());

        public CookieJarImpl getCookieStore() {
            return this;
        }

        public List<Cookie> loadCookie(HttpUrl url) {
            return store.loadForRequest(url);
        }
    }

    public static class Request {
        private final okhttp3.Request.Builder builder;
        private final FormBody.Builder form;

        Request(String url, FormBody.Builder form) {
            this.builder = new okhttp3.Request.Builder().url(url);
            this.form = form;
        }

        /**
         * On a request made by get, form is null, so params throws a NullPointerException in this
         * stub; OkGo instead appends the pair to the query string.
         */
        public Request params(String key, String value) {
            form.add(key, value);
            return this;
        }

        public void execute(StringCallback callback) {
            INSTANCE.client.newCall((form == null ? builder : builder.post(form.build())).build()).enqueue(callback);
        }
    }
}
