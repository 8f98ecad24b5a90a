/*
 * Declares the two backend GET calls plus a factory that builds a fresh Retrofit client on every
 * create call. Gson maps snake_case JSON keys onto the response classes' camelCase fields, for
 * example balance_after to balanceAfter.
 */
package com.skclub.app.apiclass;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.skclub.app.responseclass.DataTalreraList;
import com.skclub.app.responseclass.DataWalletHistory;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The backend's Retrofit API. Its base URL is the system property "backend.url", by default
 * https://backend.example/api/; replies are delivered on the main thread.
 */
public interface ApiService {
    /**
     * The session token travels in the "token" header; an empty token is still sent.
     */
    @GET("ApiController/wallet_statement")
    Call<DataWalletHistory> walletStatement(@Header("token") String token);

    @GET("ApiController/game_list")
    Call<DataTalreraList> gameList();

    /**
     * Nothing is cached, so each caller gets its own client and a changed "backend.url" property
     * takes effect on the next call.
     */
    static ApiService create() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit requires the base URL to end in "/", so a property value without it makes this
        // builder throw.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "https://backend.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }
}
