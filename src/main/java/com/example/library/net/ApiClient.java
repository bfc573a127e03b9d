/*
 * Builds one shared OkHttp client and one Retrofit instance for network calls. getOkHttpClient
 * lazily creates the client with timeouts, a per-host in-memory cookie jar and a disk cache.
 * getApiAdapter lazily wraps that client in Retrofit with RxJava2 call adapting and plain-string
 * responses. init must run before the first getApiAdapter call, because the base URL is read only
 * when Retrofit is first built.
 */
package com.example.library.net;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络服务构造类
 */
public class ApiClient {
    private static ApiClient instance;
    private OkHttpClient okHttpClient;
    private static Retrofit apiAdapter;
    private static String BASEURL = "";
    public final static  String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Responses are cached in a DEMO_APP folder under the external storage root, capped at 10 *
     * 1024 * 1024 = 10,485,760 bytes (10 MiB).
     */
    private static File cacheDirectory = new File(SD_PATH, "DEMO_APP");
    private HashMap<String,List<Cookie>> cookieStore = new HashMap<>();
    private static Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);//缓存文件

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void init(String baseUrl){
        BASEURL = baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            // Each response replaces that host's whole stored cookie list instead
                            // of merging, and the lock guards the shared map against concurrent
                            // calls from OkHttp's threads.
                            synchronized (cookieStore) {
                                cookieStore.put(url.host(), cookies);
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies;
                            synchronized (cookieStore) {
                                cookies = cookieStore.get(url.host());
                            }
                            // Hosts with no stored cookies get an empty list, since OkHttp expects
                            // a non-null list here.
                            return cookies != null ? cookies : new ArrayList<Cookie>();
                        }
                    })
                    .cache(cache)
                    .build();
        }

        return okHttpClient;
    }

    public Retrofit getApiAdapter() {
        if (apiAdapter == null) {
            if (okHttpClient == null){
                okHttpClient = getOkHttpClient();
            }
            apiAdapter = new Retrofit.Builder()
                    .baseUrl(BASEURL+"/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())//需要返回字符串时,需要添加这个
                    .client(okHttpClient)
                    .build();
        }
        return apiAdapter;
    }
}
