/*
 * Adapts the public init listener to the core. Success and failure callbacks are passed to the
 * core's static handlers along with the owner's core, and a failure keeps its error and message.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitCallbackForwarder implements ISAdQualityInitListener {

    private SdkCallbacks owner;

    InitCallbackForwarder(SdkCallbacks sdkCallbacks) {
        this.owner = sdkCallbacks;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        AdQualitySdkCore.onInitFailed(owner.core, error, message);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        AdQualitySdkCore.onInitSuccess(owner.core);
    }
}
