package com.melletor.lokssi;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initializes the Audience Network SDK at application start.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process, before any activity is created.
        AudienceNetworkAds.initialize(this);
    }
}
