/*
 * Callback types for Messenger: a looked-up value, and the end of a store.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class Callbacks {

    interface Lookup {
        void onLookup(String result);
    }

    interface Result {
        void onComplete();
    }
}
