package common;

import com.example.framework.manage.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The app's one HTTP client: posts a body to a URL and hands the reply to a callback. */
public final class ApiClient {
    public static ApiClient shared;
    public OkHttpClient client;

    public final void init() {
        // Connecting may take up to 10 s and each read up to 20 s.
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    }

    /** True while there is no client yet; callers send nothing then. */
    public final boolean hasNoClient() {
        return client == null;
    }

    public final void post(RequestBody body, String url, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL.
        HttpUrl httpUrl = HttpUrl.get(url);
        // The solve and translate cloud APIs are served by the app's own server, same path.
        if (httpUrl.host().endsWith(".market.alicloudapi.com")) {
            url = MyApplication.serverUrl + httpUrl.encodedPath();
        }
        // enqueue returns at once, and OkHttp calls the callback on its own thread, not the main
        // thread. client must be set by init first.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }
}
