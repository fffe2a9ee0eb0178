/*
 * Relays ad displayed and ad closed events to whatever ad listener the owner's core holds when
 * each event arrives. Events are dropped when no listener is set.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {

    private SdkCallbacks owner;
    
    AdListenerForwarder(SdkCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void adClosed(String eventId, ISAdQualityAdType adType) {
        // The listener is looked up again on every event, so a listener set or cleared after this
        // forwarder is built applies from the next event on.
        if (AdQualitySdkCore.getAdListener(owner.core) != null) {
            AdQualitySdkCore.getAdListener(owner.core).adClosed(eventId, adType);
        }
    }

    @Override
    public final void adDisplayed(String eventId, ISAdQualityAdType adType) {
        if (AdQualitySdkCore.getAdListener(owner.core) != null) {
            AdQualitySdkCore.getAdListener(owner.core).adDisplayed(eventId, adType);
        }
    }
}
