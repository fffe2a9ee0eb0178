/*
 * Builds a Session from the same arguments in the same order; the tests use it to open sessions
 * directly.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

final class SessionFactory {

    static Session create(String userId, JSONObject config, Handler handler, Context context, boolean firstSession, boolean trackingFlag) {
        return new Session(userId, config, handler, context, firstSession, trackingFlag);
    }
}
