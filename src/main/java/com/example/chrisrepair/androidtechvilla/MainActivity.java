/*
 * Shows one full-screen, portrait-locked WebView that opens a fixed auction promo page with
 * JavaScript on, and sends the Back key through the page history before leaving the activity.
 */
package com.example.chrisrepair.androidtechvilla;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;

public class MainActivity extends Activity {

    private WebView webView;

    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 1;
    public ValueCallback<URI[]> uploadMessage;

    private ValueCallback<URI> mUploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl("https://auction.example/promo/1");


        // A default WebViewClient keeps followed links inside this WebView instead of opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());

    }

    @Override
    public void onBackPressed() {
        // Each press steps back one page, and only with no history left does the default close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
