package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {

    void adDisplayed(String eventId, ISAdQualityAdType isAdQualityAdType);

    void adClosed(String eventId, ISAdQualityAdType isAdQualityAdType);
}
