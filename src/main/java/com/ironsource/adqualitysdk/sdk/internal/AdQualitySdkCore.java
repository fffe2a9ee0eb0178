/*
 * Holds the app's context, config, tracking flag and listeners, and builds one SdkCallbacks
 * back-reference that the client and forwarders share so they can reach the core through its
 * static accessors. init stores the user settings before running InitTask, so retryInit can repeat
 * the last call; an UnsupportedEncodingException from the task becomes an init-failed report to
 * the app. onInitSuccess marks the core ready before telling the app. setSegment and setConsent
 * hand their input to tasks, and getAdNetworkListener gives the forwarder that ad networks should
 * call.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

// The SDK's start: an app creates it and calls it.
public final class AdQualitySdkCore {

    private final Context context;
    private final JSONObject config;
    private final boolean trackingFlag;
    private final ISAdQualityInitListener initListener;
    private final ISAdQualityAdListener adListener;
    private final SdkCallbacks callbacks;
    private final Messenger messenger;
    private final SdkClient sdkClient;
    private final AdListenerForwarder adNetworkListener;
    /**
     * Set only by onInitSuccess; nothing in this class clears it.
     */
    private boolean ready;
    /**
     * The last init arguments, kept so retryInit can repeat them.
     */
    private boolean useUserId;
    private String userId;

    public AdQualitySdkCore(Context context, JSONObject config, boolean trackingFlag,
                            ISAdQualityInitListener initListener, ISAdQualityAdListener adListener) {
        this.context = context;
        this.config = config;
        this.trackingFlag = trackingFlag;
        this.initListener = initListener;
        this.adListener = adListener;
        // Built first because the client and forwarders below all take it.
        this.callbacks = new SdkCallbacks(this);
        this.messenger = new Messenger(context);
        this.sdkClient = new SdkClient(new InitCallbackForwarder(callbacks), new EventForwarder(callbacks),
                new ResultCallback(callbacks));
        this.adNetworkListener = new AdListenerForwarder(callbacks);
    }

    public final void init(boolean useUserId, String userId, boolean forceRefresh) {
        this.useUserId = useUserId;
        this.userId = userId;
        try {
            new InitTask(this, useUserId, userId, forceRefresh).run();
        } catch (UnsupportedEncodingException e) {
            // The exception's text becomes the message the app listener sees.
            onInitFailed(this, ISAdQualityInitError.EXCEPTION_ON_INIT, e.toString());
        }
    }

    public final void setSegment(ISAdQualitySegment segment) {
        new SegmentTask(this, segment).run();
    }

    public final void setConsent(String value) {
        new ConsentCheckTask(callbacks, value).onConsentCheck();
    }

    public final ISAdQualityAdListener getAdNetworkListener() {
        return adNetworkListener;
    }

    static void retryInit(AdQualitySdkCore core) {
        // Reuses the stored user settings but always passes forceRefresh as false.
        core.init(core.useUserId, core.userId, false);
    }

    static void onInitSuccess(AdQualitySdkCore core) {
        // Set before the app callback, so a listener that checks isReady already sees true.
        core.ready = true;
        // The init listener may be null; the report is then dropped.
        if (core.initListener != null) {
            core.initListener.adQualitySdkInitSuccess();
        }
    }

    static void onInitFailed(AdQualitySdkCore core, ISAdQualityInitError error, String message) {
        if (core.initListener != null) {
            core.initListener.adQualitySdkInitFailed(error, message);
        }
    }

    static Messenger getMessenger(AdQualitySdkCore core) {
        return core.messenger;
    }

    static SdkClient getSdkClient(AdQualitySdkCore core) {
        return core.sdkClient;
    }

    /**
     * Returns the same client as getSdkClient.
     */
    static SdkClient getSegmentHandler(AdQualitySdkCore core) {
        return core.sdkClient;
    }

    static JSONObject getConfig(AdQualitySdkCore core) {
        return core.config;
    }

    static Context getContext(AdQualitySdkCore core) {
        return core.context;
    }

    static boolean getTrackingFlag(AdQualitySdkCore core) {
        return core.trackingFlag;
    }

    static boolean isReady(AdQualitySdkCore core) {
        return core.ready;
    }

    static ISAdQualityAdListener getAdListener(AdQualitySdkCore core) {
        return core.adListener;
    }
}
