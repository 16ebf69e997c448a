/*
 * Builds API service proxies on one shared Retrofit that decodes JSON with Gson and returns RxJava
 * 2 types.
 */
package com.example.tangpoetry.net.retrofit;

import com.example.tangpoetry.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxHttpUtils {
    /**
     * System property that points the app at another server; it defaults to ApiService.BASE_URL.
     */
    public static final String BASE_URL_KEY = "tangpoetry.baseUrl";
    /**
     * Shared by every service and reused across calls; only createApi touches it, under the class
     * lock.
     */
    private static Retrofit retrofit;

    public static synchronized <T> T createApi(Class<T> cls) {
        String baseUrl = System.getProperty(BASE_URL_KEY, ApiService.BASE_URL);
        // Rebuilt only when nothing is cached yet or the configured base URL differs from the one
        // it was built with; otherwise every new service proxy comes from the same instance.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(cls);
    }
}
