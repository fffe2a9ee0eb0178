/*
 * Shares one core reference with every forwarder it is given to.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class SdkCallbacks {

    final AdQualitySdkCore core;

    SdkCallbacks(AdQualitySdkCore core) {
        this.core = core;
    }
}
