package com.ai.aibrowser.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ai.aibrowser.R;

/**
 * The browser page and the launcher: loads the "currentUri" extra in a WebView.
 */
public class MainActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        String uri = getIntent().getStringExtra("currentUri");
        if (!TextUtils.isEmpty(uri)) {
            webView.loadUrl(uri);
        }
    }
}
