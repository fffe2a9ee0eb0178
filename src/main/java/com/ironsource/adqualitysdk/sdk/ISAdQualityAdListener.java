/*
 * Reports an ad shown or closed, with its event id and ad kind.
 */
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {

    void adDisplayed(String eventId, ISAdQualityAdType adType);

    void adClosed(String eventId, ISAdQualityAdType adType);
}
