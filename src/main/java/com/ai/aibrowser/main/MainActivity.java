/*
 * Launcher activity that loads the "currentUri" intent extra into a WebView and wires the page's
 * controls. The search bar opens the query screen and passes it the bar's screen bounds and any
 * recommended query. The reward timer starts from the remaining time stored by BrowserAdHelper.
 * Tapping the animated tip asks BrowserAdHelper for its reward dialog; a reward resets the stored
 * time to a full duration and stops the tip's typing.
 */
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
import com.ai.aibrowser.RewardConfig;
import com.ai.aibrowser.activity.MeActivity;
import com.ai.aibrowser.browser.helper.BrowserAdHelper;
import com.ai.aibrowser.browser.query.QueryActivity;
import com.ai.aibrowser.browser.widget.FanShapeView;
import com.ai.aibrowser.browser.widget.RewardTimerView;
import com.ai.aibrowser.browser.widget.TypewriterTextView;

/**
 * The browser page and the launcher: loads the "currentUri" extra in a WebView.
 */
public class MainActivity extends Activity {
    public WebView webView;
    public FanShapeView fanView;
    public RewardTimerView rewardTimer;
    public TypewriterTextView rewardTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String uri = getIntent().getStringExtra("currentUri");
        // A missing or empty extra loads nothing and leaves the page blank.
        if (!TextUtils.isEmpty(uri)) {
            webView.loadUrl(uri);
        }
        findViewById(R.id.me_button).setOnClickListener(
                v -> startActivity(new Intent(this, MeActivity.class).putExtra("portal", "main")));
        findViewById(R.id.main_search_bar).setOnClickListener(v -> {
            int[] at = new int[2];
            // Converts the bar's on-screen position to a rect, e.g. a 1032×120 bar at (24, 180)
            // gives RectF(24, 180, 1056, 300).
            v.getLocationOnScreen(at);
            RectF rect = new RectF(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            Intent intent = new Intent(this, QueryActivity.class).putExtra("origin_search_bar_rectf", rect);
            HotSearchItem recommend = HotSearchManager.getInstance().getRecommendItem();
            if (recommend != null) {
                // The recommended item travels as JSON text made with Gson; the extra is left out
                // when there is no recommendation.
                intent.putExtra("extra_recommend_query", JsonUtils.gson.toJson(recommend));
            }
            startActivity(intent);
        });
        fanView = findViewById(R.id.fan_view);
        findViewById(R.id.ai_button).setOnClickListener(v -> fanView.toggleFrom(v));
        rewardTimer = findViewById(R.id.reward_timer);
        // Progress is the stored remaining time out of one full reward duration.
        rewardTimer.updateProgress(BrowserAdHelper.getInstance().getRewardRemainTime(), RewardConfig.getRewardDuration());
        rewardTip = findViewById(R.id.reward_tip);
        rewardTip.animateText(getString(R.string.browser_reward_time_tip));
        rewardTip.setOnClickListener(v -> BrowserAdHelper.getInstance().showRewardDialog(this, new BrowserAdHelper.RewardCallback() {
            @Override
            public void onRewarded() {
                // A reward grants one full duration, stores it as the remaining time, records when
                // it happened, and draws the timer full, e.g. duration D shows D of D.
                long duration = RewardConfig.getRewardDuration();
                BrowserAdHelper.getInstance().saveRewardRemainTime(duration);
                BrowserAdHelper.getInstance().saveLastTime();
                rewardTimer.updateProgress(duration, duration);
                rewardTip.cancelTyping();
            }

            // A cancelled dialog leaves the timer and the tip as they were.
            @Override
            public void onCancel() {
            }
        }));
    }
}
