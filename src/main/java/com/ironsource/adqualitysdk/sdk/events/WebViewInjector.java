/*
 * Builds an HTML page from the template held in the shared AdField and fills its placeholders with
 * the session token, the field's name and value, and this instance's script. It then
 * Base64-encodes the page and loads it into a WebView through MainThreadPoster. setSettings must
 * have stored a template before inject runs, because buildScript reads settings directly. Each
 * placeholder and log text comes from decode, which rebuilds it from the shared character table
 * under a lock.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.webkit.WebView;

public final class WebViewInjector {

    private static char[] encodedChars = {};

    private final String baseScript;
    /**
     * When false, the value placeholder is replaced with an empty string instead of
     * settings.getValue().
     */
    private final boolean includeValue;

    /**
     * Static, so every instance uses whichever AdField was set last.
     */
    private static AdField settings;

    public WebViewInjector(String str, boolean z) {
        this.baseScript = str;
        this.includeValue = z;
    }

    /**
     * The page is built inside the runnable rather than before posting it; any exception reaching
     * this catch is logged with its message, not rethrown.
     */
    public final void inject(final WebView webView) {
        try {
            MainThreadPoster.runImmediately(new Runnable() {
                @Override
                public final void run() {
                    // The "base64" encoding argument tells the WebView that the data string is
                    // Base64, which matches the output of encodeScript.
                    webView.loadData(encodeScript(), "text/html", "base64");
                }
            });
        } catch (Exception e2) {
            DebugLogger.forceError(decode(new int[]{}, "", true).intern(), decode(new int[]{}, "", true).intern() + e2.getLocalizedMessage());
        }
    }

    public static void setSettings(AdField adField) {
        settings = adField;
    }

    private String buildScript() {
        String replace = settings.getUrl();
        try {
            // Each replace works on the previous result, so text inserted earlier, such as the
            // token, is also searched by the later patterns.
            replace = replace.replace(decode(new int[]{}, "", true).intern(), readSdkToken());
            replace = replace.replace(decode(new int[]{}, "", false).intern(), settings.getName());
            if (!includeValue) {
                replace = replace.replace(decode(new int[]{}, "", false).intern(), "");
            } else {
                replace = replace.replace(decode(new int[]{}, "", false).intern(), settings.getValue());
            }
            // The instance script is inserted last, so its contents are never scanned by the
            // earlier replacements.
            replace = replace.replace(decode(new int[]{}, "", false).intern(), baseScript);
        } catch (Throwable e) {
            // On failure the partially filled template is returned
            DebugLogger.forceError(decode(new int[]{}, "", true).intern(), decode(new int[]{}, "", false).intern() + e.getLocalizedMessage());
        }
        return replace;
    }

    final String encodeScript() {
        return Base64Encoder.encode(buildScript().getBytes());
    }

    private static String readSdkToken() {
        return AdQualityConfig.getInstance().getSession().getToken();
    }

    // Rebuilds a string from the character table using the given offset, length, shift and rotation.
    private static String decode(int[] spec, String flags, boolean reverse) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            // DecoderState.index is a shared static counter, so the lock keeps concurrent calls
            // from corrupting each other's loops.
            synchronized (DecoderState.lock) {
                // spec is read as offset, length, shift and rotation; the chars at positions
                // offset up to offset+length are copied from the table.
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        // Each char is doubled, gets 1 added where its flag byte is 1, and has the
                        // previously decoded char subtracted; with char 5, flag 1 and previous 3,
                        // the result is 10+1-3=8.
                        if (flagBytes[DecoderState.index] == 1) {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab".
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so swapping these steps would give a different
                // string.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - spec[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
