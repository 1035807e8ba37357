package com.authentication.network;

import com.authentication.AuthenticationApplication;
import com.authentication.utils.SharePreferenceUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit on the base URL stored now, so an address saved in Forgotassword is used by
 * the next request. The three instances differ only in their timeouts.
 */
public class RetrofitInstance {

    public static Retrofit getJsonInstance() {
        return create(15);
    }

    /**
     * Multipart uploads of the card and face images.
     */
    public static Retrofit getFormInstance() {
        return create(30);
    }

    /**
     * The check request carries three base64 images and waits for the server's comparison.
     */
    public static Retrofit getSmrzInstance() {
        return create(60);
    }

    private static Retrofit create(int timeoutSeconds) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(new SharePreferenceUtil(AuthenticationApplication.getContext()).getBaseURL())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
