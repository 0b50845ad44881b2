/*
 * Robolectric tests that drive the splash-to-game launch against a local HttpServer bound to the
 * manifest's cloud_url. Each test starts from cleared InIt statics. It may serve a fixed notice,
 * then launches the splash screen until it hands over to MainActivity. Finally it checks the
 * fetched config, the game WebView's settings, or the dialog a tap produces.
 */
package com.alratec.hns.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.plugin.cloudapp.InIt;
import com.plugin.cloudapp.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer server;

    /**
     * InIt keeps its result in statics, so clearing them here keeps one test's fetch from showing
     * up in another.
     */
    @Before
    public void resetInIt() {
        InIt.isHttpBack = false;
        InIt.bmCloudBean = null;
    }

    @After
    public void stopServer() {
        // server is set only by serveConfigAtCloudUrl, so it stays null in the unreachable-server
        // test.
        if (server != null) {
            server.stop(0);
        }
    }

    private void serveConfigAtCloudUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri url = Uri.parse(app.getPackageManager().getApplicationInfo(app.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("cloud_url"));
        // Binds to the host and port of cloud_url itself, so the app's own fetch reaches this
        // server. A URL without an explicit port gives -1 from getPort, which InetSocketAddress
        // rejects.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // The body carries exactly the two keys httpUrl reads, and the declared length is its
            // UTF-8 byte count.
            byte[] body = "{\"title\": \"Night\", \"content\": \"Ghosts hide\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private void launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 500 times, which is about 10 seconds of real sleep plus 50 seconds of looper
        // time. The sleep lets the background fetch progress while posted splash tasks run, and
        // the loop stops at the first started activity.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If nothing was started, next is still null and this throws NullPointerException instead
        // of failing an assertion. The unqualified MainActivity is the class in this test's
        // package.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private AlertDialog tapNotice() {
        // Builds a fresh com.plugin.cloudapp.MainActivity, a different class from the unqualified
        // MainActivity checked in launch and in the WebView test.
        Robolectric.buildActivity(com.plugin.cloudapp.MainActivity.class).setup().get()
                .findViewById(R.id.show_dialog).performClick();
        // Null when no dialog was built, which the unreachable-server test relies on.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void launchHandsOverToTheGameWithTheServedConfig() throws Exception {
        serveConfigAtCloudUrl();
        launch();
        // These pass only if the splash hands over after the fetch completes, since an earlier
        // hand-over would leave bmCloudBean null here.
        assertEquals("Night", InIt.bmCloudBean.title);
        assertEquals("Ghosts hide", InIt.bmCloudBean.content);
    }

    @Test
    public void gameScreenIsFullScreenAndLoadsTheGameWithItsSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FLAG_FULLSCREEN is one bit of flags, so masking checks it whatever other window flags
        // are set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://game.studio.example/web/hideAndSeek/web-mobile/", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
        assertEquals(WebSettings.LayoutAlgorithm.NARROW_COLUMNS, settings.getLayoutAlgorithm());
        assertEquals(WebSettings.PluginState.ON, settings.getPluginState());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(settings.getUseWideViewPort() && settings.getLoadWithOverviewMode());
        assertFalse(settings.supportZoom());
        assertFalse(webView.isHorizontalScrollBarEnabled() || webView.isVerticalScrollBarEnabled());
    }

    @Test
    public void tapShowsTheFetchedConfigInADialog() throws Exception {
        serveConfigAtCloudUrl();
        launch();
        AlertDialog dialog = tapNotice();
        assertTrue(dialog.isShowing());
        assertEquals("Night", shadowOf(dialog).getTitle());
        assertEquals("Ghosts hide", shadowOf(dialog).getMessage());
    }

    @Test
    public void unreachableServerStillOpensTheGameAndTapShowsNothing() throws Exception {
        // No server is started, so the fetch fails and InIt's finally block still marks it done.
        // The app must launch anyway, with isHttpBack true, no bean, and no dialog on tap.
        launch();
        assertTrue(InIt.isHttpBack);
        assertNull(InIt.bmCloudBean);
        assertNull(tapNotice());
    }
}
