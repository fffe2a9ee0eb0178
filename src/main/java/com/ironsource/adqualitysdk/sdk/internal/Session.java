/*
 * Holds one session's inputs: the user, the config, whether it is the first session, the tracking
 * flag, and the handler its events are posted to.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

final class Session {

    final String userId;
    final JSONObject config;
    /**
     * SdkClient posts to this handler and clears it on stop.
     */
    final Handler handler;
    final Context context;
    final boolean firstSession;
    final boolean trackingFlag;

    Session(String userId, JSONObject config, Handler handler, Context context, boolean firstSession, boolean trackingFlag) {
        this.userId = userId;
        this.config = config;
        this.handler = handler;
        this.context = context;
        this.firstSession = firstSession;
        this.trackingFlag = trackingFlag;
    }
}
