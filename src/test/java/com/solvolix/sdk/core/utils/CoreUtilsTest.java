/*
 * Exercises CoreUtils under Robolectric, one test per group of helpers: device and screen,
 * permissions, views, stored settings, data, downloads from a local HTTP server, app and resource
 * lookups, and the rest. Setup gives every test a freshly initialised CoreUtils and a resumed
 * activity.
 */
package com.solvolix.sdk.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ai.aibrowser.R;
import com.solvolix.sdk.core.APCore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {
    Application app;
    Activity activity;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, and theRest expects APCore's context to be this application
        // afterwards.
        CoreUtils.initWithKey(app, "key");
        // setup takes the activity through create, start and resume, so theRest expects
        // getCurrentResumedActivity to return it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void deviceAndScreenFacts() {
        assertArrayEquals(new int[] {CoreUtils.getScreenWidth(app), CoreUtils.getScreenHeight(app)}, CoreUtils.getPhoneSize(app));
        assertTrue(CoreUtils.getAppScreenWidth(app) > 0 && CoreUtils.getAppScreenHeight(app) > 0);
        assertFalse(CoreUtils.isPhoneInLandscape(app));
        // Switches the configuration to landscape for the rest of this test; before this, the
        // default portrait configuration gives false.
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(CoreUtils.isPhoneInLandscape(app));
        // The ids are written into Settings.Secure first and must come back unchanged: android-1
        // as the device id and oaid-1 as the OAID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "oaid-1");
        assertEquals("android-1", CoreUtils.getCachedDeviceId(app));
        assertEquals("oaid-1", CoreUtils.getOAID(app));
        assertEquals(CoreUtils.getDeviceToken(app), CoreUtils.getDeviceToken(app));
        assertTrue(List.of("WIFI", "MOBILE", "ETHERNET", "OTHER", "NONE").contains(CoreUtils.getNetName(app)));
        assertNull(CoreUtils.getIMEI(app));
    }

    @Test
    public void permissions() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(CoreUtils.isPermissionGranted(app, Manifest.permission.CAMERA));
        // Only CAMERA was granted, so a set that includes RECORD_AUDIO is not all granted.
        assertFalse(CoreUtils.isAllPermissionsGranted(app, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO));
        // RECORD_AUDIO, never granted, must count as silently denied, while the granted CAMERA
        // must not.
        assertTrue(CoreUtils.isPermissionSlienceDenied(activity, Manifest.permission.RECORD_AUDIO));
        assertFalse(CoreUtils.isPermissionSlienceDenied(activity, Manifest.permission.CAMERA));
    }

    @Test
    public void views() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        TextView child = new TextView(activity);
        child.setText("measure me");
        parent.addView(child, 200, 50);
        assertTrue(CoreUtils.getMeasuredWidth(child) > 0 && CoreUtils.getMeasuredHeight(child) > 0);
        // Runs the pending layout so that the child has its 200 pixel width before the ratio is
        // applied.
        shadowOf(Looper.getMainLooper()).idle();
        // A 2 to 1 ratio on width 200 gives height 200 * 1 / 2 = 100, the value asserted.
        CoreUtils.heavyDrawViewByAspectRation(child, 2, 1);
        assertEquals(100, child.getLayoutParams().height);
        CoreUtils.setTouchDelegate(child, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(parent.getTouchDelegate());
        CoreUtils.removeSelfFromParent(child);
        assertEquals(0, parent.getChildCount());
        parent.addView(new View(activity));
        CoreUtils.removeAllViews(parent);
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void settingsValues() {
        CoreUtils.setSPValue(app, "s", "text");
        CoreUtils.setSPValue(app, "i", 3);
        CoreUtils.setSPValue(app, "f", 1.5f);
        assertEquals("text", CoreUtils.getSPValue2String(app, "s"));
        // The int and float come back through getInt and getFloat on the same keys, so setSPValue
        // must keep their types rather than store text.
        assertEquals(3, new SharedPrefs(app).preferences.getInt("i", 0));
        assertEquals(1.5f, new SharedPrefs(app).preferences.getFloat("f", 0), 0);
        CoreUtils.removeSPValue(app, "s");
        assertEquals("", CoreUtils.getSPValue2String(app, "s"));
    }

    @Test
    public void data() {
        assertEquals("{\"a\":1,\"b\":\"x\"}", CoreUtils.buildJson(new String[] {"a", "b"}, new Object[] {1, "x"}));
        // One key with no values gives null rather than partial JSON.
        assertNull(CoreUtils.buildJson(new String[] {"a"}, new Object[0]));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CoreUtils.md5("abc"));
        // A 16-character key gives AES-128; decrypting with the same key and algorithm must return
        // the original bytes.
        byte[] secret = CoreUtils.encryptBytes("data".getBytes(), "0123456789abcdef", "AES");
        assertEquals("data", new String(CoreUtils.decryptBytes(secret, "0123456789abcdef", "AES")));
        assertTrue(CoreUtils.isEmpty(Map.of()) && CoreUtils.isNotEmpty("x"));
    }

    @Test
    public void downloads() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for base. The handler serves
        // file body at /a.txt and a 404 with no body (length -1) for any other path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "file body".getBytes();
            boolean found = exchange.getRequestURI().getPath().equals("/a.txt");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // The thread-safe list and the latch collect callbacks from any thread. The latch
            // waits for four ends: finish or fail for each of the two paths, and one result for
            // each small-file call.
            List<String> heard = new CopyOnWriteArrayList<>();
            CountDownLatch done = new CountDownLatch(4);
            File dir = Files.createTempDirectory("dl").toFile();
            for (String path : new String[] {"/a.txt", "/missing"}) {
                // The file name is out plus the path length: /a.txt gives out6 and /missing gives
                // out8, so out6 must hold the body.
                CoreUtils.downloadFile(base + path, dir.getPath(), "out" + path.length(), new FileLoadListener() {
                    public void onStsrt() { heard.add("start"); }
                    public void onProgress(int so, int total, int percent) { heard.add(percent + "%"); }
                    public void onFinished() { heard.add("finished"); done.countDown(); }
                    public void onFailed() { heard.add("failed"); done.countDown(); }
                });
            }
            SmallFileLoadListener saved = new SmallFileLoadListener() {
                public void success(File file) { heard.add(file.getParent() + ":" + file.getName()); done.countDown(); }
                public void failed(String message) { heard.add("small failed"); done.countDown(); }
            };
            CoreUtils.downloadFile(app, base + "/a.txt", saved);
            CoreUtils.loadSmallFile(base + "/a.txt", "id7", saved);
            // Fails the test instead of hanging if any call has not ended within 10 seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("file body", new String(Files.readAllBytes(new File(dir, "out6").toPath())));
            // Expects start, 100% and finished from the found file and failed from the missing
            // one, plus the two small-file saves: a.txt in the external files dir and id7 in
            // FundReportService's cache dir.
            assertTrue(heard.containsAll(List.of("start", "100%", "finished", "failed",
                    app.getExternalFilesDir(null) + ":a.txt", FundReportService.getInstance().getCacheDir() + ":id7")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void appFacts() {
        String pkg = app.getPackageName();
        assertNotNull(CoreUtils.getAppIcon(app));
        assertEquals("1.0", CoreUtils.getAppVersionName(app));
        assertEquals("AI Browser", CoreUtils.getInstalledAppTitle(app, pkg));
        assertNotNull(CoreUtils.getInstalledAppIcon(app, pkg));
        assertTrue(CoreUtils.isAppinstalled(app, pkg));
        assertFalse(CoreUtils.isAppinstalled(app, "no.such.app"));
        assertTrue(CoreUtils.isClassExist("com.ai.aibrowser.main.MainActivity"));
        // The id is looked up by its resource name and must equal the generated R constant.
        assertEquals(R.id.web_view, CoreUtils.getIDIdentifier(app, "web_view"));
        assertEquals("AI Browser", CoreUtils.getResString(app, "app_name"));
    }

    @Test
    public void theRest() {
        boolean[] result = new boolean[1];
        // The callback must run before the call returns, since the result is read right after it;
        // the one-element array lets the lambda write the result.
        CoreUtils.requestLimitConfig("key", success -> result[0] = success, "t1");
        assertTrue(result[0] && CoreUtils.isThisNetworkAvailableToDoThisEvent("c", "p", "show", ""));
        assertEquals(CoreUtils.getSessionId(), CoreUtils.getSessionId());
        assertEquals(activity, CoreUtils.getCurrentResumedActivity());
        CoreUtils.setFullScreenDontUseStatus(activity);
        assertTrue(CoreUtils.isActivityFullScreen(activity));
        int r = CoreUtils.getRandom(3, 5);
        assertTrue(r >= 3 && r <= 5);
        CoreUtils.startActivity(app, new Intent(app, Activity.class));
        // Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK, so the
        // helper must add it to the intent it starts.
        assertTrue((shadowOf(app).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(APCore.getContext(), app);
    }
}
