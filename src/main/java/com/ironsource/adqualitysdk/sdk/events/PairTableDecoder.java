package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class PairTableDecoder extends AdQualityAdapter {
    private static int flowCounter = 0;
    private static int flowParity = 1;
    private static char tableWidth = '\u0005';
    private static char[] table = {};

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getName() {
        int next = flowCounter + 71;
        flowParity = next % 128;
        int parity = next % 2;
        int throwCase = 1;
        String str;
        switch (parity == 0 ? 0 : 1) {
            case 1:
                str = decodeTable("",
                        50 - TextUtils.lastIndexOf("", '0', 0), (byte) (TextUtils.getOffsetAfter("", 0) + 114));
                break;
            default:
                str = decodeTable("",
                        26 % TextUtils.lastIndexOf("", 'N', 1), (byte) (21 << TextUtils.getOffsetAfter("", 0)));
                break;
        }
        String intern = str.intern();
        int after = flowCounter + 87;
        flowParity = after % 128;
        switch (after % 2 != 0 ? 0 : throwCase) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return intern;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final Class getSdkClass() {
        int next = flowParity + 9;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 13 : 95) {
            case 95:
                return IronSourceAdQuality.class;
            default:
                try {
                    ((PairTableDecoder) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final BridgeBase createBridge() {
        ClassLookupCheck classLookupCheck = new ClassLookupCheck(getBridgeName());
        int next = flowParity + 87;
        flowCounter = next % 128;
        switch (next % 2 != 0 ? 74 : 91) {
            case 91:
                return classLookupCheck;
            default:
                try {
                    ((PairTableDecoder) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getBridgeName() {
        int next = flowParity + 25;
        flowCounter = next % 128;
        int length;
        int shift;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    length = (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1) * 88;
                    shift = TextUtils.indexOf("", '5', 1) * 64;
                    break;
                }
            default:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    length = 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    shift = 121 - TextUtils.indexOf("", '0', 0);
                    break;
                }
        }
        String name = decodeTable("", length, (byte) shift)
                .intern();
        int after = flowCounter + 51;
        flowParity = after % 128;
        return name;
    }

    // Decodes the string two characters at a time through a square lookup table.
    private static String decodeTable(String str, int length, byte b) {
        char[] source = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (CipherState.lock) {
            char[] grid = table;
            char width = tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - b);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = source[CipherState.index];
                    CipherState.second = source[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        decoded[CipherState.index] = (char) (CipherState.first - b);
                        decoded[CipherState.index + 1] = (char) (CipherState.second - b);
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
