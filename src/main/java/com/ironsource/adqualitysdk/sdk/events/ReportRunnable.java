/*
 * Runs in the background to send one named report through the owning report task's manager,
 * logging the name first. The send passes the outer task's report name, key, data and connector,
 * together with this runnable's own reportName. If the send throws, the failure is recorded three
 * ways: a SEND ReportSendTask is posted to the main thread for the ad session registry, a
 * description of the throwable is stored under the task's key, and the error goes to
 * ErrorReporter. Log and error strings come from decodeLiteral, whose shared decode state is held
 * under a lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ReportRunnable extends BackgroundTask {
    /**
     * The name given at construction; it differs from outerTask.reportName, and both are passed to
     * the send.
     */
    private String reportName;
    /**
     * Only counterA is written here, from counterB, and it is always reduced mod 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private ReportTask outerTask;
    /**
     * Subtracted from every key table entry that decodeLiteral reads.
     */
    private static int stateBase = 60;
    private static boolean useFirstKey = true;
    private static boolean useSecondKey = true;
    private static char[] keyTable = {
    };

    ReportRunnable(ReportTask outerTask, String reportName) {
        this.outerTask = outerTask;
        this.reportName = reportName;
    }

    @Override
    public final void run() {
        // Both offsets are 127, because the trimmed length of an empty string and indexOf of an
        // empty string in an empty string are both 0; the message is a decoded prefix followed by
        // reportName.
        DebugLogger.logDebug(decodeLiteral(null, TextUtils.getTrimmedLength("") + 127, null, "").intern(), (new StringBuilder()).append(decodeLiteral(null, (127 - TextUtils.indexOf("", "")), null, "").intern()).append(reportName).toString());
        try {
            // Catching Throwable sends errors as well as exceptions into the failure path below,
            // so they do not escape the background task.
            ReportManager.access$37200(outerTask.manager, outerTask.reportName, outerTask.key, reportName, outerTask.data, outerTask.connector);
        } catch (Throwable t) {
            AdSessionRegistry adSessionRegistry = ReportManager.access$37500(outerTask.manager);
            // This local copy shadows the field for the rest of the catch block, so the posted
            // task and the error message both use this runnable's name, not outerTask.reportName.
            String reportName = this.reportName;
            AdSession.ReportType sendType = AdSession.ReportType.SEND;
            // The SEND report is handed to the main thread rather than run here on the background
            // thread.
            MainThreadPoster.runOnMainThread(new ReportSendTask(adSessionRegistry, reportName, sendType));
            // Keyed by outerTask.key, so the stored description is tied to the task rather than to
            // this runnable's name.
            ReportManager.access$36600(outerTask.manager).put(outerTask.key, ErrorReporter.describe(t).toString());
            float length = PointF.length(
                    0.0F,
                    0.0F);
            // The length of the zero vector is 0.0, giving offset 127 - 0 = 127; the key repeat
            // timeout shifted right by 16 is 0 for any timeout under 65536 ms, so the message
            // offset is also 127.
            ErrorReporter.report(decodeLiteral(null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, "").intern(), new StringBuilder().append(decodeLiteral(null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, "").intern()).append(reportName).toString(), t, true, true, true);
            // Returning here skips the counter step, which runs only after a successful send.
            return;
        }
        int counter = counterB + 73;
        counterA = counter % 128;
        // With counterB at its initial 1, counter is 74, which is even, so a successful send
        // returns normally and counterA becomes 74.
        if (counter % 2 != 0) {
            try {
                // deliberately fails with an ArithmeticException
                int quotient = 94 / 0;
                return;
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
            char[] decoded;

            // DecodeState2 index and length are shared with other decoders, so the lock must cover
            // the whole loop.
            synchronized (DecodeState2.lock) {
                decoded = keyTable;
                int base = stateBase;

                // The byte path wins whenever useSecondKey is set and needs byteSource to be
                // non-null; otherwise useFirstKey selects charSource, and with both flags unset
                // the codes array is used.
                if (useSecondKey) {
                    decoded = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // Output is filled from the source's last element backwards, so a
                        // four-element source yields chars from elements 3, 2, 1 and 0; the byte
                        // plus offset picks the table entry, and stateBase is subtracted from it.
                        decoded[DecodeState2.index] = (char) (keyTable[bytes[DecodeState2.length - 1 - DecodeState2.index] + offset] - base);
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }

                if (useFirstKey) {
                    decoded = new char[DecodeState2.length = charArray.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        // The char and int code paths subtract the offset instead of adding it.
                        decoded[DecodeState2.index] = (char) (keyTable[charArray[DecodeState2.length - 1 - DecodeState2.index] - offset] - base);
                        DecodeState2.index++;
                    }
                    return new String(decoded);
                }

                decoded = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    decoded[DecodeState2.index] = (char) (keyTable[codes[DecodeState2.length - 1 - DecodeState2.index] - offset] - base);
                    DecodeState2.index++;
                }
                return new String(decoded);
            }
        } catch (Throwable th) {
            // Failures leave through rethrow with their original type, so a checked exception
            // reaches the caller unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
