/*
 * Fetches and stores the remote config when the process starts, blocking onCreate for at most 20
 * seconds.
 */
package com.dorvitra.dailyrewardapp;

import android.app.Application;

import core.data.prefs.config.AppConfig;

/**
 * Fetches the remote config at start, before either screen reads it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.refresh(this);
    }
}
