/*
 * Forwards each received event's JSON object to EventDispatcher as a DEFAULT event, using the
 * context held by the owner's core.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

class EventForwarder implements EventListener {

    private SdkCallbacks owner;

    EventForwarder(SdkCallbacks sdkCallbacks) {
        this.owner = sdkCallbacks;
    }

    @Override
    public void onEventReceived(JSONObject eventData) {
        EventDispatcher.dispatch(AdQualitySdkCore.getContext(owner.core), EventType.DEFAULT, eventData);
    }
}
