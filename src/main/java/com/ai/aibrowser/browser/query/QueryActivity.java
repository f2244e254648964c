/*
 * Runs the screen where a search or address is typed. It animates the search bar in from the
 * position passed by the launching intent and shows recent history and hot searches while the box
 * is empty. Once text is entered it switches to live suggestions fetched over HTTP. The text
 * watcher on the input box is the hub: each edit swaps the visible list, swaps the scan and clear
 * buttons, and recomputes isUrlInput. Every submit path saves the query, builds a direct or
 * search-engine URL, passes it to MainActivity as the currentUri extra and finishes this activity.
 */
package com.ai.aibrowser.browser.query;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.aibrowser.AdLoader;
import com.ai.aibrowser.AdObject;
import com.ai.aibrowser.AdContainerView;
import com.ai.aibrowser.AdShowHelper;
import com.ai.aibrowser.ActivityOptionsUtils;
import com.ai.aibrowser.ActivityTracker;
import com.ai.aibrowser.AnalyticsTracker;
import com.ai.aibrowser.BaseActivity;
import com.ai.aibrowser.ConfigChangeListener;
import com.ai.aibrowser.DialogBuilder;
import com.ai.aibrowser.EventBus;
import com.ai.aibrowser.GuideHelper;
import com.ai.aibrowser.HistoryHeaderItem;
import com.ai.aibrowser.HistoryItem;
import com.ai.aibrowser.HotSearchFooterItem;
import com.ai.aibrowser.HotSearchHeaderItem;
import com.ai.aibrowser.HotSearchItem;
import com.ai.aibrowser.HotSearchManager;
import com.ai.aibrowser.HttpCallback;
import com.ai.aibrowser.JsonUtils;
import com.ai.aibrowser.ListItem;
import com.ai.aibrowser.Logger;
import com.ai.aibrowser.NativeAd;
import com.ai.aibrowser.OnConfirmListener;
import com.ai.aibrowser.OnItemActionListener;
import com.ai.aibrowser.QueryHistoryEntry;
import com.ai.aibrowser.QueryListAdapter;
import com.ai.aibrowser.R;
import com.ai.aibrowser.Router;
import com.ai.aibrowser.SearchDatabase;
import com.ai.aibrowser.SearchEngineIcons;
import com.ai.aibrowser.SearchEngineManager;
import com.ai.aibrowser.SearchEngineSelector;
import com.ai.aibrowser.SearchFooterItem;
import com.ai.aibrowser.SearchHeaderItem;
import com.ai.aibrowser.SuggestionAdapter;
import com.ai.aibrowser.ViewHolder;
import com.ai.aibrowser.browser.widget.QueryListView;
import com.ai.aibrowser.main.MainActivity;
import com.aibrowser.ad.aggregation.adapter.helper.NativeTpAdId;
import com.filespro.base.core.utils.lang.ObjectStore;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QueryActivity extends BaseActivity implements View.OnClickListener, ConfigChangeListener {

    public EditText searchInput;
    public ImageView searchButton;
    public ImageView clearButton;
    public ImageView scanButton;
    public RecyclerView historyList;
    public QueryListView suggestionList;
    public View searchBar;
    public ImageView engineIcon;
    public FrameLayout siteEntry;
    public InputMethodManager inputMethodManager;

    public QueryListAdapter listAdapter;
    public SuggestionAdapter suggestionAdapter;
    public ArrayList<HistoryItem> historyItems;
    /**
     * Stays null when the layout has no ad container; onCreate and showAd both check for that
     * before using it.
     */
    public AdContainerView adContainer;
    /**
     * Set by handleAd only when the loaded ad object is a NativeAd; showAd returns early while it
     * is null.
     */
    public NativeAd nativeAd;

    /**
     * 搜索框原来的位置
     */
    @Nullable
    public RectF originRect;

    /**
     * 是否已上报过 hot_list_x
     */
    public boolean hotListReported = false;

    /**
     * Parsed from the JSON in the extra_recommend_query extra. When set, its title becomes the
     * hint, and submitting an empty box searches for it or opens its URL.
     */
    @Nullable
    public HotSearchItem recommendedItem;

    /**
     * Backing list shared with suggestionAdapter, and suggestion clicks index into it.
     * updateSuggestions mutates it in place rather than replacing it, so the adapter keeps seeing
     * the same list.
     */
    public List<String> suggestions = new ArrayList<>();

    /**
     * 用户是否输入的是网址
     */
    public boolean isUrlInput = false;

    /**
     * Views are looked up and recommendedItem is parsed before setupUi runs, because setupUi
     * attaches listeners to those views and reads recommendedItem for the hint.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default enter transition with the two animation resource ids given.
        overridePendingTransition(2130772012, 2130772013);
        setContentView(R.layout.activity_query);

        searchInput = findViewById(R.id.search_input);
        searchButton = findViewById(R.id.search_button);
        clearButton = findViewById(R.id.clear_text);
        scanButton = findViewById(R.id.scan_button);
        adContainer = findViewById(R.id.ad_container);
        // Asks for a native ad only when the layout has a container; the loaded object is routed
        // to handleAd.
        if (adContainer != null) {
            AdShowHelper.loadAd(QueryActivity.this, (context, adObject) -> {
                return handleAd(context, adObject);
            }, NativeTpAdId.MAIN_QUERY);
        }
        historyList = findViewById(R.id.history_list);
        suggestionList = findViewById(R.id.suggestion_list);
        searchBar = findViewById(R.id.search_bar);
        originRect = getIntent().getParcelableExtra("origin_search_bar_rectf");
        // Posting defers the animation until after the first layout pass. Without it, the bar's
        // height and top would still be zero when animateIntoOrigin computes its scale and offset.
        searchBar.post(new Runnable() {
            @Override
            public void run() {
                animateIntoOrigin(true);
            }
        });
        siteEntry = findViewById(R.id.search_engine_icon_bg);
        engineIcon = findViewById(R.id.search_engine_icon);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        historyItems = new ArrayList<>();

        // An empty or absent extra leaves recommendedItem null, so an empty submit then searches
        // the empty string.
        String recommendQuery = getIntent().getStringExtra("extra_recommend_query");
        if (!TextUtils.isEmpty(recommendQuery)) {
            recommendedItem = JsonUtils.fromJson(recommendQuery, HotSearchItem.class);
        }
        // Subscribes onListenerChange to engine changes. The matching unregister is in onDestroy;
        // without it this activity would stay registered after it is destroyed.
        EventBus.getInstance().register("search_engine", this);
        setupUi();
        AnalyticsTracker.trackShow("/browser/search/x");
    }

    /**
     * For request code 100 with RESULT_OK, the text in the result extra is put into the box.
     * setText runs the text watcher synchronously, so isUrlInput already matches the scanned text
     * when submitQuery reads it with portal scan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {

                String scanText = data.getStringExtra("result");
                searchInput.setText(scanText);
                submitQuery("scan");

            }
        }
    }

    /**
     * Grows the bar from the origin rectangle into its laid-out place over 300 ms, moving, scaling
     * and fading it at once. Example: origin height 40 and bar height 120 give scaleTo 0.333; with
     * reverse true the bar starts at a third of its height and grows to 1. An origin top of 600
     * against a bar top of 50 starts it 550 px lower. The end and cancel listeners both show
     * history and hide suggestions, so the lists end in the same state however the animation
     * stops.
     */
    public final void animateIntoOrigin(boolean reverse) {
        if (originRect != null) {
            float scaleFrom = searchBar.getHeight() / originRect.height();
            float scaleTo = originRect.height() / searchBar.getHeight();
            float from = reverse ? scaleTo : scaleFrom;
            float fromY = originRect.top - searchBar.getTop();
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(searchBar, "translationY", fromY, 0);
            ObjectAnimator animY = ObjectAnimator.ofFloat(searchBar, "scaleY", from, 1F);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(searchBar, "alpha", 0.3f, 1.0f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(alpha, transAnim, animY);
            set.setDuration(300);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    historyList.setVisibility(View.VISIBLE);
                    suggestionList.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    historyList.setVisibility(View.VISIBLE);
                    suggestionList.setVisibility(View.GONE);
                }
            });
            set.start();
        } else {
            historyList.setVisibility(View.VISIBLE);
            suggestionList.setVisibility(View.GONE);
        }
    }

    /**
     * Ad objects that are not NativeAd are ignored. True is returned in every case.
     */
    private boolean handleAd(Context context, AdObject adObject) {
        Logger.debug("QueryA", "show ad");
        if (adObject instanceof NativeAd) {
            nativeAd = (NativeAd) adObject;
            showAd();
        }
        return true;
    }

    @Override
    public boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public String getFeatureId() {
        return "";
    }

    /**
     * Status bar and navigation bar both use the bottom-bar color resource.
     */
    @Override
    public int getStatusBarColor() {
        return R.color.browser_window_bottom_bar_bg_color;
    }

    /**
     * 底部导航栏的颜色
     */
    @Override
    public int getNavigationBarColor() {
        return R.color.browser_window_bottom_bar_bg_color;
    }

    /**
     * Needs a full match, so text with spaces or surrounding words fails. For example, example.com
     * matches and hello world does not.
     */
    public final boolean isUrl(String word) {
        return Patterns.WEB_URL.matcher(word).matches();
    }

    public final void openUrl(String keyword) {
        String url;

        if (isUrl(keyword)) {
            if (keyword.startsWith("https:") || keyword.startsWith("http:")) {
                url = keyword;
            } else {
                url = "https://" + keyword;
            }
        } else {
            url = SearchEngineManager.getInstance().getSearchUrl() + Uri.encode(keyword);
        }

        // Empty keywords are not reported; the portal is left blank for list taps.
        if (!TextUtils.isEmpty(keyword)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("searchKey", keyword);
            params.put("portal", "");
            AnalyticsTracker.trackClickWithParams("/browser/search/btn", null, params);
        }

        // Finishing right after the hand-off keeps this screen off the back stack.
        Intent intent = new Intent(this, MainActivity.class);

        intent.putExtra("currentUri", url);
        startActivity(intent);
        finish();
    }

    /**
     * The argument is handed straight to SearchDatabase.query; every caller here passes a select
     * over queryTB for the three newest rows. The callback rebuilds the whole list on each call.
     * The history section appears only when rows came back, and the hot-search block is added
     * whenever HotSearchManager has items. hotListReported limits the hot_list_x show event to
     * once per activity instance, however often the list is rebuilt.
     */
    public final void queryHistory(String query) {

        SearchDatabase db = SearchDatabase.getInstance(this);
        db.query(query, new SearchDatabase.SuggestionCallback() {
            @Override
            public void onLoaded(ArrayList<HistoryItem> items) {

                if (!items.isEmpty()) {
                    List<ListItem> list = new ArrayList<>();
                    list.add(new SearchHeaderItem());

                    list.add(new HistoryHeaderItem());
                    list.addAll(items);
                    list.add(new SearchFooterItem());

                    if (!HotSearchManager.getInstance().isHotListEmpty()) {
                        list.add(new HotSearchHeaderItem());
                        list.addAll(HotSearchManager.getInstance().getHotItems());
                        list.add(new HotSearchFooterItem());
                        if (!hotListReported) {
                            hotListReported = true;
                            AnalyticsTracker.trackShow("/browser/search/hot_list_x");
                        }
                    }
                    listAdapter.updateData(list, true);
                } else {
                    List<ListItem> list = new ArrayList<>();
                    list.add(new SearchHeaderItem());
                    if (!HotSearchManager.getInstance().isHotListEmpty()) {
                        list.add(new HotSearchHeaderItem());
                        list.addAll(HotSearchManager.getInstance().getHotItems());
                        list.add(new HotSearchFooterItem());
                        if (!hotListReported) {
                            hotListReported = true;
                            AnalyticsTracker.trackShow("/browser/search/hot_list_x");
                        }
                    }
                    listAdapter.updateData(list, true);
                }
            }
        });
    }

    /**
     * The portal string only labels the analytics event. The URL is built from, in order of
     * precedence: the recommended item when the box is empty, a direct address when isUrlInput is
     * set, and otherwise a search-engine query.
     */
    public final void submitQuery(String portal) {
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }

        String keyword = String.valueOf(searchInput.getText());

        String url = "";
        // With an empty box, the recommended item's own URL wins when it has one; otherwise its
        // title is searched. The title is saved to history in both cases.
        if (keyword.isEmpty() && recommendedItem != null) {
            keyword = recommendedItem.getTitle();
            if (!TextUtils.isEmpty(recommendedItem.getUrl())) {
                url = recommendedItem.getUrl();
                saveQuery(keyword);
            } else {
                saveQuery(keyword);
                url = SearchEngineManager.getInstance().getSearchUrl() + Uri.encode(keyword);
            }
        } else {
            saveQuery(keyword);
            if (!isUrlInput) {
                url = SearchEngineManager.getInstance().getSearchUrl() + Uri.encode(keyword);
            } else {
                if (!keyword.contains("http://")
                    && !keyword.contains("https://")) {
                    url = "http://" + keyword;
                } else {
                    url = keyword;
                }
            }
        }

        // Marks the guide flag once; later submits find it already set.
        if (!GuideHelper.isFlagSet()) {
            GuideHelper.setFlag();
        }
        if (!TextUtils.isEmpty(keyword)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("searchKey", keyword);
            params.put("portal", portal);
            AnalyticsTracker.trackClickWithParams("/browser/search/btn", null, params);
        }

        // MainActivity reads the address from the currentUri extra; this screen then finishes.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("currentUri", url);
        startActivity(intent);
        finish();
    }

    /**
     * Null or empty strings are dropped. The row is stored with isUrlInput as left by the last
     * edit of the box, even when the saved string comes from a list item.
     */
    public final void saveQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // 保存到搜索列表
        SearchDatabase db = SearchDatabase.getInstance(this);
        db.save(query, isUrlInput);
    }

    /**
     * Builds both adapters, attaches all listeners, sets the hint and keyboard, and finally loads
     * history. The history list stays empty until that query's callback fills it.
     */
    public final void setupUi() {
        listAdapter = new QueryListAdapter(this);
        listAdapter.setData(new ArrayList<ListItem>());
        suggestionAdapter = new SuggestionAdapter(this, suggestions);
        // Action 4 on a history row deletes that entry, and action 5 on the history header opens
        // the clear-all dialog. All other actions and item types are ignored.
        listAdapter.setItemActionListener(new OnItemActionListener() {
            @Override
            public void onItemAction(ViewHolder viewHolder, int index, Object item, int action) {

                if (item instanceof HistoryItem) {
                    if (action == 4) {
                        HistoryItem history = (HistoryItem) item;
                        SearchDatabase db = SearchDatabase.getInstance(QueryActivity.this);
                        String table = "queryTB";
                        // escape quotes so the name stays inside the SQL string literal
                        String escapedName = String.valueOf(history.getName()).replace("'", "''");
                        // Deletes every stored row with that exact name. For example, a name of
                        // it's is matched as the literal 'it''s'.
                        db.delete(table, "where queryNAME='" + escapedName + "'");
                        // Removes the row locally for immediate feedback, then requeries so the
                        // list refills to the three newest entries.
                        listAdapter.removeData(index, 1);
                        queryHistory("select * from " + table + " order by queryTIME desc limit 3");

                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("searchKey", history.getName());
                        AnalyticsTracker.trackClickWithParams("/browser/search/history_delete", null, params);
                    }
                } else if (item instanceof HistoryHeaderItem) {
                    if (action == 5) {
                        confirmClearHistory();
                    }
                }
            }

            @Override
            public void onItemClick(ViewHolder viewHolder, int column) {

                // Only column 1 reacts. openUrl calls finish, but finish does not end this method,
                // so the analytics event after it still fires.
                if (viewHolder.getItem() instanceof HistoryItem) {
                    if (column == 1) {

                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                        }

                        HistoryItem item = (HistoryItem) viewHolder.getItem();

                        saveQuery(item.getName());
                        openUrl(item.getName());

                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("searchKey", item.getName());
                        AnalyticsTracker.trackClickWithParams("/browser/search/history_list", null, params);
                    }

                } else if (viewHolder.getItem() instanceof HotSearchItem) {
                    if (column == 1) {

                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                        }
                        // A hot item with a URL saves and opens that URL; one without a URL is
                        // searched by its title. The searchKey recorded follows the same choice.
                        HotSearchItem item = (HotSearchItem) viewHolder.getItem();
                        String url = item.getUrl();
                        Map<String, String> params = new LinkedHashMap<>();
                        if (TextUtils.isEmpty(url)) {
                            saveQuery(item.getTitle());
                            openUrl(item.getTitle());
                            params.put("searchKey", item.getTitle());
                        } else {
                            saveQuery(url);
                            openUrl(url);
                            params.put("searchKey", url);
                        }

                        AnalyticsTracker.trackClickWithParams("/browser/search/hot_list", null, params);
                    }
                }
            }
        });
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(listAdapter);
        suggestionList.setAdapter(suggestionAdapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            // Records whether the clear button is currently the shown one, so the crossfade runs
            // once per switch and not on every keystroke. The initializer seeds it from the text
            // present when the watcher is attached.
            boolean clearShown;
            private AnimatorSet animatorSet;

            {
                clearShown = !TextUtils.isEmpty(searchInput.getEditableText());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides history, shows suggestions and refetches them for the full
                // current text on every edit.
                if (!TextUtils.isEmpty(s)) {
                    if (historyList.getVisibility() == View.VISIBLE) {
                        historyList.setVisibility(View.GONE);
                    }
                    if (suggestionList.getVisibility() != View.VISIBLE) {
                        suggestionList.setVisibility(View.VISIBLE);
                    }
                    fetchSuggestions(s.toString());
                    if (clearButton.getVisibility() != View.VISIBLE) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                    // The visibility set just above is overridden by crossfade's listeners while
                    // it runs. The animation ends with the clear button shown and the scan button
                    // gone.
                    if (scanButton.getVisibility() != View.GONE) {
                        scanButton.setVisibility(View.GONE);
                        if (!clearShown) {
                            clearShown = true;
                            crossfade(scanButton, clearButton);
                        }
                    }

                    // A match by either check marks the text as an address. The flag is recomputed
                    // on every edit, cleared with the box, and read by submitQuery and saveQuery.
                    if (Patterns.WEB_URL.matcher(s).matches() || URLUtil.isValidUrl(String.valueOf(s))) {
                        isUrlInput = true;
                    } else {
                        isUrlInput = false;
                    }
                } else {
                    // Emptying the box resets the address flag, swaps the buttons back, returns to
                    // the history list and reloads the three newest entries.
                    isUrlInput = false;
                    if (clearButton.getVisibility() != View.GONE) {
                        clearButton.setVisibility(View.GONE);
                    }
                    if (scanButton.getVisibility() != View.VISIBLE) {
                        scanButton.setVisibility(View.VISIBLE);
                        if (clearShown) {
                            clearShown = false;
                            crossfade(clearButton, scanButton);
                        }
                    }
                    if (suggestionList.getVisibility() == View.VISIBLE) {
                        suggestionList.setVisibility(View.GONE);
                    }
                    if (historyList.getVisibility() != View.VISIBLE) {
                        historyList.setVisibility(View.VISIBLE);
                    }
                    queryHistory("select * from queryTB order by queryTIME desc limit 3");
                }
            }

            // Shrinks and fades a out over 250 ms, then grows b in over 250 ms, one after the
            // other. A running set is cancelled first, so quick type-then-clear edits never leave
            // two sets driving the same buttons. The cancel listeners still apply the final
            // visibility of the animator they belong to.
            public void crossfade(final View a, final View b) {
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.cancel();
                }

                final ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0F, 1F);
                fadeInAnimator.setDuration(250L);

                fadeInAnimator.addUpdateListener(animation -> scaleIn(b, animation));
                fadeInAnimator.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        b.setVisibility(View.VISIBLE);
                        a.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        b.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        b.setVisibility(View.VISIBLE);
                    }
                });

                final ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1F, 0F);
                fadeOutAnimator.setDuration(250L);
                fadeOutAnimator.addUpdateListener(animation -> scaleOut(a, animation));
                fadeOutAnimator.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        a.setVisibility(View.VISIBLE);
                        b.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        a.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        a.setVisibility(View.GONE);
                    }
                });

                animatorSet = new AnimatorSet();
                animatorSet.playSequentially(fadeOutAnimator, fadeInAnimator);
                animatorSet.start();
            }

            private void scaleIn(View view, ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Maps the animated 0..1 onto 0.2..1 for scale and alpha alike. For example, 0
                // gives 0.2, 0.5 gives 0.6 and 1 gives 1.0, so the view never collapses to nothing
                // mid-animation.
                float formatValue = 0.2f + value * 0.8f;
                view.setScaleX(formatValue);
                view.setScaleY(formatValue);
                view.setAlpha(formatValue);
            }

            private void scaleOut(View view, ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Same mapping as scaleIn, but the fade-out animator runs from 1 to 0, so the view
                // ends at 0.2 just before its end listener hides it.
                float formatValue = 0.2f + value * 0.8f;
                view.setScaleX(formatValue);
                view.setScaleY(formatValue);
                view.setAlpha(formatValue);
            }

        });


        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // Reacting only to key-up submits once per press of Enter. Returning false leaves
                // the event to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    submitQuery("keyboard");
                }
                return false;
            }
        });


        searchInput.requestFocus();

        // The hint falls back to HotSearchManager's recommendation, but that fallback affects only
        // the hint; submitQuery uses recommendedItem alone.
        HotSearchItem item = recommendedItem;

        if (item == null) {
            item = HotSearchManager.getInstance().getRecommendItem();
        }

        if (item != null) {
            searchInput.setHint(item.getTitle());
        }

        showKeyboard();

        // Dragging the list hides the keyboard. Returning false lets the list still receive the
        // touch and scroll.
        historyList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        suggestionAdapter.setItemClickListener(new SuggestionAdapter.ItemClickListener() {
            @Override
            public void onSuggestionClick(SuggestionAdapter.SuggestionViewHolder holder, int index, int option) {
                // Option 1 fills the box and submits with portal suggest. Option 10003 only fills
                // the box and moves the cursor to the end. In both cases setText runs the watcher,
                // which refetches suggestions and recomputes isUrlInput for the new text.
                if (1 == option) {
                    searchInput.setText(suggestions.get(index));
                    submitQuery("suggest");
                } else if (10003 == option) {
                    searchInput.setText(suggestions.get(index));
                    searchInput.setSelection(searchInput.getText().length());
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text routes through the watcher's empty branch, which does the
                // button, list and history reset.
                searchInput.setText("");
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitQuery("search_btn");
            }
        });
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/home/activity/scan_qrcode").withString("portal_from", "main_top").withOptions(ActivityOptionsUtils.makeCustomAnimation(QueryActivity.this, 0, 0)).navigation(QueryActivity.this);
                AnalyticsTracker.trackClick("/browser/search/scan_btn");
            }
        });

        // The clear button starts hidden because the watcher has not run yet. The engine icon is
        // drawn from the current engine here and redrawn by onListenerChange.
        clearButton.setVisibility(View.GONE);
        engineIcon.setImageResource(SearchEngineIcons.getIconRes(ObjectStore.getContext(), SearchEngineManager.getInstance().getEngine()));
        siteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClick("/main/search/site_x");
                openSearchEngineSettings();
            }
        });

        // Initial population of the history and hot-search list.
        queryHistory("select * from queryTB order by queryTIME desc limit 3");
    }

    /**
     * Takes the second element of the top-level JSON array as the suggestion list. For example,
     * ["cat",["cat food","cats"]] yields ["cat food","cats"]. Content whose array has fewer than
     * two elements makes get(1) throw.
     */
    public final List<Object> parseSuggestions(String content) {
        Gson gson = new Gson();
        List json = gson.fromJson(content, List.class);
        return (List<Object>) json.get(1);
    }

    /**
     * Sends one asynchronous request per call to the suggestion endpoint with the URL-encoded
     * keyword. Failures are ignored, leaving the previous suggestions on screen. On success the
     * body is parsed on the HTTP callback thread, and only the list update is posted to the UI
     * thread.
     */
    public final void fetchSuggestions(String keyword) {

        String baseUri = "https://suggestqueries.google.com/complete/search?client=firefox&q=" + Uri.encode(keyword);

        Request request = new Request.Builder().url(baseUri).build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String content = response.body().string();
                    List<Object> result = parseSuggestions(content);
                    runOnUiThread(() -> updateSuggestions(result));

                }
                // Closing in both successful and unsuccessful cases releases the response and its
                // connection.
                response.close();
            }

            // Runs on the UI thread. It refills the shared list in place, converting each parsed
            // element with toString, then tells the adapter to redraw.
            private void updateSuggestions(List<Object> result) {
                suggestions.clear();
                for (Object item : result) {
                    suggestions.add(item.toString());
                }
                suggestionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getInstance().unregister("search_engine", this);
    }

    @Override
    public void onClick(View view) {
        // Clears the box when a view with this clear_text id reports a click to the activity
        // itself. The clear button also has its own listener set in setupUi.
        if (view.getId() == com.solvolix.sdk.R.id.clear_text) {
            searchInput.setText("");
        }
    }

    @Override
    public void onListenerChange(String action, Object params) {
        // Only the search_engine action is handled. It repeats the icon lookup from setupUi
        // against whatever engine SearchEngineManager now reports.
        if ("search_engine".equals(action)) {
            engineIcon.setImageResource(SearchEngineIcons.getIconRes(ObjectStore.getContext(), SearchEngineManager.getInstance().getEngine()));
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Does nothing until both an ad and a container exist. The task's callback reveals the
     * container and shows the ad in the activity ActivityTracker reports as current; the exception
     * it receives is not checked. Exceptions thrown while scheduling the task are only logged.
     */
    public void showAd() {
        try {
            if (nativeAd == null || adContainer == null) {
                return;
            }
            Logger.debug("NativeTpAdHelper", "showAd, start");
            AdLoader.execute(new AdLoader.Task() {
                @Override
                public void callback(Exception e) {
                    adContainer.setVisibility(View.VISIBLE);
                    AdShowHelper.showAd(ActivityTracker.getCurrentActivity(), adContainer, nativeAd, NativeTpAdId.MAIN_QUERY);

                }
            });
        } catch (Exception e) {
            Logger.debug("NativeTpAdHelper", "showAd, e = " + e.getMessage());
        }
    }

    /**
     * On confirmation, every row of queryTB is deleted by passing no where clause. The adapter
     * data is then rebuilt to keep only QueryHistoryEntry instances, and all other rows are
     * dropped from the list.
     */
    public final void confirmClearHistory() {
        DialogBuilder.create().setTitle(ObjectStore.getContext().getResources().getString(R.string.query_clear_history_title)).
                setContent(ObjectStore.getContext().getResources().getString(R.string.query_clear_history_text)).
                setOkButton(ObjectStore.getContext().getResources().getString(R.string.query_clear_history_ok)).
                setOnOkListener(new OnConfirmListener() {
                    @Override
                    public void onOK() {
                        SearchDatabase.getInstance(QueryActivity.this).delete("queryTB", null);
                        List<ListItem> list = listAdapter.getData();
                        List<ListItem> tmp = new ArrayList<>();
                        for (ListItem item : list) {
                            if (item instanceof QueryHistoryEntry) {
                                tmp.add(item);
                            }
                        }

                        listAdapter.replaceData(tmp);
                    }
                }).show(this, "query_delete_all","/browser/search/history_delete_all");
    }

    /**
     * Opens the engine selector and records a page show for it.
     */
    public final void openSearchEngineSettings() {
        SearchEngineSelector engineSelector = SearchEngineSelector.newInstance(
                false);
        engineSelector.show(this);

        AnalyticsTracker.trackPageShow("/search_engine/set/x");
    }

    /**
     * Shows the keyboard only when the box exists and accepts focus; SHOW_IMPLICIT makes it an
     * implicit request to the input method.
     */
    public final void showKeyboard() {
        if (searchInput == null || !searchInput.requestFocus()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
