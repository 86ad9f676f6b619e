package com.lv.baselibs.net;

import com.lv.baselibs.app.AppConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit: Gson bodies, RxJava 2 calls, and the stored session sent with every
 * request. The base URL is the system property BASE_URL_PROPERTY when set, else AppConfig.BASE_URL.
 */
public class BaseRetrofit {
    public static final String BASE_URL_PROPERTY = "shequ.base.url";

    private static Retrofit retrofit;
    private static String retrofitUrl;

    /** The outside shop servers' base, set for runs on this machine; unset, their URLs are called as given. */
    public static final String SHOP_URL_PROPERTY = "shequ.shop.url";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, AppConfig.BASE_URL);
    }

    /** A shop server's URL as given, or its path and query on the SHOP_URL_PROPERTY base when that is set. */
    public static String shopUrl(String url) {
        String base = System.getProperty(SHOP_URL_PROPERTY);
        return base == null ? url : base + url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
    }

    public static synchronized Retrofit getRetrofit() {
        String url = getBaseUrl();
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Read at the time of each request: the stored token changes on login,
                        // on logout and around the device registration.
                        Request.Builder request = chain.request().newBuilder();
                        String token = AppConfig.getToken();
                        if (!token.isEmpty()) {
                            request.header(AppConfig.Authorization, token);
                        }
                        String verId = AppConfig.getVerID();
                        if (!verId.isEmpty()) {
                            request.header(AppConfig.appverid, verId);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }
}
