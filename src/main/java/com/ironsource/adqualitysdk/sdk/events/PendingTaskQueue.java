/*
 * Returns the value already held in local storage for a request right away, and arranges a
 * background fetch for that request. Lookups made before the configuration runs its init actions
 * are held as tasks in pendingTasks. The init action registered by the constructor swaps that list
 * out under the instance lock and runs each task, and each task calls dispatchRecord. When the
 * configuration reports itself paused, lookupRecord skips the queue and dispatches at once.
 * Storage names and the event-name separator are built at run time by decodeString from packed int
 * arrays and the static keyTable, which must be set before any decoding.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up stored values for requests and defers fetching them until the SDK is ready.
 */
public final class PendingTaskQueue {

    private String name;
    /**
     * Guarded by the instance lock; lookupRecord adds to it and the init action empties it.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    LocalStorage storage;
    SdkSettings config;

    public PendingTaskQueue(Context context, SdkSettings config, String name) {
        // TextUtils.lastIndexOf on the empty string yields -1, so the two decoded names are cut to
        // lengths 24 and 17.
        this.storage = new LocalStorage(context,
                decodeString(new int[]{517619062, -1831862112, 686499006, 251667173, 20914338, 240550458, 1943777681, -61446972,
                        1548753051, 768621586, -1200815215, -414716274}, TextUtils.lastIndexOf("", '0') + 25).intern(),
                decodeString(new int[]{-964332785, 1682472256, 2010953171, 2011532084, -1615299659, 1596623536, -504167231,
                        -287159301, 709675888, -539290917}, TextUtils.lastIndexOf("", '0', 0) + 18).intern());
        this.config = config;
        this.name = name;
        final PendingTaskQueue queue = this;
        AdQualityConfig.getInstance().addInitAction(new Action() {
            @Override
            public final void execute() {
                List<Runnable> tasks = null;
                synchronized (queue) {
                    // Copying and clearing under the lock, then running outside it, keeps the lock
                    // free while tasks run, so they and new lookups can use this queue.
                    tasks = new ArrayList<Runnable>(queue.pendingTasks);
                    queue.pendingTasks.clear();
                }
                for (Runnable task : tasks) {
                    task.run();
                }

            }
        });
    }

    private static int[] keyTable;
    static String decodedKey;

    static {
        // Must run before the decode below, which clones keyTable; static initializer order
        // guarantees this.
        initKeyTable();
        decodedKey = decodeString(new int[]{1266975715, -1449402714, 1843604259, -697687125, 132449138, -1260791608, -576055396,
                1306205703, -1866143178, 2059488178, 1207583196, 1209526275, 572684741, 1188270581, -526816565,
                -363126219, -799026435, 63199240, 573207097, -146954207, 1543926893, 1455605071, 1199699856, 1196792807,
                1444576168, 1865948453, 1127852407, 1212879414, -1684496068, 270357911, 1266927628, 2105559770,
                -984470594, -1611639142, 1972910697, 1847046555},
                70 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
    }

    private synchronized String getName()
    {
        return name;
    }

    /**
     * With the cache enabled, a source that has no cached value ends the lookup with null and
     * queues nothing; otherwise the cached value turns the draft into a resolved request.
     */
    public final String lookupByKey(final String source,
                                    final String clientUserId,
                                    Callback callback) {
        Request2 inRequest = new Request2.Draft(source, clientUserId);
        if (AdQualityConfig.getInstance().getCache().isEnabled()) {
            String cachedValue = AdQualityConfig.getInstance().getCache().getCachedValue(source);
            if (TextUtils.isEmpty(cachedValue)) {
                return null;
            }
            inRequest = new Request2.Resolved(source, clientUserId, cachedValue);
        }
        return lookupRecord(inRequest, callback);
    }

    public final String lookupRecord(final Request2 inRequest, final Callback callback) {
        // A request missing its source or its target is rejected before anything is queued or
        // dispatched.
        if (TextUtils.isEmpty(inRequest.getSource()) ||
                TextUtils.isEmpty(inRequest.getTarget())) {
            return null;
        }

        String key = inRequest.getKey();

        boolean dispatch = false;
        final PendingTaskQueue queue = this;
        // The pause check and the list addition happen together under the lock, so the init action
        // cannot drain the list between them; a direct dispatch waits until the lock is released.
        synchronized (this) {
            if (!AdQualityConfig.getInstance().isPaused()) {
                pendingTasks.add(new BackgroundTask() {
                    @Override
                    public final void execute() {
                        queue.dispatchRecord(inRequest, callback);
                    }
                });
            } else {
                dispatch = true;
            }
        }
        if (dispatch) {
            dispatchRecord(inRequest, callback);
        }
        // The stored value is read at once, so the first lookup for a key can return null while
        // its fetch is still queued or running.
        return storage.getValue(key);
    }

    final void dispatchRecord(final Request2 inRequest, Callback outerCallback) {
        final String id = inRequest.getId();
        // The event name is the queue name, then a one-character decoded separator
        // (View.combineMeasuredStates(0, 0) is 0, giving length 1), then the request id.
        final String eventName = getName() + decodeString(new int[]{-587791989, 1845260723},
                View.combineMeasuredStates(0, 0) + 1).intern() + id;
        final String key = inRequest.getKey();
        // Nothing is fetched unless the configuration reports verbose.
        if (AdQualityConfig.getInstance().isVerbose()) {
            // Outside test mode an already stored value is not fetched again
            if (!AdQualityConfig.getInstance().isTestMode()) {
                if (storage.getValue(key) != null) {
                    return;
                }
            }
            StringDecryptor.runInBackground(new FetchRecordTask(this, eventName, inRequest, key, outerCallback));
        }
    }

    public final boolean isCached(Request2 inRequest) {
        String key = inRequest.getKey();
        return storage.getValue(key) != null;
    }

    private static String decodeString(int[] input, int length) {
        // CipherState keeps its working fields (index, left, right) in shared static state, so the
        // whole decode runs under its lock; the key table is cloned so each call works on its own
        // copy.
        synchronized (CipherState.lock) {
            int[] KEY_TABLE = keyTable.clone();
            char[] part = new char[4];

            char[] cArray = new char[input.length << 1];
            // Each pass consumes two ints, because index is also advanced at the end of the body,
            // and turns them into four chars. cArray therefore has two chars per int. For example,
            // 12 ints give 6 blocks and 24 chars.
            for (CipherState.index = 0; CipherState.index < input.length; ++ CipherState.index) {
                // Prepare key frame
                part[0] = (char)(input[CipherState.index] >> 16);
                part[1] = (char)input[CipherState.index];
                part[2] = (char)(input[CipherState.index + 1] >> 16);
                part[3] = (char)input[CipherState.index + 1];
                // The pair's high and low 16-bit pieces are rejoined into two 32-bit halves of one
                // 64-bit block.
                CipherState.left = (part[0] << 16) + part[1];
                CipherState.right = (part[2] << 16) + part[3];
                CipherState.prepare(KEY_TABLE);

                int iterator;
                // Each of the sixteen rounds xors the left half with a round key, mixes it into
                // the right half, then swaps the halves with three xors.
                for (iterator = 0; iterator < 16; iterator++) {
                    CipherState.left ^= KEY_TABLE[iterator];
                    CipherState.right ^= CipherState.mix(CipherState.left);
                    CipherState.left ^= CipherState.right;
                    CipherState.right ^= CipherState.left;
                    CipherState.left ^= CipherState.right;
                }
                // Undo the last swap and apply the output keys
                CipherState.left ^= CipherState.right;
                CipherState.right ^= CipherState.left;
                CipherState.left ^= CipherState.right;

                // Entries 16 and 17 act as output keys, so the table needs 18 entries, which
                // initKeyTable supplies.
                CipherState.right ^= KEY_TABLE[16];
                CipherState.left ^= KEY_TABLE[17];

                // Fill portion of string with decrypted values
                part[0] = (char)(CipherState.left >>> 16);
                part[1] = (char)CipherState.left;
                part[2] = (char)(CipherState.right >>> 16);
                part[3] = (char)CipherState.right;
                CipherState.prepare(KEY_TABLE);

                cArray[CipherState.index << 1] = part[0];
                cArray[(CipherState.index << 1) + 1] = part[1];
                cArray[(CipherState.index << 1) + 2] = part[2];
                cArray[(CipherState.index << 1) + 3] = part[3];

                ++CipherState.index;
            }

            // Create the string from the buffer
            return new String(cArray, 0, length);
        }
    }

    /**
     * Sets the 18-entry table that decodeString clones on every call.
     */
    static void initKeyTable() {
        int[] table = {
                121065588,
                -1754757506,
                784996495,
                -1333470162,
                354179686,
                -1782335970,
                1737442105,
                1110840147,
                -187628996,
                -703601206,
                -1825364032,
                379884011,
                -371244155,
                1672869358,
                1701816979,
                -663646964,
                1200330019,
                572066613
        };
        keyTable = table;
    }
}
