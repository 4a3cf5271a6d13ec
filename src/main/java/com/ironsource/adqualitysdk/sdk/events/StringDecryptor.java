package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class StringDecryptor {

    private static int counter = 0;
    private static int nextCounter = 1;
    private static char squareSize = '\u0007';
    private static char[] gridAlphabet = {};

    /**
     * Runs the task on a new single-thread executor; failures are reported, not thrown.
     */
    public static void runInBackground(BackgroundTask backgroundTask) {
        int next = nextCounter + 101;
        counter = next % 128;
        try {
            Executors.newSingleThreadExecutor().execute(backgroundTask);
        } catch (Throwable e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String tag = unscramble("",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13,
                    (byte) (110 - View.resolveSizeAndState(0, 0, 0))).intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(tag,
                    unscramble("",
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26, (byte) (23 - Color.blue(0))).intern(), e,
                    false);
            return;
        }
        int after = counter + 97;
        nextCounter = after % 128;
    }

    public static long currentTimeMillis() {
        int next = nextCounter + 111;
        counter = next % 128;
        if (next % 2 != 0) {
            Calendar.getInstance().getTimeInMillis();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        int after = nextCounter + 101;
        counter = after % 128;
        return timeInMillis;
    }

    public static long elapsedRealtime() {
        int next = nextCounter + 91;
        counter = next % 128;
        if (next % 2 != 0) {
            SystemClock.elapsedRealtime();
            try {
                ((StringDecryptor) null).baseHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int after = nextCounter + 79;
        counter = after % 128;
        if (after % 2 != 0) {
            try {
                ((StringDecryptor) null).baseHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return elapsedRealtime;
    }

    /**
     * Decrypts a Base64 payload (its first 16 bytes skipped) with a key derived from the
     * password and the hex salt; errors are reported and whatever was read so far is returned.
     */
    public static String decrypt(String blob, String pass, String ivHex, String saltHex) {
        StringBuilder stringBuilder = new StringBuilder();
        done: {
            Throwable failure;
            failed: {
                byte[] enc;
                try {
                    byte[] decoded = Base64.decode(blob.getBytes(), 0);
                    enc = Arrays.copyOfRange(decoded, 16, decoded.length);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                closeFailed: {
                    Throwable readError;
                    InputStream stream;
                    Throwable closeError;
                    readFailed: {
                        try {
                            byte[] iv = hexToBytes(ivHex);
                            byte[] salt = hexToBytes(saltHex);
                            Cipher c = Cipher.getInstance(unscramble("",
                                    20 - (android.os.Process.myPid() >> 22), (byte) (44 - Color.red(0))).intern());
                            PBEKeySpec spec = new PBEKeySpec(pass.toCharArray(), salt, 1, 256);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            c.init(2,
                                    SecretKeyFactory.getInstance(unscramble("",
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 33,
                                    (byte) (113 - Color.alpha(0))).intern(),
                                    unscramble("", (ViewConfiguration.getTapTimeout() >> 16) + 2,
                                    (byte) (TextUtils.indexOf("", "", 0) + 116)).intern()).generateSecret(spec),
                                    new IvParameterSpec(iv, 0, c.getBlockSize()));
                            stream = new CipherInputStream(new ByteArrayInputStream(enc), c);
                        } catch (Throwable e) {
                            readError = e;
                            stream = null;
                            break readFailed;
                        }
                        try {
                            unscramble("", (byte) KeyEvent.getModifierMetaStateMask() + 6,
                                    (byte) (ImageFormat.getBitsPerPixel(0) + 103)).intern();
                            byte[] buf = new byte[8192];
                            for (int read = stream.read(buf); read >= 0; read = stream.read(buf)) {
                                stringBuilder.append(new String(buf, 0, read,
                                        unscramble("", 5 - TextUtils.indexOf("", "", 0, 0),
                                        (byte) (102 - TextUtils.getTrimmedLength(""))).intern()));
                            }
                        } catch (Throwable e) {
                            readError = e;
                            break readFailed;
                        }
                        try {
                            stream.close();
                            break done;
                        } catch (Throwable e) {
                            closeError = e;
                            break closeFailed;
                        }
                    }
                    try {
                        int tagLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        String tag = unscramble("", tagLength,
                                (byte) (111
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                                .intern();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float minVolume = AudioTrack.getMinVolume();
                        ErrorReporter.report(tag,
                                unscramble("",
                                24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), readError, false);
                    } catch (Throwable e) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable ignored) {}
                        }
                        try {
                            throw e;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break failed;
                        }
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable e) {
                            closeError = e;
                            break closeFailed;
                        }
                        int next = counter + 93;
                        nextCounter = next % 128;
                        int parity = next % 2;
                    } else {
                        int next = nextCounter + 43;
                        counter = next % 128;
                    }
                }
                break done;
            }
            ErrorReporter.report(unscramble("",
                    14 - Gravity.getAbsoluteGravity(0, 0), (byte) (109 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(),
                    unscramble("",
                    27 - TextUtils.getTrimmedLength(""), (byte) (TextUtils.indexOf("", "", 0, 0) + 1)).intern(), failure,
                    false);
        }
        return stringBuilder.toString();
    }

    private static byte[] hexToBytes(String str) {
        int next = nextCounter + 111;
        counter = next % 128;
        int length;
        int size;
        if (next % 2 != 0) {
            length = str.length();
            size = length % 2;
        } else {
            length = str.length();
            size = length / 2;
        }
        byte[] bytes = new byte[size];
        int index = 0;
        while (index < length) {
            int step = nextCounter + 115;
            counter = step % 128;
            if (step % 2 != 0) {
                bytes[index >> 3] = (byte) (Character.digit(str.charAt(index), 37) % 2
                        / Character.digit(str.charAt(index >> 1), 126));
                index += 75;
            } else {
                bytes[index / 2] = (byte) ((Character.digit(str.charAt(index), 16) << 4)
                        + Character.digit(str.charAt(index + 1), 16));
                index += 2;
            }
        }
        return bytes;
    }

    public static List mergeUnique(List alpha, List beta) {
        Set set = new HashSet<>(alpha);
        if (beta != null) {
            int next = nextCounter + 51;
            counter = next % 128;
            boolean even = next % 2 == 0;
            set.addAll(beta);
            if (!even) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = nextCounter + 67;
            counter = after % 128;
        }
        return new ArrayList<>(set);
    }

    /**
     * Decodes an obfuscated string pairwise through the substitution table.
     */
    private static String unscramble(String str, int length, byte key) {
        char[] array = str != null ? str.toCharArray() : null;
        synchronized (DecoderState.lock) {
            char[] alphabet = gridAlphabet;
            char size = squareSize;
            char[] result = new char[length];
            int i = length;
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (array[i] - key);
            }
            if (i > 1) {
                DecoderState.index = 0;
                while (DecoderState.index < i) {
                    DecoderState.first = array[DecoderState.index];
                    DecoderState.second = array[DecoderState.index + 1];
                    if (DecoderState.first == DecoderState.second) {
                        result[DecoderState.index] = (char) (DecoderState.first - key);
                        result[DecoderState.index + 1] = (char) (DecoderState.second - key);
                    } else {
                        DecoderState.row1 = DecoderState.first / size;
                        DecoderState.col1 = DecoderState.first % size;
                        DecoderState.row2 = DecoderState.second / size;
                        DecoderState.col2 = DecoderState.second % size;
                        if (DecoderState.col1 == DecoderState.col2) {
                            DecoderState.row1 = (DecoderState.row1 + size - 1) % size;
                            DecoderState.row2 = (DecoderState.row2 + size - 1) % size;
                            int cipherPosition1 = (DecoderState.row1 * size) + DecoderState.col1;
                            int cipherPosition2 = (DecoderState.row2 * size) + DecoderState.col2;
                            result[DecoderState.index] = alphabet[cipherPosition1];
                            result[DecoderState.index + 1] = alphabet[cipherPosition2];
                        } else if (DecoderState.row1 == DecoderState.row2) {
                            DecoderState.col1 = (DecoderState.col1 + size - 1) % size;
                            DecoderState.col2 = (DecoderState.col2 + size - 1) % size;
                            int cipherPosition1 = (DecoderState.row1 * size) + DecoderState.col1;
                            int cipherPosition2 = (DecoderState.row2 * size) + DecoderState.col2;
                            result[DecoderState.index] = alphabet[cipherPosition1];
                            result[DecoderState.index + 1] = alphabet[cipherPosition2];
                        } else {
                            int cipherPosition1 = (DecoderState.row1 * size) + DecoderState.col2;
                            int cipherPosition2 = (DecoderState.row2 * size) + DecoderState.col1;
                            result[DecoderState.index] = alphabet[cipherPosition1];
                            result[DecoderState.index + 1] = alphabet[cipherPosition2];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            return new String(result);
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
