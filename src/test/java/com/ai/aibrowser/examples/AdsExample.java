/*
 * Nothing is asserted; a person reads the printed lines to see which callbacks each adapter fired.
 * Every load shares one helper that sets the load listener, builds the server extra and idles the
 * main looper. The adapter's state is read only after that idle. The banner is then added to the
 * activity, the interstitial is shown, and the native ad is prepared on a new layout.
 */
package com.ai.aibrowser.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.CustomAdapter;
import com.anythink.core.api.CustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.lanvadex.appic.AppicAdBannerAdapter;
import com.lanvadex.appic.AppicAdInterstitialAdapter;
import com.lanvadex.appic.AppicAdNativeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Does the mediation host's part: loads a banner, an interstitial and a native ad through the
 * Appic adapters with a slot id, prints what each listener hears and shows the interstitial.
 * Run: mvn test -Dtest=AdsExample -Dslot=my_slot
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    void load(String name, CustomAdapter adapter, Map<String, Object> localExtra) {
        // The load listener goes straight into the adapter's field before loading, and the adapter
        // reports its outcome through it.
        adapter.mLoadListener = new CustomLoadListener() {
            // Only the first loaded object is printed; an empty array prints nothing after loaded.
            public void onAdCacheLoaded(Object... ads) { System.out.println(name + ": loaded " + (ads.length > 0 ? ads[0] : "")); }
            public void onAdLoadError(String code, String message) { System.out.println(name + ": error " + message); }
        };
        Map<String, Object> serverExtra = new HashMap<>();
        // The slot comes from the slot system property and falls back to example_slot when it is
        // not set.
        serverExtra.put("slot_id", System.getProperty("slot", "example_slot"));
        adapter.loadCustomNetworkAd(activity, serverExtra, localExtra);
        // Idling delivers load callbacks posted to the main looper before the caller reads the
        // adapter's state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        AppicAdBannerAdapter banner = new AppicAdBannerAdapter();
        // Event listeners are set before the load, so a show or click that follows is printed.
        banner.mImpressionEventListener = new CustomBannerAdapter.EventListener() {
            public void onBannerAdShow() { System.out.println("banner: shown"); }
            public void onBannerAdClicked() { System.out.println("banner: clicked"); }
        };
        Map<String, Object> bannerExtra = new HashMap<>();
        // Height 90 goes in as a local extra and matches the 90 px height the banner gets when it
        // is added below.
        bannerExtra.put("height", 90);
        load("banner", banner, bannerExtra);
        System.out.println("banner: size " + banner.bannerView.size);
        // -1 is MATCH_PARENT, so the banner spans the content width.
        activity.addContentView(banner.getBannerView(), new FrameLayout.LayoutParams(-1, 90));

        AppicAdInterstitialAdapter interstitial = new AppicAdInterstitialAdapter();
        interstitial.mImpressListener = new CustomInterstitialAdapter.EventListener() {
            public void onInterstitialAdShow() { System.out.println("interstitial: shown"); }
            public void onInterstitialAdClicked() { System.out.println("interstitial: clicked"); }
            public void onInterstitialAdClose() { System.out.println("interstitial: closed"); }
        };
        load("interstitial", interstitial, new HashMap<>());
        // Readiness is printed before show, so the output tells whether show had an ad to display.
        System.out.println("interstitial: ready " + interstitial.isAdReady());
        interstitial.show(activity);

        AppicAdNativeAdapter nativeAdapter = new AppicAdNativeAdapter();
        load("native", nativeAdapter, new HashMap<>());
        // The native event listener goes on the adapter's adWrapper, after the load.
        nativeAdapter.adWrapper.setNativeEventListener(new CustomNativeAd.EventListener() {
            public void onAdImpressed() { System.out.println("native: impression"); }
            public void onAdClicked() { System.out.println("native: clicked"); }
        });
        // prepare is given an empty FrameLayout built on the activity.
        nativeAdapter.adWrapper.prepare(new FrameLayout(activity));
    }
}
