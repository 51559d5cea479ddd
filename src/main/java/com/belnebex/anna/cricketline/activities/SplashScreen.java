/*
 * Splash screen that shows its layout, then posts SplashToHomeRunnable on the main looper after
 * SPLASH_TIME_OUT milliseconds.
 */
package com.belnebex.anna.cricketline.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.listeners.SplashToHomeRunnable;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.BaseActivity;

public class SplashScreen extends BaseActivity {
    /**
     * Delay in milliseconds: 1000 means one second.
     */
    public static final int SPLASH_TIME_OUT = 1000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler(Looper.getMainLooper()).postDelayed(new SplashToHomeRunnable(SplashScreen.this), SPLASH_TIME_OUT);
    }
}
