/*
 * run returns at once without touching the activity.
 */
package com.bz.simplesdk.adviewdomestic;

import android.app.Activity;

/**
 * Stand-in for the ad SDK, which can't be had here: it starts nothing and shows no ad.
 */
public class AdViewDomestic {
    public static void run(Activity activity) {
    }
}
