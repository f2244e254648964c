/*
 * Checks the path router under Robolectric: each routed path starts its named activity carrying
 * the given extra, and an unrouted path starts nothing. The helper builds a route with a string
 * extra and zero-duration animation options, navigates from a launched activity and reads back the
 * next started intent.
 */
package com.ai.aibrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    Activity activity;

    Intent navigate(String path) {
        Router.getInstance().build(path).withString("portal_from", "test")
                .withOptions(ActivityOptionsUtils.makeCustomAnimation(activity, 0, 0)).navigation(activity);
        // Each read takes the intent off the shadow's queue, so every navigate call sees only its
        // own start; null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routedPathsStartTheirActivitiesAndUnknownPathsNothing() throws Exception {
        activity = StartTest.launch("about:blank");
        Intent intent = navigate("/download/activity/wastatus");
        assertEquals("com.filespro.downloader.web.main.whatsapp.OnlineWhatsAppSaverActivity", intent.getComponent().getClassName());
        assertEquals("test", intent.getStringExtra("portal_from"));
        assertEquals("com.filespro.downloader.web.main.whatsapp.WhatsAppActivity",
                navigate("/download/activity/wastatus_list").getComponent().getClassName());
        assertNull(navigate("/home/activity/scan_qrcode"));
    }
}
