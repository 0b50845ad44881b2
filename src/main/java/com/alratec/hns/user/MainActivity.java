/*
 * Fills the screen with a single WebView and loads one fixed remote page into it. onCreate sets
 * the window flags before calling super, inflates the layout, applies webViewSettings and only
 * then calls loadUrl, so the very first page load already uses those settings.
 */
package com.alratec.hns.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect, and
        // the stable and fullscreen layout flags above let the content extend under the status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A transparent status bar lets the page show beneath it.
        window.setStatusBarColor(Color.TRANSPARENT);
        // Window flags and system UI visibility are set before super.onCreate and setContentView
        // so the first layout pass already uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This lookup only works after setContentView, and it relies on activity_main containing a
        // view with id web_view.
        WebView webView = findViewById(R.id.web_view);
        webViewSettings(webView);
        String url = "https://game.studio.example/web/hideAndSeek/web-mobile/";
        // With LOAD_NO_CACHE, every launch fetches this page from the network.
        webView.loadUrl(url);
    }

    /**
     * Turns on JavaScript, DOM storage and third-party cookies, turns off the cache, zoom and
     * scrollbars, and sets viewport layout; it must run before loadUrl.
     */
    private void webViewSettings(WebView myWebView){
        //允许第三方cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(myWebView, true);
        //允许JS自动打开窗口
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //优先使用窄列算法布局
        myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置插件状态
        myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //支持http https混合模式
        myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //Javascript
        myWebView.getSettings().setJavaScriptEnabled(true);
        //开启DOM存储
        myWebView.getSettings().setDomStorageEnabled(true);
        //缓存模式如下：
        //LOAD_DEFAULT：（默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE：不使用缓存，只从网络获取数据。
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持使用viewport为页面布局
        myWebView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, this honours the page's viewport meta tag and zooms out
        // so the page fits the screen width.
        myWebView.getSettings().setLoadWithOverviewMode(true);
        //禁止缩放
        myWebView.getSettings().setSupportZoom(false);
        //隐藏水平与垂直滚动轴
        myWebView.setHorizontalScrollBarEnabled(false);
        myWebView.setVerticalScrollBarEnabled(false);
    }
}
