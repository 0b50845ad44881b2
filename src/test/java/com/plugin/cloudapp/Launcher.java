/*
 * Walks the app's screens from the launcher intent onward, building each activity under
 * Robolectric. Each screen runs until it finishes or has nothing queued. For a screen with the
 * game WebView, the loaded URL and whatever config InIt holds are printed. It then follows the
 * next started intent until none is left.
 */
package com.plugin.cloudapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alratec.hns.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would and prints each screen; run only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the package has no launcher activity, in which case no screen runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("screen: " + activity.getClass().getName());
            // A zero next task time means nothing is queued, which ends the wait for a screen that
            // schedules no more work. Each pass sleeps 10 ms of real time so the background fetch
            // can progress.
            while (!activity.isFinishing() && !looper.getNextScheduledTaskTime().isZero()) {
                Thread.sleep(10);
                looper.idleFor(Duration.ofMillis(100));
            }
            WebView webView = activity.findViewById(R.id.web_view);
            if (webView != null) {
                BmCloudBean bean = InIt.bmCloudBean;
                System.out.println("  url: " + shadowOf(webView).getLastLoadedUrl());
                System.out.println("  config: " + (bean == null ? "none came back" : bean.title + " / " + bean.content));
            }
            // Null when the screen started nothing, which ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
