package com.authentication;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application Context for code that has no Activity at hand (RetrofitInstance).
 */
public class AuthenticationApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
