package com.ironsource.adqualitysdk.sdk.events;

import java.util.Map;

public final class PairValidator {
    private static char gridSize = '\u0004';
    private static char[] charTable = {};

    public static boolean canAddEntry(Map<String, String> map, String entry) {
        return !map.containsKey(entry) && map.size() < (hasSentinelKey(map) ? 6 : 5);
    }

    private static boolean hasSentinelKey(Map<String, String> map) {
        return map.containsKey(decodePair("", 13, (byte) 88).intern());
    }

    public static boolean matchesToken(String token) {
        return decodePair("", 13, (byte) 88).intern().equals(token);
    }

    public static boolean bothValid(String key, String value) {
        return TextChecks.isValid(key, 64) && TextChecks.isValid(value, 64);
    }

    // Decodes the input two characters at a time using a square lookup grid.
    private static String decodePair(String s, int i, byte b) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            char[] table = charTable;
            char size = gridSize;
            char[] out = new char[i];
            if (i % 2 != 0) {
                i--;
                out[i] = (char) (chars[i] - b);
            }
            if (i > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < i) {
                    CipherState2.first = chars[CipherState2.index];
                    CipherState2.second = chars[CipherState2.index + 1];
                    if (CipherState2.first == CipherState2.second) {
                        out[CipherState2.index] = (char) (CipherState2.first - b);
                        out[CipherState2.index + 1] = (char) (CipherState2.second - b);
                    } else {
                        CipherState2.firstRow = CipherState2.first / size;
                        CipherState2.firstCol = CipherState2.first % size;
                        CipherState2.secondRow = CipherState2.second / size;
                        CipherState2.secondCol = CipherState2.second % size;
                        if (CipherState2.firstCol == CipherState2.secondCol) {
                            CipherState2.firstRow = (CipherState2.firstRow + size - 1) % size;
                            CipherState2.secondRow = (CipherState2.secondRow + size - 1) % size;
                            int firstPos = CipherState2.firstRow * size + CipherState2.firstCol;
                            int secondPos = CipherState2.secondRow * size + CipherState2.secondCol;
                            out[CipherState2.index] = table[firstPos];
                            out[CipherState2.index + 1] = table[secondPos];
                        } else if (CipherState2.firstRow == CipherState2.secondRow) {
                            CipherState2.firstCol = (CipherState2.firstCol + size - 1) % size;
                            CipherState2.secondCol = (CipherState2.secondCol + size - 1) % size;
                            int firstPos = CipherState2.firstRow * size + CipherState2.firstCol;
                            int secondPos = CipherState2.secondRow * size + CipherState2.secondCol;
                            out[CipherState2.index] = table[firstPos];
                            out[CipherState2.index + 1] = table[secondPos];
                        } else {
                            int firstPos = CipherState2.firstRow * size + CipherState2.secondCol;
                            int secondPos = CipherState2.secondRow * size + CipherState2.firstCol;
                            out[CipherState2.index] = table[firstPos];
                            out[CipherState2.index + 1] = table[secondPos];
                        }
                    }
                    CipherState2.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

}
