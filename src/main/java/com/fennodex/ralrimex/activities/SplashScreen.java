/*
 * Posts openMain on the main looper after SPLASH_DELAY_MS. openMain starts MainActivity, applies
 * the forward transition and finishes, so back never returns to the splash.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.binding.ActivitySplashScreenBinding;

/**
 * Launcher screen: shows the splash layout for a moment, then opens MainActivity and finishes.
 */
public class SplashScreen extends BaseActivity {

    /**
     * 1500 ms, so the splash stays for 1.5 seconds.
     */
    private static final long SPLASH_DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new Handler(Looper.getMainLooper()).postDelayed(this::openMain, SPLASH_DELAY_MS);
    }

    private void openMain() {
        startActivity(new Intent(SplashScreen.this, MainActivity.class));
        applyForwardTransition();
        // finish comes after startActivity, which takes the splash off the back stack.
        finish();
    }
}
