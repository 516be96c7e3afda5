/*
 * Runs once per process before any activity starts: onCreate builds the single AppOpenManager, and
 * the field keeps it referenced for the application's lifetime.
 */
package com.fennodex.ralrimex.activities;

import android.app.Application;

import com.fennodex.ralrimex.ads.AppOpenManager;

/**
 * The app's Application: starts the app-open ad manager, which registers itself for the
 * activity and process lifecycle callbacks.
 */
public class MyApplication extends Application {

    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
