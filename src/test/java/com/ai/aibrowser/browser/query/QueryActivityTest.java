/*
 * Drives the search page under Robolectric. It covers the history and hot lists built from the
 * search database, and how typed text, history rows, hot rows, scan results and picked suggestions
 * each become a URL in the currentUri extra of a started MainActivity. It also covers deleting and
 * clearing history, choosing an engine, and the native ad slot. Each test starts with no cached
 * database and opens pages through open, which idles the main looper so that posted list fills are
 * visible. Results are read back from Robolectric's record of started activities.
 */
package com.ai.aibrowser.browser.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.aibrowser.R;
import com.ai.aibrowser.SearchDatabase;
import com.ai.aibrowser.SearchEngineIcons;
import com.ai.aibrowser.StartTest;
import com.ai.aibrowser.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

@RunWith(RobolectricTestRunner.class)
public class QueryActivityTest {
    /**
     * Default engine prefix; expected URLs add the query percent-encoded, with a space as %20.
     */
    static final String GOOGLE = "https://www.google.com/search?q=";
    /**
     * The hot block that the page always lists after any history, in this order; with builds the
     * expected rows by putting the given heads before it.
     */
    static final List<String> HOT = List.of("Hot searches", "Weather today", "Wikipedia", "World news");
    QueryActivity query;

    @Before
    public void fresh() {
        // Closing and dropping the singleton makes the next getInstance open the database anew for
        // this test's application, so no history from an earlier test shows up.
        if (SearchDatabase.instance != null) SearchDatabase.instance.close();
        SearchDatabase.instance = null;
    }

    QueryActivity open(Intent intent) {
        // setup runs create, start and resume, so the page has built its lists by the time it
        // returns.
        query = Robolectric.buildActivity(QueryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return query;
    }

    void store(String... queries) {
        for (String q : queries) {
            // A new page is opened only to give the database a context before each save.
            SearchDatabase.getInstance(open(new Intent())).save(q, false);
            tick();
        }
    }

    /** Waits on the real clock, which the stored times come from, so that each stored query has a time of its own. */
    static void tick() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure rather than being ignored.
            throw new AssertionError(e);
        }
    }

    static String text(View row) {
        // A row is either an item with row_text or the section header with header_title; a row
        // with neither gives null, and texts skips it.
        TextView text = row.findViewById(R.id.row_text) != null ? row.findViewById(R.id.row_text) : row.findViewById(R.id.header_title);
        return text == null ? null : text.getText().toString();
    }

    static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)) != null) texts.add(text(list.getChildAt(i)));
        }
        return texts;
    }

    List<String> rows() {
        return texts(query.historyList);
    }

    List<String> with(String... first) {
        List<String> all = new ArrayList<>(List.of(first));
        all.addAll(HOT);
        return all;
    }

    String opened() {
        // Takes the next started intent off the queue, so a second call gives null unless another
        // start happened; tests use this to show that one action opened exactly one page.
        Intent intent = shadowOf(query).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra("currentUri");
    }

    View row(String text) {
        // The loop has no end condition: if no row has the text, getChildAt gives null, text(null)
        // throws a NullPointerException, and the test fails.
        for (int i = 0; ; i++) {
            if (text.equals(text(query.historyList.getChildAt(i)))) return query.historyList.getChildAt(i);
        }
    }

    @Test
    public void opensFromMainWithNewestHistoryAndHotBlock() throws Exception {
        Activity main = StartTest.launch("about:blank");
        main.findViewById(R.id.main_search_bar).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The main page passes the search bar's position in this extra.
        assertTrue(intent.hasExtra("origin_search_bar_rectf"));
        open(intent);
        // With empty history only the prompt row and the hot block show. The first hot entry
        // serves as the input hint and is the query the search button runs when the input is
        // empty.
        assertEquals(with("Search or type a web address"), rows());
        assertEquals("Weather today", query.searchInput.getHint().toString());
        query.searchButton.performClick();
        Intent page = shadowOf(query).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(GOOGLE + "Weather%20today", page.getStringExtra("currentUri"));

        // Four stored queries show as only the newest three, so the history section holds at most
        // three rows.
        store("one", "two", "three", "four");
        // A recommended query arrives as JSON, and its title replaces the hint.
        open(new Intent().putExtra("extra_recommend_query", "{\"title\":\"Mars\"}"));
        assertEquals(with("Search or type a web address", "Search history", "four", "three", "two"), rows());
        assertEquals("Mars", query.searchInput.getHint().toString());
    }

    @Test
    public void typedWordsAndAddressesAreStoredAndOpened() {
        open(new Intent()).searchInput.setText("cats & dogs");
        query.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        query.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The & is encoded as %26 so it stays inside the q value.
        assertEquals(GOOGLE + "cats%20%26%20dogs", opened());
        // The key down and up pair started only one page.
        assertNull(opened());
        tick();
        open(new Intent()).searchInput.setText("example.com");
        query.searchButton.performClick();
        assertEquals("http://example.com", opened());
        open(new Intent());
        // Both entries are stored as typed, newest first.
        assertEquals(with("Search or type a web address", "Search history", "example.com", "cats & dogs"), rows());

        // A recommendation with a url opens that url, while one with only a title searches the
        // title.
        open(new Intent().putExtra("extra_recommend_query", "{\"title\":\"Mars\",\"url\":\"https://mars.example/\"}")).searchButton.performClick();
        assertEquals("https://mars.example/", opened());
        open(new Intent().putExtra("extra_recommend_query", "{\"title\":\"Mars\"}")).searchButton.performClick();
        assertEquals(GOOGLE + "Mars", opened());
    }

    @Test
    public void historyAndHotRowsOpenTheirQueries() {
        store("example.org", "dogs");
        row("example.org").performClick();
        tick();
        assertEquals("https://example.org", opened());
        open(new Intent());
        assertEquals(with("Search or type a web address", "Search history", "example.org", "dogs"), rows());
        row("dogs").performClick();
        assertEquals(GOOGLE + "dogs", opened());
        open(new Intent());
        row("Wikipedia").performClick();
        // The Wikipedia hot row maps to its site address, while World news is searched like any
        // other text.
        assertEquals("https://www.wikipedia.org/", opened());
        open(new Intent());
        row("World news").performClick();
        assertEquals(GOOGLE + "World%20news", opened());
    }

    @Test
    public void deleteRefillsAndClearAllEmptiesAfterAsking() {
        store("a", "b", "c", "d");
        row("c").findViewById(R.id.row_delete).performClick();
        // With c deleted, a moves up to fill the third history slot it was kept out of before.
        assertEquals(with("Search or type a web address", "Search history", "d", "b", "a"), rows());

        // Clearing asks first, and only the positive button empties history. Reopening the page
        // shows that the database is empty too, not just the list.
        row("Search history").findViewById(R.id.header_clear).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Clear history", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(with("Search or type a web address"), rows());
        open(new Intent());
        assertEquals(with("Search or type a web address"), rows());
    }

    @Test
    public void scanGoesThroughTheRouterAndItsResultIsOpened() {
        open(new Intent()).scanButton.performClick();
        // Scan goes through the router, which starts nothing for the scan path here. The result is
        // therefore fed in directly with request code 100 and a result extra.
        assertNull(shadowOf(query).getNextStartedActivity());
        query.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("result", "birds"));
        assertEquals(GOOGLE + "birds", opened());
    }

    @Test
    public void pickedEngineChangesIconAndSearchUrl() {
        open(new Intent()).siteEntry.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the picker is expected to be bing; the icon check compares resource ids.
        shadowOf(picker).clickOnItem(1);
        assertEquals(SearchEngineIcons.getIconRes(query, "bing"), shadowOf(query.engineIcon.getDrawable()).getCreatedFromResId());
        query.searchInput.setText("owls");
        query.searchButton.performClick();
        assertEquals("https://www.bing.com/search?q=owls", opened());
    }

    @Test
    public void nativeAdShowsInTheContainer() throws Exception {
        open(new Intent());
        // The ad arrives asynchronously, so the loop sleeps and idles up to 50 times, about one
        // second, until a child appears.
        for (int i = 0; i < 50 && query.adContainer.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, query.adContainer.getVisibility());
        assertEquals(1, query.adContainer.getChildCount());
    }

    /** The suggest service is reached through a local HTTPS proxy whose certificate the JVM is set to trust. */
    @Test
    public void suggestionsFillTheListAndPickOrFill() throws Exception {
        // One self-signed certificate for the suggest host serves the mock server's TLS. It is
        // also written to a temporary PKCS12 store that the JVM trust properties point to, so the
        // page's HTTPS client accepts it.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("suggestqueries.google.com").build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("suggest", cert.certificate());
        File store = File.createTempFile("trust", ".p12");
        try (FileOutputStream out = new FileOutputStream(store)) {
            trust.store(out, "secret".toCharArray());
        }
        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
        // The first response answers the proxy CONNECT and then turns the socket into TLS. The
        // second is the suggest reply inside that tunnel, in the form [query, [suggestions]].
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END));
        server.enqueue(new MockResponse().setBody("[\"owl\",[\"owl house\",\"owls\"]]"));
        // Saved so the finally block can restore the JVM-wide proxy selector and clear the trust
        // properties, which would otherwise affect later tests.
        ProxySelector proxies = ProxySelector.getDefault();
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        try {
            server.start();
            // Every connection uses the mock server as its proxy, so the real host is never
            // contacted.
            ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(server.getHostName(), server.getPort())));
            open(new Intent()).searchInput.setText("owl");
            // Typing alone sends the request, and its first line shows that the page asked for the
            // suggest host on port 443.
            assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getRequestLine().startsWith("CONNECT suggestqueries.google.com:443"));
            // Polls up to 100 times at 20 ms for the reply to be posted into the list.
            for (int i = 0; i < 100 && query.suggestionList.getChildCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            ProxySelector.setDefault(proxies);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            server.shutdown();
        }
        assertEquals(View.VISIBLE, query.suggestionList.getVisibility());
        assertEquals(List.of("owl house", "owls"), texts(query.suggestionList));
        // row_fill copies the suggestion into the input without opening anything, while tapping
        // the row itself searches it.
        query.suggestionList.getChildAt(1).findViewById(R.id.row_fill).performClick();
        assertEquals("owls", query.searchInput.getText().toString());
        query.suggestionList.getChildAt(0).performClick();
        assertEquals(GOOGLE + "owl%20house", opened());

        // Clearing the input after typing switches the page back from suggestions to history.
        open(new Intent()).searchInput.setText("x");
        query.searchInput.setText("");
        assertEquals(View.VISIBLE, query.historyList.getVisibility());
        assertEquals(View.GONE, query.suggestionList.getVisibility());
    }
}
