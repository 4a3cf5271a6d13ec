package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckRegistry {
    private static final List<String> names;
    private static final Map<String, List<? extends AdQualityAdapter>> checks;

    static {
        initTables();
        names = Arrays.asList(
                decryptKey("", 14, (byte)60).intern(),
                decryptText(null, 127, null, "").intern(),
                decryptText(null, 127, null, "").intern());


        final Map<String, List<? extends AdQualityAdapter>> checkMap = new LinkedHashMap<>();
        checkMap.put(decryptKey("", 10, (byte)3).intern(),
                checkList(new IronSourceProbe()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new UnityNetworkInfo(), new UnityNetworkInfo.UnityActivityNetworkInfo()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new PlatformStrings()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new XorStringDecoder()));
        checkMap.put(decryptKey("", 8, (byte)62).intern(),
                checkList(new FacebookAdapter()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new SdkDecoders.MIntegralDecoder(), new SdkDecoders.MBridgeDecoder()));
        checkMap.put(decryptKey("", 7, (byte)62).intern(),
                checkList(new FairBidNames()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new InneractiveNames()));
        checkMap.put(decryptKey("", 6, (byte)75).intern(),
                checkList(new NetworkAdapterGroup.PrimaryAdapter(), new NetworkAdapterGroup.SecondaryAdapter()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new MediationAdapterGroup.PrimaryAdapter(), new MediationAdapterGroup.SecondaryAdapter()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new MolocoDecoder()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new ChartboostAdapter()));
        checkMap.put(decryptKey("", 6, (byte)19).intern(),
                checkList(new InMobiDecoder()));
        checkMap.put(decryptKey("", 6, (byte)120).intern(),
                checkList(new KeyCodeStrings()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new PairCipherDecoder()));
        checkMap.put(decryptKey("", 10, (byte)59).intern(),
                checkList(new BidMachineNames()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new FiveAdNames()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new PlacementTypeNames()));
        checkMap.put(decryptKey("", 4, (byte)37).intern(),
                checkList(new MaioDecoder()));
        checkMap.put(decryptKey("", 8, (byte)9).intern(),
                checkList(new TracerPidCheck()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new PresageProbe(), new PresageProbe.SecondaryProbe()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new HyBidProbe()));
        checkMap.put(decryptKey("", 6, (byte)13).intern(),
                checkList(new AxisLabelStrings()));
        checkMap.put(decryptKey("", 12, (byte)10).intern(),
                checkList(new AudioVolumeStrings()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new GdtNetworkInfo()));
        checkMap.put(decryptText(null, 127, null, "").intern(),
                checkList(new CacheStrings()));

        checks = Collections.unmodifiableMap(checkMap);
    }

    private static char[] substitutionTable;

    private static int tableOffset;

    private static boolean mirrorMode;

    private static boolean reverseMode;

    static List<String> getNames() {
        return names;
    }

    public static Map<String, List<AdQualityAdapter>> getChecks() {
        final List<String> keys = new ArrayList<>(checks.keySet());
        final Map<String, List<AdQualityAdapter>> loadableChecks = new LinkedHashMap<>();

        for (final String name : keys) {
            final List<? extends AdQualityAdapter> checks = CheckRegistry.checks.get(name);
            if (checks == null) {
                continue;
            }

            final List<AdQualityAdapter> loadableList = new ArrayList<>();
            for (final AdQualityAdapter check : checks) {
                if (isLoadable(check)) {
                    loadableList.add(check);
                }
            }

            loadableChecks.put(name, loadableList);
        }

        return loadableChecks;
    }

    static String getDefaultName() {
        return decryptText(null, 127, null, "").intern();
    }

    static AdQualityAdapter createDefaultCheck() {
        return new PairTableDecoder();
    }

    static List<AdQualityAdapter> getDefaultChecks() {
        return Arrays.asList(
                new DefaultStringDecoder(),
                new IronSourceAdQualityAdapter(),
                new SdkStrings());
    }

    private static List<? extends AdQualityAdapter> checkList(final AdQualityAdapter... checks) {
        final List<? extends AdQualityAdapter> asList = Arrays.asList(checks);
        return asList;
    }

    public static boolean isLoadable(final AdQualityAdapter check) {
        try {
            if (Prode.isActive()) {
                check.getTargetClass();
            } else {
                Class.forName(check.getName());
            }
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    private static String decryptText(final String encryptedText, int length, int[] keyData, final String input) {
        try {
            final byte[] inputBytes = input != null ? input.getBytes("") : null;
            final char[] source = encryptedText != null ? encryptedText.toCharArray() : null;
            synchronized (CipherState.lock) {
                final char[] table = substitutionTable;
                final int offset = tableOffset;
                final char[] output;

                if (mirrorMode) {
                    output = new char[CipherState.length = inputBytes.length];
                    CipherState.iterator = 0;
                    while (CipherState.iterator < CipherState.length) {
                        int currentIndex = CipherState.length - 1 - CipherState.iterator;
                        int tableIndex = length + inputBytes[currentIndex];
                        char sourceChar = table[tableIndex];
                        output[CipherState.iterator] = (char) (sourceChar - offset);
                        int prevIterator = CipherState.iterator;
                        CipherState.iterator = prevIterator + 1;
                    }
                    return new String(output);
                } else if (reverseMode) {
                    output = new char[CipherState.length = source.length];
                    CipherState.iterator = 0;
                    while (CipherState.iterator < CipherState.length) {
                        int currentIndex = CipherState.length - 1 - CipherState.iterator;
                        int tableIndex = source[currentIndex] - length;
                        char sourceChar = table[tableIndex];
                        output[CipherState.iterator] = (char) (sourceChar - offset);
                        CipherState.iterator = CipherState.iterator + 1;
                    }
                    return new String(output);
                } else {
                    output = new char[CipherState.length = keyData.length];
                    CipherState.iterator = 0;
                    while (CipherState.iterator < CipherState.length) {
                        int currentIndex = CipherState.length - 1 - CipherState.iterator;
                        int tableIndex = keyData[currentIndex] - length;
                        char sourceChar = table[tableIndex];
                        output[CipherState.iterator] = (char) (sourceChar - offset);
                        CipherState.iterator = CipherState.iterator + 1;
                    }
                    return new String(output);
                }

            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Decodes character pairs over a square table: shared column shifts rows back,
    // shared row shifts columns back, otherwise the columns are swapped.
    private static String decryptKey(final String encryptedKey, int keyLength, final byte offset) {
        final char[] sourceKey = encryptedKey != null ? encryptedKey.toCharArray() : null;
        synchronized (KeyCipherState.lock) {
            final char[] table = keyDecryptionTable;
            final char tableSize = keyTableSize;
            final char[] decryptedKey = new char[keyLength];
            if (keyLength % 2 != 0) {
                decryptedKey[keyLength - 1] = (char) (sourceKey[keyLength - 1] - offset);
                keyLength--;
            }
            if (keyLength > 1) {
                KeyCipherState.keyIterator = 0;
                while (KeyCipherState.keyIterator < keyLength) {
                    KeyCipherState.keyChar0 = sourceKey[KeyCipherState.keyIterator];
                    KeyCipherState.keyChar1 = sourceKey[KeyCipherState.keyIterator + 1];
                    if (KeyCipherState.keyChar0 == KeyCipherState.keyChar1) {
                        decryptedKey[KeyCipherState.keyIterator] = (char) (KeyCipherState.keyChar0 - offset);
                        decryptedKey[KeyCipherState.keyIterator + 1] = (char) (KeyCipherState.keyChar1 - offset);
                    } else {
                        KeyCipherState.row0 = KeyCipherState.keyChar0 / tableSize;
                        KeyCipherState.col0 = KeyCipherState.keyChar0 % tableSize;
                        KeyCipherState.row1 = KeyCipherState.keyChar1 / tableSize;
                        KeyCipherState.col1 = KeyCipherState.keyChar1 % tableSize;
                        if (KeyCipherState.col0 == KeyCipherState.col1) {
                            KeyCipherState.row0 = (KeyCipherState.row0 + tableSize - 1) % tableSize;
                            KeyCipherState.row1 = (KeyCipherState.row1 + tableSize - 1) % tableSize;
                            decryptedKey[KeyCipherState.keyIterator] = table[KeyCipherState.row0 * tableSize + KeyCipherState.col0];
                            decryptedKey[KeyCipherState.keyIterator + 1] = table[KeyCipherState.row1 * tableSize + KeyCipherState.col1];
                        } else if (KeyCipherState.row0 == KeyCipherState.row1) {
                            KeyCipherState.col0 = (KeyCipherState.col0 + tableSize - 1) % tableSize;
                            KeyCipherState.col1 = (KeyCipherState.col1 + tableSize - 1) % tableSize;
                            decryptedKey[KeyCipherState.keyIterator] = table[KeyCipherState.row0 * tableSize + KeyCipherState.col0];
                            decryptedKey[KeyCipherState.keyIterator + 1] = table[KeyCipherState.row1 * tableSize + KeyCipherState.col1];
                        } else {
                            decryptedKey[KeyCipherState.keyIterator] = table[KeyCipherState.row0 * tableSize + KeyCipherState.col1];
                            decryptedKey[KeyCipherState.keyIterator + 1] = table[KeyCipherState.row1 * tableSize + KeyCipherState.col0];
                        }
                    }
                    KeyCipherState.keyIterator += 2;
                }
            }
            return new String(decryptedKey);
        }
    }

    static void initTables() {
        reverseMode = true;
        mirrorMode = true;
        tableOffset = 20;
        substitutionTable = new char[]{};
        keyTableSize = '\u0006';
        keyDecryptionTable = new char[]{};
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char keyTableSize;

    private static char[] keyDecryptionTable;

}
