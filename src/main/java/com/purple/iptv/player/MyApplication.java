/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before then, and creates the settings and catalogue helpers lazily on first request, sharing one
 * of each from then on.
 */
package com.purple.iptv.player;

import android.app.Application;

import com.purple.iptv.player.database.MediaDatabase;

public class MyApplication extends Application {
    private static MyApplication instance;
    private PrefManager prefManager;
    private MediaDatabase database;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public PrefManager getPrefManager() {
        if (prefManager == null) {
            prefManager = new PrefManager(this);
        }
        return prefManager;
    }

    public MediaDatabase getDatabase() {
        if (database == null) {
            database = new MediaDatabase(this);
        }
        return database;
    }
}
