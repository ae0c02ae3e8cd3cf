package com.britetro.nexatv.ui.youtube;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import factory.ViewModelFactory;

/**
 * Plays a movie's trailer: the "trailer_link" it is given opens full screen in a web view. Without
 * a link there is nothing to play and the screen closes.
 */
public class YouTubePlayerActivity extends Activity {

    ViewModelFactory viewModelFactory;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("trailer_link");
        if (link == null || link.isEmpty()) {
            finish();
            return;
        }
        webView = new WebView(this);
        // JavaScript and autoplay without a user gesture let the linked page start its player as
        // soon as it loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // A WebViewClient keeps link navigation inside this web view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(link);
    }

    @Override
    protected void onDestroy() {
        // webView is still null when onCreate closed early for a missing link.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
