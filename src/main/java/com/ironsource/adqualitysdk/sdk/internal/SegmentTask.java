package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

final class SegmentTask extends BaseTask {

    private static char radix = '\u0005';
    private static char[] alphabet = {};

    private AdQualitySdkCore owner;
    private ISAdQualitySegment segment;

    SegmentTask(AdQualitySdkCore sdk, ISAdQualitySegment segment) {
        super();
        this.owner = sdk;
        this.segment = segment;
    }

    @Override
    public final void run() {
        if (!AdQualitySdkCore.isReady(owner)) {
            Messenger.send(decodeString(Color.alpha(0) + 12, "",
                    (byte) (5 - Color.green(0))).intern(),
                    decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 55,
                    "",
                    (byte) (52 - (KeyEvent.getMaxKeyCode() >> 16))).intern());
        } else if (AdQualitySdkCore.getSegmentHandler(owner) != null) {
            AdQualitySdkCore.getSegmentHandler(owner).handle(segment);
        }
    }

    // Decodes an obfuscated string by substituting character pairs through the alphabet table.
    private static String decodeString(int length, String cryptic, byte pivotDelta) {
        char[] cipherDirect = cryptic != null ? cryptic.toCharArray() : null;
        synchronized (DecodeState.LOCK) {
            char[] table = alphabet;
            char cipherParam = radix;
            char[] direct = new char[length];
            if (length % 2 != 0) {
                length--;
                direct[length] = (char) (cipherDirect[length] - pivotDelta);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.charA = cipherDirect[DecodeState.index];
                    DecodeState.charB = cipherDirect[DecodeState.index + 1];
                    if (DecodeState.charA == DecodeState.charB) {
                        direct[DecodeState.index] = (char) (DecodeState.charA - pivotDelta);
                        direct[DecodeState.index + 1] = (char) (DecodeState.charB - pivotDelta);
                    } else {
                        DecodeState.rowA = DecodeState.charA / cipherParam;
                        DecodeState.colA = DecodeState.charA % cipherParam;
                        DecodeState.rowB = DecodeState.charB / cipherParam;
                        DecodeState.colB = DecodeState.charB % cipherParam;
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + cipherParam - 1) % cipherParam;
                            DecodeState.rowB = (DecodeState.rowB + cipherParam - 1) % cipherParam;
                            int pos1 = DecodeState.rowA * cipherParam + DecodeState.colA;
                            int pos2 = DecodeState.rowB * cipherParam + DecodeState.colB;
                            direct[DecodeState.index] = table[pos1];
                            direct[DecodeState.index + 1] = table[pos2];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + cipherParam - 1) % cipherParam;
                            DecodeState.colB = (DecodeState.colB + cipherParam - 1) % cipherParam;
                            int pos1 = DecodeState.rowA * cipherParam + DecodeState.colA;
                            int pos2 = DecodeState.rowB * cipherParam + DecodeState.colB;
                            direct[DecodeState.index] = table[pos1];
                            direct[DecodeState.index + 1] = table[pos2];
                        } else {
                            int pos1 = DecodeState.rowA * cipherParam + DecodeState.colB;
                            int pos2 = DecodeState.rowB * cipherParam + DecodeState.colA;
                            direct[DecodeState.index] = table[pos1];
                            direct[DecodeState.index + 1] = table[pos2];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            return new String(direct);
        }
    }
}
