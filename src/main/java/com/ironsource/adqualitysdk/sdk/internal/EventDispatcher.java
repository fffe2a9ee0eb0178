/*
 * Turns an event into a broadcast whose action is the prefix plus the event type's name, carrying
 * the JSON as a string extra.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

final class EventDispatcher {

    static final String ACTION_PREFIX = "com.ironsource.adqualitysdk.sdk.EVENT_";
    static final String EXTRA_DATA = "data";

    // Sends the event as a broadcast inside the app.
    static void dispatch(Context context, EventType type, JSONObject eventData) {
        Intent intent = new Intent(ACTION_PREFIX + type.name());
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        // Sent as text, so receivers rebuild it with new JSONObject, as the tests do.
        intent.putExtra(EXTRA_DATA, eventData.toString());
        context.sendBroadcast(intent);
    }
}
