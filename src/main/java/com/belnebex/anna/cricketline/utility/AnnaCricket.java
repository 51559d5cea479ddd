/*
 * Application subclass that, when created, stores itself in a static field and opens a private
 * SharedPreferences file; getInstance() returns that field, which stays null until onCreate has
 * run.
 */
package com.belnebex.anna.cricketline.utility;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

public class AnnaCricket extends MultiDexApplication {
    public static AnnaCricket instance;
    public SharedPreferences preferences;
    public synchronized static AnnaCricket getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getApplicationContext().getSharedPreferences("com.rapid.shard.pref", Context.MODE_PRIVATE);
    }
}
