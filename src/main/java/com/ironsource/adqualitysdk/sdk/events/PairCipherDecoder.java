package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdRequest;

public final class PairCipherDecoder extends AdQualityAdapter {
    private static int flowCounter = 0;
    private static int flowParity = 1;
    private static char tableWidth = '\u0005';
    private static char[] table = {};

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getName() {
        int next = flowCounter + 17;
        flowParity = next % 128;
        int length;
        byte shift;
        switch (next % 2 == 0 ? 50 : 53) {
            case 53:
                length = Color.alpha(0) + 34;
                shift = (byte) (AndroidCharacter.getMirror('0') + 5);
                break;
            default:
                length = 105 - Color.alpha(0);
                shift = (byte) (5 / AndroidCharacter.getMirror('c'));
                break;
        }
        return decodePairs("",
                length, shift).intern();
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final Class getSdkClass() {
        int next = flowParity + 55;
        flowCounter = next % 128;
        Class<DTBAdRequest> sdkClass = DTBAdRequest.class;
        int after = flowParity + 7;
        flowCounter = after % 128;
        return sdkClass;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final BridgeBase createBridge() {
        DtbValueHolder dtbValueHolder = new DtbValueHolder(getBridgeName());
        int next = flowCounter + 105;
        flowParity = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                return dtbValueHolder;
            default:
                try {
                    ((PairCipherDecoder) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getBridgeName() {
        int next = flowCounter + 89;
        flowParity = next % 128;
        float length = PointF.length(0.0F, 0.0F);
        String name = decodePairs("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 9,
                (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 49)).intern();
        int after = flowCounter + 37;
        flowParity = after % 128;
        return name;
    }

    // Decodes the string two characters at a time through a square lookup table.
    private static String decodePairs(String securedData, int finalLength, byte iteration) {
        char[] source = (char[]) (securedData != null ? securedData.toCharArray() : securedData);
        String result;
        synchronized (CipherState.lock) {
            char[] grid = table;
            char width = tableWidth;
            char[] decoded = new char[finalLength];
            if (finalLength % 2 != 0) {
                finalLength--;
                decoded[finalLength] = (char) (source[finalLength] - iteration);
            }
            if (finalLength > 1) {
                CipherState.index = 0;
                while (CipherState.index < finalLength) {
                    CipherState.first = source[CipherState.index];
                    CipherState.second = source[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        decoded[CipherState.index] = (char) (CipherState.first - iteration);
                        decoded[CipherState.index + 1] = (char) (CipherState.second - iteration);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstCell = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.secondColumn;
                            decoded[CipherState.index] = grid[firstCell];
                            decoded[CipherState.index + 1] = grid[secondCell];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
                            CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
                            int firstCell = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.secondColumn;
                            decoded[CipherState.index] = grid[firstCell];
                            decoded[CipherState.index + 1] = grid[secondCell];
                        } else {
                            int firstCell = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondCell = CipherState.secondRow * width + CipherState.firstColumn;
                            decoded[CipherState.index] = grid[firstCell];
                            decoded[CipherState.index + 1] = grid[secondCell];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
