/*
 * Runs as an Action that passes the current ad quality settings to the owning report task's
 * manager, logs a debug line built from two decoded literals, and then makes a second call on the
 * same manager. Two static counters are stepped on each run, and their parity selects a branch
 * that ends in an exception. Every string literal comes from decodeLiteral, which holds its shared
 * static decode state under a lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

final class CpuTimeTask implements Action {
    /**
     * Owning report task; its manager field is the target of both ReportManager calls in run.
     */
    private CpuReportTask outerTask;
    /**
     * Stepping counters, always stored reduced mod 128 so they stay in 0..127; run writes counterB
     * from counterA and counterA from counterB.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] keyTable = {
    };
    /**
     * Subtracted from every key table entry that decodeLiteral looks up.
     */
    private static int stateBase = 18;
    /**
     * Select the decode source: useSecondKey picks the byte path first, else useFirstKey picks the
     * char path, else the int codes are used.
     */
    private static boolean useFirstKey = true;
    private static boolean useSecondKey = true;

    CpuTimeTask(CpuReportTask outerTask) {
        this.outerTask = outerTask;
    }

    @Override
    public final void run() {
        int counter = counterA + 67;
        counterB = counter % 128;
        // Settings are fetched from the AdQualityConfig instance on each run, not captured at
        // construction.
        ReportManager.access$37100(outerTask.manager, AdQualityConfig.getInstance().getSettings());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time shifts the tag's offset: a positive time such as 1200
        // ms gives 126 + 1 = 127, the same offset the message uses, while zero gives 126.
        DebugLogger.logDebug(decodeLiteral(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, "").intern(), decodeLiteral(null, TextUtils.getOffsetAfter("", 0) + 127, null, "").intern());
        ReportManager.access$35900(outerTask.manager);
        int next = counterB + 51;
        counterA = next % 128;
        // With counterA starting at 0: counter is 67, counterB is 67 and next is 118, which is
        // even, so the first run returns normally and leaves counterA at 118.
        if (next % 2 != 0) {
            try {
                // deliberately fails with a NullPointerException
                ((CpuTimeTask) null).superHashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an obfuscated string literal through the key table.
    private static String decodeLiteral(String charSource, int offset, int[] codes, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] charArray = charSource != null ? charSource.toCharArray() : null;

            // DecodeState2 index and length are static fields shared with other decoders, so the
            // whole decode runs under this lock to keep concurrent callers from overwriting each
            // other's loop state.
            synchronized (DecodeState2.lock) {
                char[] table = keyTable;
                int base = stateBase;

                if (useSecondKey) {
                    char[] fromBytes = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output is filled from the source's last element backwards, so a
                        // three-byte source gives output 0, 1 and 2 from bytes 2, 1 and 0; the
                        // byte plus offset picks the table entry, and stateBase is subtracted from
                        // it.
                        fromBytes[DecodeState2.index] = (char) (table[bytes[DecodeState2.length - 1 - DecodeState2.index] + offset] - base);
                        DecodeState2.index++;
                    }
                    return new String(fromBytes);
                }

                if (useFirstKey) {
                    char[] fromChars = new char[DecodeState2.length = charArray.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // The char and code paths subtract the offset instead of adding it.
                        fromChars[DecodeState2.index] = (char) (table[charArray[DecodeState2.length - 1 - DecodeState2.index] - offset] - base);
                        DecodeState2.index++;
                    }
                    return new String(fromChars);
                }

                char[] fromCodes = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    fromCodes[DecodeState2.index] = (char) (table[codes[DecodeState2.length - 1 - DecodeState2.index] - offset] - base);
                    DecodeState2.index++;
                }
                return new String(fromCodes);
            }
        } catch (Throwable th) {
            // Any failure, including checked exceptions from getBytes, leaves through rethrow with
            // its original type instead of being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
