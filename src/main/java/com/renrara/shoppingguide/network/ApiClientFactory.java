/*
 * Builds one Retrofit ApiService per effective base URL, using Gson for bodies and RxJava
 * Observables for calls, and caches it. The shoppingguide.api.url system property, when set,
 * replaces the URL that callers pass.
 */
package com.renrara.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API client for a base URL. The system property shoppingguide.api.url, when set,
 * points every client at that server instead.
 */
public class ApiClientFactory {

    public static final String BASE_URL = "http://mapi.example/";
    public static final String API_URL_PROPERTY = "shoppingguide.api.url";

    /**
     * The cache is keyed by the URL after the override. While the property is set, every base URL
     * maps to the same client.
     */
    private static final Map<String, ApiService> clients = new HashMap<>();

    /**
     * The method is synchronized, so concurrent callers for one URL cannot both build and store a
     * client.
     */
    public static synchronized ApiService create(String baseUrl) {
        String url = System.getProperty(API_URL_PROPERTY, baseUrl);
        ApiService client = clients.get(url);
        if (client == null) {
            // Retrofit rejects a base URL whose path does not end in a slash, so an override value
            // needs one too.
            client = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            clients.put(url, client);
        }
        return client;
    }
}
