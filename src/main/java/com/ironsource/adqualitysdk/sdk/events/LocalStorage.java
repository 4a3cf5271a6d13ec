/*
 * Wraps a table-backed Store with synchronous reads and writes, plus asynchronous variants. The
 * async variants run on a single shared worker HandlerThread and report back on the main thread
 * through MainThreadPoster. A timestamped write stores the value and a second entry, under the key
 * plus a decoded suffix, that holds the current time in milliseconds. Encoded string constants are
 * decoded by XORing each char with one of four leading chars and with a position multiple of a
 * fixed long.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class LocalStorage
{
    public interface Completion {
        void onDone();
    }

    public interface Listener {
        void onValue(String value);
    }

    private static long sKey = 6080386998049583536L;

    // Decodes an encoded string constant.
    private static String decryptString(String encoded, int seed) {
        // strings to arrays region
        char[] str;
        if (encoded != null) {
            str = encoded.toCharArray();
        } else {
            str = null;
        }
        synchronized (CipherState3.lock) {
            // expand builds the working buffer from sKey, the input and the seed. Its first four
            // chars act as the rolling key and are dropped from the result.
            char[] buffer = CipherState3.expand(sKey, str, seed);
            CipherState3.index = 4;

            while (CipherState3.index < buffer.length) {
                CipherState3.previous = CipherState3.index - 4;
                // For index 6, previous is 2, so the char is XORed with buffer[2] and with the low
                // 16 bits of 2 * sKey.
                buffer[CipherState3.index] = (char) ((int) buffer[CipherState3.index] ^ (int) buffer[CipherState3.index % 4] ^ CipherState3.previous * sKey);
                CipherState3.index += 1;
            }

            String decryptedStr = new String(buffer, 4, buffer.length - 4);
            return decryptedStr;
        }
    }

    private Store store;
    private static Handler workerHandler;

    public static Handler getWorkerHandler() {
        // Synchronising on the class makes concurrent first calls share one worker thread instead
        // of starting several.
        synchronized (LocalStorage.class) {
            if (workerHandler == null) {
                // Uses the same decode arguments as timestampKey, so the thread name and the
                // timestamp suffix are the same string.
                HandlerThread thread = new HandlerThread(decryptString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern());
                thread.start();
                workerHandler = new Handler(thread.getLooper());
            }
            return workerHandler;
        }
    }

    public LocalStorage(Context context, String tableName, String databaseName) {
        this.store = new Store(context, tableName, databaseName);
    }

    /**
     * The synchronous Store calls run on the caller's thread. The async methods below reach them
     * from the worker thread.
     */
    public final int getCount(String mainKey) {
        int countResult = this.store.count(mainKey);
        return countResult;
    }

    public final String getValue(final String key) {
        final String value = this.store.get(key);
        return value;
    }

    public final HashMap<String, String> query(final String where, final int limit) {
        final HashMap<String, String> hashMap = this.store.query(where, limit);
        return hashMap;
    }

    public final void fetchAsync (final String key, final Listener listener)
    {
        getWorkerHandler().post(new Runnable () {
            final public void run() {
                // The read happens on the worker thread even when listener is null; only the
                // delivery is skipped.
                final String value = getValue (key);

                if (listener != null) {
                    // The listener receives the value on the main thread, even when the Store
                    // returns null.
                    MainThreadPoster.runOnMainThread(new BackgroundTask () {
                        @Override
                        final public void execute() {
                            listener.onValue (value);
                        }
                    });
                }
            }
        });
    }

    public final void remove (final String key)
    {
        this.store.remove (key);
    }

    public final void put (final String key, final String value)
    {
        this.store.put (key, value);
    }

    public final void putQuietly (final String key, final String value)
    {
        // A fire-and-forget write, queued like putAsync but with no completion callback.
        this.putAsync (key, value, null);
    }

    public final void putAsync (final String mainKey, final String mainValue, final Completion completion)
    {
        // One looper serves every async call, so queued writes are applied in the order they were
        // posted.
        getWorkerHandler().post(new BackgroundTask() {
            @Override
            final public void execute() {
                put(mainKey, mainValue);
                notifyCompletion(completion);
            }
        });
    }

    public final void putTimestamped (String which, String value)
    {
        put (which, value);
        // Written after the value, so a failure in this second put leaves a stored value with no
        // timestamp.
        put (timestampKey (which), Long.toString (StringDecryptor.currentTimeMillis ()));
    }

    public final void putTimestampedAsync (final String which, final String value, final Completion completion)
    {
        getWorkerHandler().post (new BackgroundTask ()
        {
            @Override
            public final void execute ()
            {
                // Both writes run after any earlier queued writes. The completion is posted to the
                // main thread only after both puts return.
                putTimestamped (which, value);
                notifyCompletion (completion);
            }
        });
    }

    private static String timestampKey (String key)
    {
        return key + decryptString("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
    }

    private void notifyCompletion (final Completion completion)
    {
        // A null completion means nothing is posted.
        if (completion != null)
        {
            MainThreadPoster.runOnMainThread (new BackgroundTask () {
                @Override
                public final void execute () {
                    completion.onDone ();
                }
            });
        }
    }
}
