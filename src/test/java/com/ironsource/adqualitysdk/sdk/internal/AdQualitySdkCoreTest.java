/*
 * Robolectric tests that drive the core through its forwarders and client and check the results in
 * two places: a calls list that the init and ad listeners fill, and the broadcasts the shadow app
 * records. They cover init failure and retry, init success and segment broadcast, ad forwarding
 * with and without an app listener, the posted session event and its cancellation, Messenger
 * storage, and Settings' check for a repeated value.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdQualitySdkCoreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so the list starts empty.
     */
    private final List<String> calls = new ArrayList<>();

    private final ISAdQualityInitListener initListener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            calls.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            calls.add("failed " + error);
        }
    };

    private final ISAdQualityAdListener adListener = new ISAdQualityAdListener() {
        @Override
        public void adDisplayed(String eventId, ISAdQualityAdType type) {
            calls.add("displayed " + eventId + " " + type);
        }

        @Override
        public void adClosed(String eventId, ISAdQualityAdType type) {
            calls.add("closed " + eventId + " " + type);
        }
    };

    /**
     * The config carries appKey k, which the session test reads back from the event.
     */
    private AdQualitySdkCore core(ISAdQualityAdListener ads) throws Exception {
        return new AdQualitySdkCore(app, new JSONObject().put("appKey", "k"), true, initListener, ads);
    }

    /**
     * Takes the newest broadcast, checks that it is a DEFAULT event limited to this app, and
     * parses its data extra.
     */
    private JSONObject lastBroadcast() throws Exception {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals(EventDispatcher.ACTION_PREFIX + "DEFAULT", intent.getAction());
        assertEquals(app.getPackageName(), intent.getPackage());
        return new JSONObject(intent.getStringExtra(EventDispatcher.EXTRA_DATA));
    }

    @Test
    public void initReportsFailureAndACompletedResultRunsItAgain() throws Exception {
        AdQualitySdkCore core = core(null);
        // This init is expected to end in one EXCEPTION_ON_INIT report to the app.
        core.init(true, "user-1", false);
        assertEquals(Arrays.asList("failed EXCEPTION_ON_INIT"), calls);

        // A completed result makes the core init again, which fails again, so there are two
        // entries.
        new ResultCallback(new SdkCallbacks(core)).onComplete();
        assertEquals(2, calls.size());
    }

    @Test
    public void initSuccessMakesTheCoreReadyAndSegmentsAreBroadcast() throws Exception {
        AdQualitySdkCore core = core(null);
        // Calling the init forwarder directly stands in for a successful start-up.
        new InitCallbackForwarder(new SdkCallbacks(core)).adQualitySdkInitSuccess();
        assertEquals(Arrays.asList("success"), calls);
        assertTrue(AdQualitySdkCore.isReady(core));

        // The segment's data should come back unchanged in the newest broadcast.
        core.setSegment(new ISAdQualitySegment(new JSONObject().put("level", 3)));
        assertEquals(3, lastBroadcast().getInt("level"));
    }

    @Test
    public void adsReachTheAppsAdListenerWhenThereIsOne() throws Exception {
        ISAdQualityAdListener adNetwork = core(adListener).getAdNetworkListener();
        adNetwork.adDisplayed("e1", ISAdQualityAdType.BANNER);
        adNetwork.adClosed("e2", ISAdQualityAdType.REWARDED_VIDEO);
        assertEquals(Arrays.asList("displayed e1 BANNER", "closed e2 REWARDED_VIDEO"), calls);

        calls.clear();
        // With a null app listener, the forwarder's report reaches nobody.
        core(null).getAdNetworkListener().adDisplayed("e3", ISAdQualityAdType.INTERSTITIAL);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void openPostsTheSessionEventThenSuccessAndStopDropsIt() throws Exception {
        AdQualitySdkCore core = core(null);
        SdkClient client = AdQualitySdkCore.getSdkClient(core);
        client.open("start", SessionFactory.create("user-1", AdQualitySdkCore.getConfig(core),
                new SessionHandler(app), app, true, true));
        // open only posts, so nothing has run until the main looper is idled.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject event = lastBroadcast();
        assertEquals("start", event.getString("name"));
        assertEquals("user-1", event.getString("userId"));
        assertTrue(event.getBoolean("firstSession"));
        assertTrue(event.getBoolean("trackingFlag"));
        assertEquals("k", event.getJSONObject("config").getString("appKey"));
        assertEquals(Arrays.asList("success"), calls);

        calls.clear();
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        // Null user and config are allowed, because put drops those keys.
        client.open("again", SessionFactory.create(null, null, new SessionHandler(app), app, false, false));
        // Calling stop before idling removes the posted event and the success report.
        client.stop();
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged broadcast count shows the event was dropped.
        assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());
        // The only entry is the failed re-init that stop's completed result starts.
        assertEquals(Arrays.asList("failed EXCEPTION_ON_INIT"), calls);
    }

    @Test
    public void messengerHandsBackStoredValues() {
        Messenger messenger = new Messenger(app);
        final String[] found = new String[1];
        // The result fires before request returns, right after apply.
        messenger.request("key", "value", new Callbacks.Result() {
            @Override
            public void onComplete() {
                calls.add("stored");
            }
        });
        assertEquals(Arrays.asList("stored"), calls);
        Callbacks.Lookup lookup = new Callbacks.Lookup() {
            @Override
            public void onLookup(String result) {
                found[0] = result;
            }
        };
        messenger.request("key", lookup);
        assertEquals("value", found[0]);
        // An unknown key gives null, which overwrites the earlier value.
        messenger.request("other", lookup);
        assertNull(found[0]);
    }

    @Test
    public void settingsCheckTellsARepeatedValue() {
        Settings settings = Settings.getInstance();
        // Settings is a single shared instance. The first check stores yes and returns false, a
        // repeat returns true, and a changed value returns false and replaces the stored one.
        assertFalse(settings.check("consent", "yes"));
        assertTrue(settings.check("consent", "yes"));
        assertFalse(settings.check("consent", "no"));
    }
}
