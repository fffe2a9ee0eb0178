/*
 * Receives each JSON event: session starts and segment data.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

interface EventListener {

    void onEventReceived(JSONObject eventData);
}
