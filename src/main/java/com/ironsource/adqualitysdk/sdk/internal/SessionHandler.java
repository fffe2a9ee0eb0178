/*
 * Handler on the app's main looper, so posted work runs on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.os.Handler;

final class SessionHandler extends Handler {

    SessionHandler(Context context) {
        super(context.getMainLooper());
    }
}
