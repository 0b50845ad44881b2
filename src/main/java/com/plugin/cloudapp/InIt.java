/*
 * Fetches a JSON notice once on a background thread and publishes it through two volatile statics
 * that other code reads. httpUrl takes the URL from the manifest's cloud_url metadata, parses
 * title and content, and stores a new bean. showDialog later shows whatever bean it is given. A
 * reader that checks bmCloudBean before isHttpBack is set may see null even when the fetch later
 * succeeds.
 */
package com.plugin.cloudapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches the cloud config named by the manifest's cloud_url setting and shows it on request.
 */
public class InIt {
    /**
     * Set once the fetch has come back, with or without a config in bmCloudBean.
     */
    public static volatile boolean isHttpBack;
    /**
     * Stays null unless both keys were parsed. It is written before isHttpBack, so a reader that
     * sees isHttpBack true also sees the bean.
     */
    public static volatile BmCloudBean bmCloudBean;

    public static void httpUrl(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString("cloud_url");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    try (InputStream in = connection.getInputStream()) {
                        // The \\A delimiter makes next() return the whole body as one token, and
                        // an empty body throws here. getString throws if either key is missing, so
                        // a half-filled bean is never published.
                        JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                        BmCloudBean bean = new BmCloudBean();
                        bean.title = json.getString("title");
                        bean.content = json.getString("content");
                        bmCloudBean = bean;
                    }
                } catch (Exception e) {
                    Log.w("InIt", "cloud config not fetched", e);
                } finally {
                    // Runs on success and on every caught failure, including a missing cloud_url
                    // or a timeout, so waiters see the fetch end either way.
                    isHttpBack = true;
                }
            }
        }).start();
    }

    public static void showDialog(Activity activity, BmCloudBean bean) {
        // A null bean, as after a failed fetch, shows nothing.
        if (bean == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(bean.title)
                .setMessage(bean.content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
