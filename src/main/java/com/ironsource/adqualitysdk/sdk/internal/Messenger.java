/*
 * Reads and writes string values by key and reports through callbacks on the caller's thread,
 * before request returns; it also has a static error-log helper.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

// The SDK's store: one SharedPreferences file.
final class Messenger {

    private static final String STORE = "adqualitysdk";

    private final SharedPreferences preferences;

    Messenger(Context context) {
        this.preferences = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    final void request(String key, Callbacks.Lookup lookup) {
        // A missing key gives the lookup null.
        lookup.onLookup(preferences.getString(key, null));
    }

    final void request(String key, String value, Callbacks.Result result) {
        // apply updates memory at once and writes to disk later, so a lookup right after already
        // sees the value.
        preferences.edit().putString(key, value).apply();
        // The result callback is optional here.
        if (result != null) {
            result.onComplete();
        }
    }

    static void send(String tag, String message) {
        Log.e(tag, message);
    }
}
