package com.ralverel.assistant;

import android.app.Application;

import app.util.AppUtils;

/** The application: gives the context-free helpers their context. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any screen is created, so the context-free helpers are ready in time.
        AppUtils.init(this);
    }
}
