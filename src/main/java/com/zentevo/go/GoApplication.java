package com.zentevo.go;

import android.app.Application;

/**
 * Keeps the application context for the parts that have none of their own, such as the network
 * layer reading the server's base URL.
 */
public class GoApplication extends Application {
    private static GoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static GoApplication getInstance() {
        return instance;
    }
}
