package com.ai.aibrowser.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ai.aibrowser.R;
import com.ai.aibrowser.activity.MeActivity;
import com.ai.aibrowser.browser.widget.FanShapeView;

/**
 * The browser page and the launcher: loads the "currentUri" extra in a WebView.
 */
public class MainActivity extends Activity {
    public WebView webView;
    public FanShapeView fanView;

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
        findViewById(R.id.me_button).setOnClickListener(
                v -> startActivity(new Intent(this, MeActivity.class).putExtra("portal", "main")));
        fanView = findViewById(R.id.fan_view);
        findViewById(R.id.ai_button).setOnClickListener(v -> fanView.toggleFrom(v));
    }
}
