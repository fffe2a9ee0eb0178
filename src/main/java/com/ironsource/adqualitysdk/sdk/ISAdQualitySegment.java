/*
 * Wraps app-supplied segment data as a JSON object.
 */
package com.ironsource.adqualitysdk.sdk;

import org.json.JSONObject;

public final class ISAdQualitySegment {

    private final JSONObject data;

    /**
     * Keeps the given reference as is, null included, so later edits to that JSONObject show
     * through getData.
     */
    public ISAdQualitySegment(JSONObject data) {
        this.data = data;
    }

    public final JSONObject getData() {
        return data;
    }
}
