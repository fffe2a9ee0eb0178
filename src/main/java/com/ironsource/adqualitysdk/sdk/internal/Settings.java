package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

final class Settings {

    private static final Settings INSTANCE = new Settings();

    private final Map<String, String> values = new HashMap<>();

    static Settings getInstance() {
        return INSTANCE;
    }

    // True when key already holds value; keeps value for the next check.
    final synchronized boolean check(String key, String value) {
        boolean held = values.containsKey(key) && TextUtils.equals(values.get(key), value);
        values.put(key, value);
        return held;
    }
}
