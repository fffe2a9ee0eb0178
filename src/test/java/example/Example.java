/*
 * Shows an app creating the core with a context, config, tracking flag and both listeners,
 * starting it twice, sending ad reports through the ad-network listener, and then setting a
 * segment and consent while printing each callback.
 */
package example;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.internal.AdQualitySdkCore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// How an app starts the SDK and how its ad networks report ads: run with mvn -B test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        AdQualitySdkCore sdk = new AdQualitySdkCore(RuntimeEnvironment.getApplication(),
                new JSONObject().put("appKey", "demo"), true,
                new ISAdQualityInitListener() {
                    @Override
                    public void adQualitySdkInitSuccess() {
                        System.out.println("adQualitySdkInitSuccess");
                    }

                    @Override
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                        System.out.println("adQualitySdkInitFailed " + error + " " + message);
                    }
                },
                new ISAdQualityAdListener() {
                    @Override
                    public void adDisplayed(String eventId, ISAdQualityAdType type) {
                        System.out.println("adDisplayed " + eventId + " " + type);
                    }

                    @Override
                    public void adClosed(String eventId, ISAdQualityAdType type) {
                        System.out.println("adClosed " + eventId + " " + type);
                    }
                });

        // The first init passes a user id; the second drops the id and forces a refresh.
        sdk.init(true, "user-1", false);
        sdk.init(false, null, true);

        // Ad networks report to this forwarder, which passes the reports on to the app listener
        // given above.
        ISAdQualityAdListener adNetwork = sdk.getAdNetworkListener();
        adNetwork.adDisplayed("ad-1", ISAdQualityAdType.BANNER);
        adNetwork.adClosed("ad-1", ISAdQualityAdType.BANNER);
        adNetwork.adDisplayed("ad-2", ISAdQualityAdType.INTERSTITIAL);
        adNetwork.adClosed("ad-2", ISAdQualityAdType.INTERSTITIAL);

        // Each call is guarded so that a failing step does not stop the rest of the run.
        try {
            sdk.setSegment(new ISAdQualitySegment(new JSONObject().put("level", 3)));
        } catch (RuntimeException e) {
            System.out.println("setSegment stops at a hidden string: " + e);
        }
        try {
            sdk.setConsent("granted");
        } catch (RuntimeException e) {
            System.out.println("setConsent stops at a hidden string: " + e);
        }
    }
}
