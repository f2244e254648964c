/*
 * Runs CoreUtils under Robolectric on the test application the way the ad SDK's callers do: it
 * starts CoreUtils with a key, then prints what its device, network, app, session, JSON, hash,
 * settings and random helpers return, and asserts nothing.
 */
package com.ai.aibrowser.examples;

import android.app.Application;

import com.solvolix.sdk.core.utils.CoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Calls CoreUtils as the ad SDK's callers do, under Robolectric, and prints the answers.
 * Run: mvn test -Dtest=CoreUtilsExample
 */
@RunWith(RobolectricTestRunner.class)
public class CoreUtilsExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Done before the other calls; CoreUtilsTest does the same in its setup and expects
        // APCore's context to be the application afterwards.
        CoreUtils.initWithKey(app, "example_key");
        System.out.println("screen size:  " + Arrays.toString(CoreUtils.getPhoneSize(app)));
        System.out.println("landscape:    " + CoreUtils.isPhoneInLandscape(app));
        System.out.println("device id:    " + CoreUtils.getCachedDeviceId(app));
        System.out.println("device token: " + CoreUtils.getDeviceToken(app));
        System.out.println("network:      " + CoreUtils.getNetName(app));
        System.out.println("app version:  " + CoreUtils.getAppVersionName(app));
        System.out.println("session:      " + CoreUtils.getSessionId());
        // Keys and values pair by position: slot with s1 and w with 320.
        System.out.println("json:         " + CoreUtils.buildJson(new String[] {"slot", "w"}, new Object[] {"s1", 320}));
        System.out.println("md5(hello):   " + CoreUtils.md5("hello"));
        CoreUtils.setSPValue(app, "greeting", "hi");
        System.out.println("setting:      " + CoreUtils.getSPValue2String(app, "greeting"));
        System.out.println("random 1..6:  " + CoreUtils.getRandom(1, 6));
    }
}
