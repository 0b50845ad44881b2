/*
 * Splash screen: it runs the ad SDK, shows a full-screen white layout with an empty image view,
 * calls InIt.httpUrl, then polls InIt.isHttpBack and opens the web game activity once the flag is
 * true. If anything thrown during setup is caught, it goes straight to the game.
 */
package com.plugin.cloudapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bz.simplesdk.adviewdomestic.AdViewDomestic;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class SplashActivity extends Activity {
    ImageView imageView;
    /**
     * Delay in milliseconds, used both before the first poll and between later polls.
     */
    private int time = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //启动sdk
        AdViewDomestic.run(this);
        try {
            // Both must be set before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setBackgroundColor(Color.parseColor("#ffffffff"));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            linearLayout.addView(imageView);
            setContentView(linearLayout);
            InIt.httpUrl(getApplicationContext());
            waitToStart();
        } catch (Throwable th) {
            // Any Throwable during setup, including one after the content view is set, skips the
            // wait and launches the game directly.
            startGame();
        }
    }
    /**
     * There is no attempt limit, so the loop ends only when InIt.isHttpBack reads true.
     */
    private void waitToStart() {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (InIt.isHttpBack) {
                    startGame();
                } else {
                    // Posting the same Runnable again schedules the next check after another 100
                    // ms on the image view's handler.
                    imageView.postDelayed(this, time);
                }
            }
        }, time);
    }
    private void startGame() {
        Intent intent = new Intent(this, com.alratec.hns.user.MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back in the game does not
        // return here.
        finish();
    }
}
