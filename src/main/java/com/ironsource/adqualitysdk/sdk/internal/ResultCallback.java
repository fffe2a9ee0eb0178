/*
 * On completion, asks the owner's core to retry initialization, the same step ConsentCheckTask
 * takes when its check fails.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class ResultCallback implements Callbacks.Result {

    private SdkCallbacks owner;

    ResultCallback(SdkCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        AdQualitySdkCore.retryInit(owner.core);
    }
}
