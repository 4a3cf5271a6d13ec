/*
 * Builds and drives a set of AdContext entries from the unit configurations held by a
 * ConnectorRequest. initialize stores the controller's field as the session, registers the
 * BridgeBase policy in the controller namespace, and wraps each inactive unit in an AdContext
 * whose MethodSearch chain follows unit descriptions. When the policy is enabled, it also indexes
 * those entries by method name in the namespace table. dispatch then hands a method name and
 * argument list to every entry through a snapshot of the list, and destroy tears the entries down
 * and clears the list on the main thread. The getters expose controller and policy values to the
 * entries, which receive this manager at construction.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryManager
{

    /**
     * Static counters shared by every instance. Each write stores the remainder modulo 128 of a
     * non-negative sum, so both stay in 0..127, and several methods branch on the parity of the
     * sum they compute.
     */
    private static int sequence = 0;
    private static int lastSequence = 1;

    /**
     * Set by setSession during initialize and read through the synchronized getSession, so every
     * access shares the instance monitor.
     */
    private AdField session;
    private AdEventReporter reporter;
    private BridgeBase policy;
    private CacheSource cacheSource;
    private Context appContext;

    /**
     * Entries in the order initialize added them. dispatch and registerEntries iterate a copy from
     * copyEntries, taken under the instance lock, while destroy walks this list directly.
     */
    private List<AdContext> entries;
    private ConnectorRequest controller;

    public EntryManager(Context context, ConnectorRequest controller, AdEventReporter reporter, CacheSource cacheSource, BridgeBase policy)
    {
        this.controller = controller;
        this.reporter = reporter;
        this.cacheSource = cacheSource;
        this.policy = policy;
        // Keeps the application context rather than the one passed in, so the manager does not
        // hold on to a shorter-lived context such as an Activity.
        appContext = context.getApplicationContext();
        entries = new ArrayList<>();
    }

    /**
     * Calls destroy on each entry in place, then posts the list clear to the main thread. The
     * clear takes the same monitor as copyEntries, so a snapshot sees either the whole list or an
     * empty one, never a half-cleared list.
     */
    public final void destroy()
    {
        int i1 = sequence + 115;
        lastSequence = i1 % 128;
        switch (i1 % 2 == 0 ? 0 : 1) {
        case 1:
            Iterator<AdContext> iterator = entries.iterator();
            while (iterator.hasNext()) {
                int i2 = sequence + 87;
                lastSequence = i2 % 128;
                if (i2 % 2 == 0) {
                    iterator.next().destroy();
                    try {
                        throw null;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                iterator.next().destroy();
            }
            // The clear runs later on the main thread, so the list still holds the destroyed
            // contexts until this task executes, and a dispatch in that window reaches them.
            MainThreadPoster.runOnMainThread(new BackgroundTask() {
                @Override
                public final void run() {
                    synchronized (EntryManager.this) {
                        entries.clear();
                    }
                }
            });
            return;
        default:
            entries.iterator();
            try {
                super.hashCode();
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Stores a non-null field as the session; a null argument leaves any earlier session in place.
     */
    private synchronized void setSession(AdField session)
    {
        int i1 = sequence + 33;
        lastSequence = i1 % 128;
        switch (i1 % 2 == 0 ? 36 : 31)
        {
        case 31:
            switch (session != null ? 0 : 1) {
            case 0:
                this.session = session;
                break;
            case 1:
                break;
            }
            int i2 = sequence + 5;
            lastSequence = i2 % 128;
            switch (i2 % 2 == 0 ? 48 : 77) {
            case 77:
                return;
            default:
                try {
                    int i = 66 / 0;
                    return;
                } catch (Throwable exception) {
                    throw exception;
                }
            }
        default:
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Returns a new list holding the current entries, taken under the instance lock so it cannot
     * interleave with the main-thread clear posted by destroy.
     */
    private synchronized List<AdContext> copyEntries()
    {
        int i1 = sequence + 89;
        lastSequence = i1 % 128;
        if (entries != null) {
            return new ArrayList<>(entries);
        }
        List<AdContext> localObject = new ArrayList<>();
        int j = lastSequence + 57;
        sequence = j % 128;
        switch (j % 2 != 0 ? 0 : 1) {
        case 0:
            try {
                throw null;
            } catch (Throwable localThrowable) {
                throw localThrowable;
            }
        default:
            return localObject;
        }
    }

    /**
     * Must run before dispatch has anything to deliver to. addEntry never checks for duplicates,
     * so calling this twice appends a second set of entries.
     */
    public final void initialize()
    {
        // A null field skips both the session and the WebViewInjector setup; the namespace
        // registration and entry building below run either way.
        AdField localAdField = controller.getField();
        switch (localAdField != null ? 1 : 0)
        {
            case 1:
                startSession(localAdField);
                // Injection settings are applied only when the policy asks for them, and only
                // after the session has been stored.
                if (policy.shouldInject())
                {
                    int i1 = sequence + 53;
                    lastSequence = i1 % 128;
                    WebViewInjector.setSettings(localAdField);
                }
            default:
                break;
        }

        // Makes the policy reachable from the namespace under a fixed name produced by
        // decodeString, before any AdContext is created with that namespace.
        controller.getNamespace().put(decodeString(ExpandableListView.getPackedPositionType(0L), (char) ExpandableListView.getPackedPositionType(0L), 12 - Color.green(0)).intern(), policy);
        // Walks every configured unit key, and each iteration goes back to the units map for that
        // key's value.
        Iterator<String> localIterator = controller.getUnits().keySet().iterator();
        while (localIterator.hasNext())
        {
            int i1 = sequence + 49;
            lastSequence = i1 % 128;

            String str = localIterator.next();
            AdUnitConfig localAdUnitConfig = (AdUnitConfig) controller.getUnits().get(str);
            boolean active = localAdUnitConfig.isActive();
            if (i1 % 2 == 0)
            {
                try {
                    int i2 = 13 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            // Only units whose isActive() returns false get an entry; active units are skipped.
            if (!active)
            {
                // buildChain starts at this unit and follows its description links, so the entry's
                // MethodSearch carries the whole linked chain.
                MethodSearch localMethodSearch = buildChain(localAdUnitConfig);
                addEntry(new AdContext(this, cacheSource, policy, localMethodSearch, controller.getNamespace()));
            }
            int i3 = lastSequence + 105;
            sequence = i3 % 128;
        }
        // Indexing runs after all entries exist, so every entry built above is placed in the table
        // if the policy is enabled at this point.
        registerEntries(controller, policy);
        int i4 = sequence + 67;
        lastSequence = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Recursively links a unit to the unit whose key equals its description, ending when that key
     * is absent from the units map. For example, unit A describing "B" and unit B describing "Z",
     * with no "Z" key, gives MethodSearch(A, MethodSearch(B, null)). A null unit gives null.
     */
    private MethodSearch buildChain(AdUnitConfig unit)
    {
        int i1 = sequence + 61;
        lastSequence = i1 % 128;
        MethodSearch localMethodSearch;
        if (unit != null)
        {
            AdUnitConfig localAdUnitConfig = (AdUnitConfig) controller.getUnits().get(unit.getDescription());
            localMethodSearch = new MethodSearch(unit, buildChain(localAdUnitConfig));
        }
        else
        {
            return null;
        }
        int i3 = lastSequence + 5;
        sequence = i3 % 128;
        switch (i3 % 2 != 0 ? 0 : 1)
        {
        case 1:
            return localMethodSearch;
        default:
            try {
                int i = 84 / 0;
                return localMethodSearch;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * This and the other string getters read the controller or policy on each call and keep no
     * cached copy.
     */
    public final String getSessionId()
    {
        int i1 = lastSequence + 121;
        sequence = i1 % 128;
        String str = controller.getSessionId();
        int i3 = sequence + 119;
        lastSequence = i3 % 128;
        return str;
    }

    public final String getAppKey()
    {
        int i1 = lastSequence + 111;
        sequence = i1 % 128;
        if (i1 % 2 != 0) {
            controller.getAppKey();
            try {
                throw null;
            } catch (Throwable exception) {
                throw exception;
            }
        }
        String str = controller.getAppKey();
        int i4 = sequence + 57;
        lastSequence = i4 % 128;
        if (i4 % 2 != 0) {
            return str;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable exception) {
            throw exception;
        }
    }

    public final String getAppVersion()
    {
        int i1 = sequence + 49;
        lastSequence = i1 % 128;
        String str = controller.getAppVersion();
        int i3 = sequence + 55;
        lastSequence = i3 % 128;
        return str;
    }

    public final String getPackageName()
    {
        int i1 = lastSequence + 125;
        sequence = i1 % 128;
        String str;
        switch (i1 % 2 != 0 ? 1 : 0)
        {
        case 1:
            str = policy.getPackageName();
            try {
                int i2 = 14 / 0;
                break;
            } catch (Throwable throwable) {
                throw throwable;
            }
        default:
            str = policy.getPackageName();
            break;
        }
        return str;
    }

    public final String getPolicyVersion()
    {
        int i1 = lastSequence + 27;
        sequence = i1 % 128;
        String str = policy.getPolicyVersion();
        int i3 = sequence + 89;
        lastSequence = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                super.hashCode();
                throw null;
            } catch (Throwable exception) {
                throw exception;
            }
        }
        return str;
    }

    /**
     * On the path that returns, the result is controller.lookup of the package name only when that
     * name is non-empty and equals neither of two fixed strings built by decodeString; otherwise
     * it stays null.
     */
    public final String getCachedSessionValue()
    {
        String key = null;
        int i1 = sequence + 103;
        lastSequence = i1 % 128;
        switch (i1 % 2 == 0 ? 1 : 0) {
        case 0:
            String localString = getPackageName();
            if (!TextUtils.isEmpty(localString))
            {
                int off = (ViewConfiguration.getScrollBarSize() >> 8) + 12;
                char mask = (char) View.resolveSizeAndState(0, 0, 0);
                int len = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
                String firstKey = decodeString(off, mask, len).intern();
                if (!firstKey.equals(localString))
                {
                    float f = PointF.length(0.0F, 0.0F);
                    int off2 = (f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)) + 19;
                    char mask2 = (char) Color.argb(0, 0, 0, 0);
                    int len2 = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    String secondKey = decodeString(off2, mask2, len2).intern();
                    if (!secondKey.equals(localString))
                    {
                        // getPackageName is read a second time here rather than reusing
                        // localString.
                        key = controller.lookup(getPackageName());
                        int i4 = lastSequence + 97;
                        sequence = i4 % 128;
                    }
                }
            }
            break;
        default:
            TextUtils.isEmpty(getPackageName());
            try {
                super.hashCode();
                throw null;
            } catch (Throwable exception) {
                throw exception;
            }
        }
        return key;
    }

    public final String getDeviceId()
    {
        int i1 = lastSequence + 33;
        sequence = i1 % 128;
        String str = controller.getDeviceId();
        int i3 = sequence + 101;
        lastSequence = i3 % 128;
        return str;
    }

    public final String getToken()
    {
        int i1 = lastSequence + 113;
        sequence = i1 % 128;
        String str = controller.getToken();
        int i3 = lastSequence + 15;
        sequence = i3 % 128;
        switch (i3 % 2 != 0 ? 67 : 49) {
        case 67:
            try {
                int i = 57 / 0;
                return str;
            } catch (Throwable exception) {
                throw exception;
            }
        default:
            return str;
        }
    }

    /**
     * Passes the same method name and data list to each entry in list order, and each AdContext
     * decides in handle what to do with it. Iterating a snapshot keeps the loop valid even if the
     * entries list is cleared or added to meanwhile.
     */
    public final void dispatch(final String methodName, final List<Object> data)
    {
        int i1 = sequence + 23;
        lastSequence = i1 % 128;
        Iterator<AdContext> localIterator = copyEntries().iterator();
        while (true) {
            switch (localIterator.hasNext() ? 7 : 4)
            {
            default:
                int i3 = sequence + 7;
                lastSequence = i3 % 128;
                AdContext localAdContext = localIterator.next();
                localAdContext.handle(methodName, data);
                continue;
            case 4:
                return;
            }
        }
    }

    /**
     * Returns the application context captured in the constructor, not the context originally
     * passed.
     */
    public final Context getContext()
    {
        int i1 = lastSequence + 101;
        sequence = i1 % 128;
        Context localContext = appContext;
        int i3 = sequence + 25;
        lastSequence = i3 % 128;
        return localContext;
    }

    /**
     * Not synchronized itself; within this class only initialize calls it, while the list is being
     * built.
     */
    private void addEntry(AdContext rewriter)
    {
        int i1 = sequence + 91;
        lastSequence = i1 % 128;
        entries.add(rewriter);
        int i3 = sequence + 15;
        lastSequence = i3 % 128;
        switch (i3 % 2 == 0 ? 65 : 19) {
        case 19:
            return;
        default:
            try {
                throw null;
            } catch (Throwable localThrowable) {
                throw localThrowable;
            }
        }
    }

    private void startSession(AdField field)
    {
        int i1 = sequence + 41;
        lastSequence = i1 % 128;
        setSession(field);
        int i3 = sequence + 103;
        lastSequence = i3 % 128;
        switch (i3 % 2 == 0 ? 31 : 64) {
        case 31:
            try {
                super.hashCode();
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        default:
            return;
        }
    }

    /**
     * Null until initialize finds a non-null field on the controller.
     */
    protected final synchronized AdField getSession()
    {
        int i1 = lastSequence + 77;
        sequence = i1 % 128;
        AdField localAdField = session;
        int i3 = lastSequence + 71;
        sequence = i3 % 128;
        switch (i3 % 2 != 0 ? 49 : 48) {
        case 49:
            try {
                super.hashCode();
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        default:
            return localAdField;
        }
    }

    public final AdEventReporter getReporter()
    {
        int i1 = lastSequence + 79;
        sequence = i1 % 128;
        AdEventReporter localAdEventReporter = reporter;
        int i3 = lastSequence + 3;
        sequence = i3 % 128;
        switch (i3 % 2 != 0 ? 58 : 12) {
        case 12:
            return localAdEventReporter;
        default:
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * Maps each entry's method name to the entry in the namespace table. When the policy is
     * disabled nothing is registered, yet the entries still receive dispatch calls, since dispatch
     * does not check the policy.
     */
    private synchronized void registerEntries(ConnectorRequest controller, BridgeBase policy)
    {
        switch (policy.isEnabled() ? 1 : 0)
        {
        case 1:
            int i1 = lastSequence + 53;
            sequence = i1 % 128;
            Iterator<AdContext> it = copyEntries().iterator();
            while (it.hasNext())
            {
                int i3 = lastSequence + 111;
                sequence = i3 % 128;
                AdContext entry = it.next();
                controller.getNamespace().getTable().put(entry.getMethod().getName(), entry);
            }
            return;
        default:
            break;
        }
    }

    /**
     * Reads the policy's flag on each call rather than caching it, so the result can differ from
     * the value registerEntries saw.
     */
    public final synchronized boolean isEnabled()
    {
        int i1 = sequence + 47;
        lastSequence = i1 % 128;
        boolean bool;
        switch (i1 % 2 == 0 ? 5 : 15) {
        case 15:
            bool = policy.isEnabled();
            break;
        default:
            bool = policy.isEnabled();
            try {
                int i = 71 / 0;
                break;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return bool;
    }

    /**
     * Builds a string of the requested length in which character i is the static table entry at n
     * + i, XORed with the product of i and xorKey, XORed with c. n + value must not exceed the 27
     * table entries; for example, n = 0 and value = 3 reads entries 0 through 2.
     */
    private static String decodeString(final int n, char c, final int value) {
        synchronized (KeyState.lock) {
            final char[] value2 = new char[value];
            // KeyState.index is shared static state, so the lock must be held for the whole loop;
            // a thread resetting it mid-loop would make another skip or repeat characters.
            KeyState.index = 0;
            while (KeyState.index < value) {
                // The long result is cast to char, so only the low 16 bits of each product affect
                // the character.
                value2[KeyState.index] = (char) (EntryManager.obfuscatedChars[KeyState.index + n] ^ KeyState.index * EntryManager.xorKey ^ c);
                KeyState.index++;
            }
            return new String(value2);
        }
    }

    private final static long xorKey = -1433742800500225252L;

    private final static char[] obfuscatedChars = {'n', '\u0b7d', '\u164c', '\u213d', '\u2c06', '\u37e9', '\u42ea', '\u4db6', '\u5889',
            '\u6398', '\u6f7f', '\u7a51', 'E', '\u0b52', '\u1679', '\u2116', '\u2c3c', '\u37c9', '\u42ec', 'D',
            '\u0b55', '\u166b', '\u2115', '\u2c32', '\u37c0', '\u42ed', '\u4d80'};

}
