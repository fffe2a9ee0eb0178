package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Arrays;

// Shared state of ConsentCheckTask's decoder. prepare is a plain copy: it folds in no key.
final class CryptoUtil {

    static final Object LOCK = new Object();
    static int position;
    static int offset;

    static char[] prepare(long key, char[] chars, int codeOffset) {
        return Arrays.copyOfRange(chars, codeOffset, chars.length);
    }
}
