/*
 * Reacts to a consent check by passing the value given at construction to Settings.check, together
 * with a key string that decodeString builds. When the check returns false, it asks the owner's
 * core to retry initialization. When the check returns true, it does nothing.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

final class ConsentCheckTask implements ConsentListener {

    private static long key = -161996566569216844L;

    private SdkCallbacks owner;
    private String value;

    ConsentCheckTask(SdkCallbacks owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onConsentCheck() {
        boolean unchanged = Settings.getInstance()
                .check(decodeString("", TextUtils.indexOf("", ""))
                .intern(), value);
        if (!unchanged) {
            AdQualitySdkCore.retryInit(owner.core);
        }
    }

    // Decodes an obfuscated string: the first four chars seed an XOR over the rest.
    private static String decodeString(String cryptic, int codeOffset) {
        char[] chars = cryptic != null ? cryptic.toCharArray() : null;
        // Holding CryptoUtil.LOCK stops other decoders from overwriting the shared static position
        // and offset while this loop runs.
        synchronized (CryptoUtil.LOCK) {
            char[] direct = CryptoUtil.prepare(key, chars, codeOffset);
            // Starting at 4 means the four seed chars are never changed themselves. Because offset
            // is position minus 4, the char at position 4 gets offset 0 and is XORed only with
            // direct[0].
            CryptoUtil.position = 4;
            while (CryptoUtil.position < direct.length) {
                CryptoUtil.offset = CryptoUtil.position - 4;
                direct[CryptoUtil.position] = (char) (direct[CryptoUtil.position] ^ direct[CryptoUtil.position % 4] ^ CryptoUtil.offset * key);
                CryptoUtil.position++;
            }
            // The result always drops the four seed chars, so a prepared array of n chars gives a
            // string of n - 4 chars.
            return new String(direct, 4, direct.length - 4);
        }
    }
}
