/*
 * Single hook called when a consent check is to run.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface ConsentListener {

    void onConsentCheck();
}
