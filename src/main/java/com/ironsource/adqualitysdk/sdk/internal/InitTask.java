package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

final class InitTask extends BaseTask {

    private static int baseSize = 127;
    private static boolean useReversedInput = true;
    private static boolean useByteInput = true;
    private static char[] alphabet = {};
    private static char lookupRadix = '\u0004';
    private static char[] lookupAlphabet = {};

    final AdQualitySdkCore owner;
    final boolean useUserId;
    final String userId;
    final boolean forceRefresh;

    InitTask(AdQualitySdkCore owner, boolean useUserId, String userId, boolean forceRefresh) {
        super();
        this.owner = owner;
        this.useUserId = useUserId;
        this.userId = userId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() throws UnsupportedEncodingException {
        AdQualitySdkCore.getMessenger(owner).request(decodeString((android.os.Process.myPid() >> 22) + 127, null, null,
                "").intern(), new Callbacks.Lookup() {
            @Override
            public final void onLookup(String result) {
                boolean empty = TextUtils.isEmpty(result);
                if (empty) {
                    AdQualitySdkCore.getMessenger(owner).request(
                            decodeLookupString(14 - Drawable.resolveOpacity(0, 0), "",
                            (byte) (20 - (KeyEvent.getMaxKeyCode() >> 16))).intern(),
                            decodeLookupString(5 - Color.green(0), "",
                            (byte) (29 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), null);
                }

                AdQualitySdkCore.getSdkClient(owner).open(decodeLookupString(7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "",
                        (byte) (16 - Gravity.getAbsoluteGravity(0, 0))).intern(), SessionFactory.create(
                        useUserId ? (userId != null ? userId : decodeLookupString(4 - TextUtils.getOffsetBefore("", 0), "",
                                (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 73)).intern()) : null,
                        AdQualitySdkCore.getConfig(owner),
                        new SessionHandler(AdQualitySdkCore.getContext(owner)),
                        AdQualitySdkCore.getContext(owner),
                        empty,
                        AdQualitySdkCore.getTrackingFlag(owner)
                ));

                if (forceRefresh) {
                    AdQualitySdkCore.getSdkClient(owner).stop();
                }
            }
        });
    }

    // Decodes an obfuscated string by reading its input backwards through the alphabet table.
    private static String decodeString(int length, String cipherDirect, int[] indexes, String cipherIndirect) throws UnsupportedEncodingException {
        byte[] indirect = null;
        if (cipherIndirect != null)
            indirect = cipherIndirect.getBytes("");
        char[] direct = null;
        if (cipherDirect != null)
            direct = cipherDirect.toCharArray();

        synchronized (DecodeTables.LOCK) {
            char[] table = alphabet;
            int pivotDelta = baseSize;
            if (useByteInput) {
                char[] direct2 = new char[DecodeTables.size = indirect.length];
                for (DecodeTables.index = 0; DecodeTables.index < DecodeTables.size; DecodeTables.index++) {
                    final int index = DecodeTables.size - 1 - DecodeTables.index;
                    byte byteChar = indirect[index];
                    char alphaChar = table[byteChar + length];
                    direct2[DecodeTables.index] = (char) (alphaChar - pivotDelta);
                }
                return new String(direct2);
            } else if (useReversedInput) {
                char[] direct2 = new char[DecodeTables.size = direct.length];
                for (DecodeTables.index = 0; DecodeTables.index < DecodeTables.size; DecodeTables.index++) {
                    final int index = DecodeTables.size - 1 - DecodeTables.index;
                    char charDirect = direct[index];
                    char alphaChar = table[charDirect - length];
                    direct2[DecodeTables.index] = (char) (alphaChar - pivotDelta);
                }
                return new String(direct2);
            }
            char[] direct2 = new char[DecodeTables.size = indexes.length];
            for (DecodeTables.index = 0; DecodeTables.index < DecodeTables.size; DecodeTables.index++) {
                final int index = DecodeTables.size - 1 - DecodeTables.index;
                int intIndex = indexes[index];
                char alphaChar = table[intIndex - length];
                direct2[DecodeTables.index] = (char) (alphaChar - pivotDelta);
            }
            return new String(direct2);
        }
    }

    // Decodes an obfuscated string by substituting character pairs through the lookup alphabet table.
    private static String decodeLookupString(int length, String cryptic, byte pivotDelta) {
        char[] cipherDirect = cryptic != null ? cryptic.toCharArray() : null;
        synchronized (DecodeState.LOCK) {
            char[] table = lookupAlphabet;
            char cipherParam = lookupRadix;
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
