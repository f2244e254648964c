package com.ai.aibrowser.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ai.aibrowser.HotSearchItem;
import com.ai.aibrowser.HotSearchManager;
import com.ai.aibrowser.JsonUtils;
import com.ai.aibrowser.R;
import com.ai.aibrowser.activity.MeActivity;
import com.ai.aibrowser.browser.query.QueryActivity;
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
        findViewById(R.id.main_search_bar).setOnClickListener(v -> {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            RectF rect = new RectF(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            Intent intent = new Intent(this, QueryActivity.class).putExtra("origin_search_bar_rectf", rect);
            HotSearchItem recommend = HotSearchManager.getInstance().getRecommendItem();
            if (recommend != null) {
                intent.putExtra("extra_recommend_query", JsonUtils.gson.toJson(recommend));
            }
            startActivity(intent);
        });
        fanView = findViewById(R.id.fan_view);
        findViewById(R.id.ai_button).setOnClickListener(v -> fanView.toggleFrom(v));
    }
}
