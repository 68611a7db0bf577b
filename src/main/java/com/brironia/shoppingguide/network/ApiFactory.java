/*
 * Builds one Retrofit ShopApi per effective base URL, with Gson conversion and RxJava2
 * Observables, and caches it. When the system property named by BASE_URL_SETTING is set, it
 * replaces whatever base URL the caller passes, and the cache is keyed by the resulting URL.
 */
package com.brironia.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;

public final class ApiFactory {
    /** The shop API's base URL. */
    public static final String BASE_URL = "http://api.shopping.example/";

    /**
     * The setting that points every base URL at another server, such as the stand-in on this
     * machine.
     */
    public static final String BASE_URL_SETTING = "shop.api.base";

    private static final Map<String, ShopApi> APIS = new HashMap<>();

    private ApiFactory() {
    }

    /**
     * Synchronized because the cache is a plain HashMap. Repeated calls that resolve to the same
     * URL return the same instance.
     */
    public static synchronized ShopApi getApi(String baseUrl) {
        String url = System.getProperty(BASE_URL_SETTING, baseUrl);
        ShopApi api = APIS.get(url);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ShopApi.class);
            APIS.put(url, api);
        }
        return api;
    }
}
