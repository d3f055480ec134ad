/*
 * Shows the splash layout for about one second, then opens RecipesActivity and finishes itself so
 * that back does not return here.
 */
package com.melletor.lokssi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toobar_custom_layout);
        // The wait runs on a separate thread so the UI thread stays free to draw the splash; the
        // finally block starts RecipesActivity even if the sleep is interrupted.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    startActivity(new Intent(getApplicationContext(), RecipesActivity.class));
                    finish();
                }
            }
        });
        thread.start();
    }
}
