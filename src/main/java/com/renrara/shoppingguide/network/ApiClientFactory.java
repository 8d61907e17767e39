package com.renrara.shoppingguide.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import d.e_2;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Makes the API client for a base URL. The system property shoppingguide.api.url, when set,
 * points every client at that server instead.
 */
public class ApiClientFactory {

    public static final String BASE_URL = "http://mapi.example/";
    public static final String API_URL_PROPERTY = "shoppingguide.api.url";

    private static final Map<String, ApiService> clients = new HashMap<>();

    public static synchronized ApiService create(String baseUrl) {
        String url = System.getProperty(API_URL_PROPERTY, baseUrl);
        ApiService client = clients.get(url);
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new ObservableAdapterFactory())
                    .build()
                    .create(ApiService.class);
            clients.put(url, client);
        }
        return client;
    }

    /**
     * Answers a request as an observable that runs the call when subscribed and fails on an
     * HTTP error.
     */
    private static class ObservableAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != e_2.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, e_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public e_2<Object> adapt(final Call<Object> call) {
                    return new e_2<>(Observable.fromCallable(() -> {
                        Response<Object> response = call.clone().execute();
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        return response.body();
                    }));
                }
            };
        }
    }
}
