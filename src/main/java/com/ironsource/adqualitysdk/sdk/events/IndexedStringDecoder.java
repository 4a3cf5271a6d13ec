/*
 * Supplies a name, the IronSourceAdQuality class and a MirrorNameProvider bridge. Both names are
 * built at run time by decodeSymbols from code strings and a static symbol table. Every public
 * method steps the shared counters flowCounter and flowParity, and their parity picks the switch
 * branch, so each result depends on earlier calls. Decoding runs under IndexedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IndexedStringDecoder extends AdQualityAdapter {
    /**
     * Shared by all instances; each update takes % 128, which keeps the values in 0..127.
     */
    private static int flowCounter = 0;
    private static int flowParity = 1;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 103;
    private static char[] table = {};

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getName() {
        // From fresh counters 0 and 1, next is 93 and after is 100, which is even, so the name is
        // returned.
        int next = flowCounter + 93;
        flowParity = next % 128;
        // resolveOpacity(0, 0) returns 0 because both arguments match, which gives an offset of
        // 127.
        String name = decodeSymbols(null, 127 - Drawable.resolveOpacity(0, 0), null,
                "")
                .intern();
        int after = flowParity + 7;
        flowCounter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return name;
            default:
                try {
                    ((IndexedStringDecoder) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final Class getSdkClass() {
        // From fresh counters next is 79, which is odd, so the class is returned and flowCounter
        // becomes 52.
        int next = flowCounter + 79;
        flowParity = next % 128;
        switch (next % 2 == 0 ? 35 : 30) {
            case 35:
                try {
                    ((IndexedStringDecoder) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int after = flowParity + 101;
                    flowCounter = after % 128;
                    return IronSourceAdQuality.class;
                }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final BridgeBase createBridge() {
        MirrorNameProvider mirrorNameProvider = new MirrorNameProvider(getBridgeName());
        int next = flowParity + 99;
        flowCounter = next % 128;
        return mirrorNameProvider;
    }

    @Override // com.ironsource.adqualitysdk.sdk.events.AdQualityAdapter
    public final String getBridgeName() {
        int next = flowCounter + 15;
        flowParity = next % 128;
        // getEdgeSlop() >> 16 is 0 for any slop below 65536, giving an offset of 127; from fresh
        // counters after is 90, so the name is returned.
        String name = decodeSymbols(null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), null,
                "").intern();
        int after = flowParity + 75;
        flowCounter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    ((IndexedStringDecoder) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return name;
        }
    }

    // Maps each code, read from the end backwards, to a symbol of the table.
    private static String decodeSymbols(String str, int offset, int[] codes, String str2) {
        try {
            byte[] byteCodes = (byte[]) (str2 != null ? str2.getBytes("") : str2);
            char[] charCodes = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            // The loop index and length are static fields of IndexedState, so the whole loop must
            // hold the lock, or another thread could reset the index mid-decode.
            synchronized (IndexedState.lock) {
                char[] symbols = table;
                int base = charOffset;
                // The byte path runs whenever useBytes is set; useChars matters only when useBytes
                // is false, and the int array only when both are false.
                if (useBytes) {
                    char[] decoded = new char[IndexedState.length = byteCodes.length];
                    IndexedState.index = 0;
                    while (IndexedState.index < IndexedState.length) {
                        // Position i takes the code at length-1-i, which reverses the input; for
                        // example byte 3 with offset 127 reads symbols[130], and then charOffset
                        // 103 is subtracted.
                        decoded[IndexedState.index] = (char) (symbols[byteCodes[IndexedState.length - 1 - IndexedState.index] + offset] - base);
                        IndexedState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[IndexedState.length = charCodes.length];
                    IndexedState.index = 0;
                    while (IndexedState.index < IndexedState.length) {
                        // Chars are unsigned, so here the offset is subtracted rather than added.
                        decoded[IndexedState.index] = (char) (symbols[charCodes[IndexedState.length - 1 - IndexedState.index] - offset] - base);
                        IndexedState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[IndexedState.length = codes.length];
                IndexedState.index = 0;
                while (IndexedState.index < IndexedState.length) {
                    decoded[IndexedState.index] = (char) (symbols[codes[IndexedState.length - 1 - IndexedState.index] - offset] - base);
                    IndexedState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable, checked ones included, passes on
        // unchanged; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
