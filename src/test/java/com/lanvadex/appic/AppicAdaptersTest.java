/*
 * Checks the three Appic adapters against stub SDKs. load installs a listener that writes each
 * callback into heard, runs the load and then drains the main looper so that posted results
 * arrive. Each test then compares heard, in order, with the events it expects.
 */
package com.lanvadex.appic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ai.aibrowser.AppicNativeAd;
import com.anythink.core.api.CustomAdapter;
import com.anythink.core.api.CustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.solvolix.sdk.ad.banner.APAdBannerSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppicAdaptersTest {
    /**
     * JUnit builds a new instance for each test, so heard starts empty in every test.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<Object> heard = new ArrayList<>();

    void load(CustomAdapter adapter, Map<String, Object> server, Map<String, Object> local) {
        adapter.mLoadListener = new CustomLoadListener() {
            // A call with no arguments records the word loaded; otherwise the first ad is
            // recorded, and the native test reads it back as its wrapper.
            public void onAdCacheLoaded(Object... ads) { heard.add(ads.length == 0 ? "loaded" : ads[0]); }
            public void onAdLoadError(String code, String message) { heard.add("error"); }
        };
        adapter.loadCustomNetworkAd(activity, server, local);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pairs must alternate a String key and its value; an odd count throws
     * ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    @Test
    public void bannerSizeFollowsHeightAndOptionsAreHandedOn() {
        AppicAdBannerAdapter banner = new AppicAdBannerAdapter();
        // Height 59 must still give 320x50 while 60 already gives 468x60, which pins where the
        // size changes; refresh_time and deeplink_tips_title must reach the view.
        load(banner, map("slot_id", "b1"), map("height", 59, "refresh_time", 30, "deeplink_tips_title", "Open?"));
        assertEquals(List.of("loaded"), heard);
        assertSame(banner.bannerView, banner.getBannerView());
        assertEquals(APAdBannerSize.APAdBannerSize320x50, banner.bannerView.size);
        assertEquals(30, banner.bannerView.refreshTime);
        assertEquals("Open?", banner.bannerView.deeplinkTipTitle);
        // There is no slot_id here, yet the final check expects b1 to be kept from the first load.
        load(banner, map(), map("height", 60));
        assertEquals(APAdBannerSize.APAdBannerSize468x60, banner.bannerView.size);
        load(banner, map(), map("height", 90));
        assertEquals(APAdBannerSize.APAdBannerSize728x90, banner.bannerView.size);
        assertEquals("b1", banner.bannerView.slotId);
    }

    @Test
    public void interstitialIsReadyAfterLoadAndShowReportsShowAndClose() {
        AppicAdInterstitialAdapter interstitial = new AppicAdInterstitialAdapter();
        interstitial.mImpressListener = new CustomInterstitialAdapter.EventListener() {
            public void onInterstitialAdShow() { heard.add("show"); }
            public void onInterstitialAdClicked() { heard.add("click"); }
            public void onInterstitialAdClose() { heard.add("close"); }
        };
        assertFalse(interstitial.isAdReady());
        load(interstitial, map("slot_id", "i1"), map("mute", true));
        assertTrue(interstitial.isAdReady());
        // The stub dialog reports show at once; dismissing it reports close, but Dialog delivers
        // its dismiss callback through the main looper, hence the idle.
        interstitial.show(activity);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "show", "close"), heard);
    }

    @Test
    public void nativeLoadHandsOnTheWrapperWhichHearsImpressionsAndClicks() {
        AppicAdNativeAdapter adapter = new AppicAdNativeAdapter();
        load(adapter, map("slot_id", "n1"), map());
        AppicNativeAd ad = (AppicNativeAd) heard.get(0);
        ad.setNativeEventListener(new CustomNativeAd.EventListener() {
            public void onAdImpressed() { heard.add("impression"); }
            public void onAdClicked() { heard.add("click"); }
        });
        FrameLayout container = new FrameLayout(activity);
        // The listener is set before prepare because the stub's notifyAdImpression drops events
        // while no listener is set; prepare must report the impression, and the first child must
        // carry the click.
        ad.prepare(container);
        container.getChildAt(0).performClick();
        assertEquals(List.of(ad, "impression", "click"), heard);
    }

    @Test
    public void emptySlotIdFailsAndMissingSlotIdKeepsTheEarlierOne() {
        for (CustomAdapter adapter : new CustomAdapter[] {new AppicAdBannerAdapter(), new AppicAdInterstitialAdapter(), new AppicAdNativeAdapter()}) {
            heard.clear();
            // For each adapter, an empty slot_id and then a missing one with nothing earlier must
            // both fail; s1 must then load, and a later missing slot_id loads again on s1. That
            // gives error, error and two successes.
            load(adapter, map("slot_id", ""), map());
            load(adapter, map(), map());
            load(adapter, map("slot_id", "s1"), map());
            load(adapter, map(), map());
            assertEquals(adapter.getClass().getSimpleName(), "s1", adapter.getNetworkPlacementId());
            assertEquals("error", heard.get(0));
            assertEquals("error", heard.get(1));
            assertEquals(4, heard.size());
        }
    }
}
