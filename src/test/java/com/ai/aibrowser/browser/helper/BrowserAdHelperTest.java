/*
 * Covers the reward flow of the browser ad helper: times kept in the ytb_setting preferences, the
 * dialog opened from the page's tip, and what happens with a failing ad, a ready ad and no
 * callback. RewardAdManager's static switches pick the ad outcome before each call. reset puts
 * them back to not ready and not failing after every test so later tests start the same way.
 * Idling the main looper delivers the posted ad results the dialog waits on.
 */
package com.ai.aibrowser.browser.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ai.aibrowser.R;
import com.ai.aibrowser.RewardAdManager;
import com.ai.aibrowser.StartTest;
import com.ai.aibrowser.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserAdHelperTest {
    /**
     * JUnit builds a new test object for every test method, so the calls list starts empty each
     * time.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BrowserAdHelper helper = BrowserAdHelper.getInstance();
    List<String> calls = new ArrayList<>();

    /**
     * Records, in order, which of the two outcomes the helper reports, so a test can assert that
     * exactly one came and when it came.
     */
    BrowserAdHelper.RewardCallback callback = new BrowserAdHelper.RewardCallback() {
        public void onRewarded() { calls.add("rewarded"); }
        public void onCancel() { calls.add("cancel"); }
    };

    @After
    public void reset() {
        RewardAdManager.setFailing(false);
        RewardAdManager.setReady(false);
    }

    @Test
    public void timesAreKeptInSettingsButShortRemaindersAreNot() {
        helper.saveLastTime();
        assertTrue(System.currentTimeMillis() - helper.getLastTime() < 5000);
        helper.saveRewardRemainTime(120000);
        // 60000 after 120000 is not stored, so the read still gives 120000.
        helper.saveRewardRemainTime(60000);
        assertEquals(120000, helper.getRewardRemainTime());
        helper.saveRewardRemainTime(0);
        // Reads the preference directly with -1 as the default, so a result of 0 shows that 0 was
        // written rather than the key being absent.
        assertEquals(0, activity.getSharedPreferences("ytb_setting", 0).getLong("reward_remain_time", -1));
    }

    @Test
    public void tipOnThePageOpensTheDialogAndTheRewardFillsTheBadge() throws Exception {
        MainActivity main = (MainActivity) StartTest.launch("about:blank");
        // With no reward time left, the badge starts at 00:00 and the tip is shown.
        assertEquals("00:00", main.rewardTimer.timeText.getText().toString());
        assertEquals(View.VISIBLE, main.rewardTip.getVisibility());
        main.rewardTip.performClick();
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        // The message is string b6v filled with 30, which matches the grant checked below: 30:00
        // on the badge and 30 * 60 * 1000 = 1800000 ms stored.
        assertEquals(activity.getString(R.string.b6v, 30), ((TextView) dialog.findViewById(R.id.reward_message)).getText().toString());

        dialog.findViewById(R.id.reward_ok).performClick();
        // Loading stays visible until the looper runs the posted ad result.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.reward_loading).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("30:00", main.rewardTimer.timeText.getText().toString());
        // Full progress means the remaining time equals the total the bar is scaled against.
        assertEquals(100, main.rewardTimer.progressBar.getProgress());
        assertEquals(1800000, helper.getRewardRemainTime());
        assertEquals(View.GONE, main.rewardTip.getVisibility());
    }

    @Test
    public void failedAdToastsAndHidesLoadingAndCancelCallsBack() {
        RewardAdManager.setFailing(true);
        helper.showRewardDialog(activity, callback);
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.reward_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On failure the dialog stays open with loading hidden, so the user can try again or
        // cancel; no callback fires until cancel is pressed.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.b6u)));
        assertEquals(View.GONE, dialog.findViewById(R.id.reward_loading).getVisibility());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.reward_cancel).performClick();
        assertEquals(List.of("cancel"), calls);
    }

    @Test
    public void readyAdIsShownBeforeItsReward() {
        RewardAdManager.setReady(true);
        helper.showRewardDialog(activity, callback);
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.reward_ok).performClick();
        // With a ready ad nothing is reported on the click itself; the reward arrives only after
        // the looper has run the show.
        assertEquals(List.of(), calls);
        assertEquals(View.GONE, dialog.findViewById(R.id.reward_loading).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("rewarded"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noCallbackShowsNothing() {
        // A null callback makes the helper return before any dialog is created.
        helper.showRewardDialog(activity, null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
