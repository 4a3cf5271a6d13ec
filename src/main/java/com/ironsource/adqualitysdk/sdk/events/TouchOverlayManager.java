/*
 * Injects touch capture into activity view hierarchies and keeps the most recent accepted touch.
 * register() adds a listener to ViewAttachManager; each attached ViewGroup is narrowed to a
 * container and handed to attachListener. In a resumed activity a transparent RelativeLayout with
 * a fixed id is added over the group; in an activity that is only started, touch handlers are
 * bound to every view in the group. A layout-change listener re-runs attachListener after each
 * layout, and touches that pass HitTester are stored in lastTouch. The overlay map, lastTouch and
 * viewListener are guarded by the instance monitor, and unregister() removes every overlay.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {
    private static TouchOverlayManager instance;

    /**
     * Round keys read by the static decryptString at the end of the class; the nested task in
     * handleTouch declares its own set.
     */
    private static char keyA = '\u09e6';
    private static char keyB = '\uaf48';
    private static char keyC = '\u899a';
    private static char keyD = '\u2502';

    // Fixed view id given to the transparent touch overlay
    private static final int OVERLAY_ID = 160766228;

    /**
     * Overlays added by addOverlay, held as weak keys so a dropped overlay can be collected; the
     * values are only placeholders. unregister() walks these keys to detach each overlay.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();
    /**
     * Holds -1 coordinates and -1 times until the first touch passes the hit test.
     */
    private CoreConfig lastTouch = new CoreConfig(-1, -1, -1L, -1L);
    private ViewAttachListener viewListener;

    private TouchOverlayManager() {
    }

    /**
     * Lazily creates the single instance; the class lock stops two threads from each building one.
     */
    public static synchronized TouchOverlayManager getInstance() {
        if (instance == null) {
            instance = new TouchOverlayManager();
        }

        return instance;
    }

    /**
     * Has no effect while a listener is already registered, so repeated calls never stack
     * listeners.
     */
    public synchronized void register() {
        if (viewListener == null) {
            TouchOverlayManager manager = this;
            viewListener = new ViewAttachListener() {
                @Override
                public void onViewAttached(View view) {
                    // The disabled flag is checked on every attach; once it is set, the manager
                    // removes its own listener and overlays.
                    if (!Config.getInstance().isDisabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup currentView = (ViewGroup) view;

                            // With an Activity context the group is moved to a view near the
                            // activity's content root; with any other context the attached group
                            // is used as it is.
                            if (currentView.getContext() instanceof Activity) {
                                ViewGroup rootView = (ViewGroup) (((Activity) currentView.getContext())).findViewById(android.R.id.content);
                                currentView = findCommonAncestor(currentView, rootView);
                            }

                            // The layout listener is bound to the chosen group, so overlays and
                            // touch handlers are applied again after its children change.
                            View.OnLayoutChangeListener layoutListener = manager.createLayoutListener(currentView);

                            manager.attachListener(currentView, layoutListener);
                        }
                    } else {
                        manager.unregister();
                    }
                }

                @Override
                public void onViewDetached(View view) {
                }
            };

            ViewAttachManager.getInstance().addListener(viewListener);
        }
    }

    /**
     * Detaches every overlay still referenced, empties the map and drops the listener, after which
     * register() can install a new one.
     */
    public synchronized void unregister() {
        if (viewListener != null) {
            final Iterator iterator = overlays.keySet().iterator();

            while (iterator.hasNext()) {
                final View view = (View) iterator.next();
                final ViewParent parent = view.getParent();

                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }

            overlays.clear();
            ViewAttachManager.getInstance().removeListener(viewListener);

            viewListener = null;
        }
    }

    /**
     * The getter and setter share the instance lock, so a touch stored by the posted task in
     * handleTouch is visible to readers on other threads.
     */
    public synchronized CoreConfig getLastTouch() {
        return lastTouch;
    }

    private synchronized void setLastTouch(CoreConfig config) {
        lastTouch = config;
    }

    /**
     * Walks up the view hierarchy starting at child2. If child1 is reached, returns the view
     * one step below the direct child of child1 on that path (child2 itself when its parent is child1);
     * otherwise returns the topmost ViewGroup above child2.
     *
     * @param child1 - the view to look for
     * @param child2 - the view to start from
     * @return child1 when child2 is null, else the view found as described above
     */
    private static ViewGroup findCommonAncestor(ViewGroup child1, ViewGroup child2) {
        // With no content root there is nothing to walk, so the attached group is used.
        if (child2 == null) {
            return child1;
        }

        ViewGroup descendant = child2;
        ViewGroup ancestor = child2;

        // Example: DecorView > LinearLayout > content, called with DecorView. The parent of
        // content is LinearLayout, so the walk moves up one level. The parent of LinearLayout is
        // DecorView, so content is returned.
        while (ancestor != null) {
            final ViewParent parent = ancestor.getParent();

            if (parent == child1) {
                return descendant;
            }

            if (parent instanceof ViewGroup) {
                descendant = ancestor;
                ancestor = (ViewGroup) parent;
            } else {
                // The walk stops when the parent is not a ViewGroup, and the last ViewGroup
                // reached is returned.
                break;
            }
        }

        return ancestor;
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup group) {
        final TouchOverlayManager manager = this;

        return new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // If SDK is disabled, do nothing
                if (Config.getInstance().isDisabled()) {
                    // While the SDK is disabled, layout changes are ignored but the listener stays
                    // registered.
                    return;
                }

                try {
                    // Passes this same listener back in, so re-applying on layout does not create
                    // a new listener each time.
                    manager.attachListener(group, this);
                } catch (final Throwable th) {
                    // Any failure is reported to ErrorReporter and not rethrown, so one layout
                    // pass cannot crash the host app.
                    ErrorReporter.reportError(decryptString("", 26 - (ViewConfiguration.getScrollBarSize() >> 8), true, 14 - (android.os.Process.myTid() >> 22), 283 - (android.os.Process.myPid() >> 22)).intern(), decryptString("", KeyEvent.getDeadChar(0,0) + 23, false, TextUtils.getOffsetAfter("", 0) + 6, 277 - ExpandableListView.getPackedPositionChild(0L)).intern(), th, false);
                }
            }

            // Each input char is offset by offset2 minus 181. A positive offset1 then rotates the
            // result left, so "abcde" rotated by 2 becomes "cdeab". If z is true the chars are
            // reversed, giving "baedc". The shared DecodeState fields are used only while holding
            // DecodeState.lock.
            private static String decryptString(String sample, int len, boolean z, int offset1, int offset2) {
                char[] input = sample != null ? sample.toCharArray() : null;
                char[] output;
                String str;
                synchronized (DecodeState.lock) {
                    output = new char[len];
                    int start = 0;
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        DecodeState.value = input[DecodeState.index];
                        output[DecodeState.index] = (char) (DecodeState.value + offset2);
                        int idx = DecodeState.index;
                        output[idx] = (char) (output[idx] - 181);
                        DecodeState.index++;
                    }
                    if (offset1 > 0) {
                        DecodeState.shift = offset1;
                        char[] shifted = new char[len];
                        System.arraycopy(output, 0, shifted, 0, len);
                        System.arraycopy(shifted, 0, output, len - DecodeState.shift, DecodeState.shift);
                        System.arraycopy(shifted, DecodeState.shift, output, start, len - DecodeState.shift);
                    }
                    if (z) {
                        char[] reversed = new char[len];
                        DecodeState.index = 0;
                        while (DecodeState.index < len) {
                            reversed[DecodeState.index] = output[(output.length - DecodeState.index) - 1];
                            DecodeState.index++;
                        }
                        output = reversed;
                    }
                    str = new String(output);
                }
                return str;
            }
        };
    }

    /**
     * Adds a touch overlay when the activity is resumed, otherwise attaches layout and touch listeners
     * when the activity is started. Groups holding only text views are skipped.
     *
     * @param group    - the group to attach listeners for
     * @param listener - the layout change listener
     */
    private void attachListener(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        // Groups whose children are all TextViews get neither an overlay nor handlers.
        if (group == null || hasOnlyTextChildren(group)) {
            return;
        }

        Activity activity = ViewUtils.getActivity(group);

        // Resumed activities get an overlay, unless one with OVERLAY_ID already exists anywhere in
        // the group's subtree. Started but not resumed activities get touch handlers. Any other
        // state gets nothing.
        if (ActivityChecker.getInstance().isResumed(activity)) {
            if (group.findViewById(OVERLAY_ID) == null) {
                addOverlay(group, listener);
            }
        } else if (ActivityChecker.getInstance().isStarted(activity)) {
            attachLayoutListeners(group, listener);
        }
    }

    private void addOverlay(final ViewGroup group, final View.OnLayoutChangeListener listener) {
        final RelativeLayout overlay = new RelativeLayout(group.getContext());
        // An alpha of 0 makes the overlay invisible while it stays in the hierarchy.
        overlay.setAlpha(0);

        // Map writes take the same monitor that unregister() holds while iterating.
        synchronized (this) {
            overlays.put(overlay, new Object());
        }

        overlay.setId(OVERLAY_ID);

        // View changes are posted to the main looper. The overlay is sized MATCH_PARENT so it
        // covers the whole group.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                group.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Removing before adding means the listener is registered on the group at most
                // once.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
    }

    /**
     * Attach layout listeners
     *
     * @param group    - the group to attach listeners for
     * @param listener - the layout change listener
     */
    private void attachLayoutListeners(final ViewGroup group,
                                       final View.OnLayoutChangeListener listener) {

        final TouchOverlayManager manager = this;
        // Every touch is forwarded to handleTouch, and the handler returns true in every case.
        final TouchListenerWrapper.TouchHandler touch = new TouchListenerWrapper.TouchHandler() {
            @Override
            public boolean onViewTouched(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                manager.handleTouch(event);

                return true;
            }
        };

        Handler handler = new Handler(Looper.getMainLooper());
        // Each nested ViewGroup schedules its own posted task, so a deep tree is bound over
        // several main-loop turns. Leaf views get the handler directly.
        handler.post(new BackgroundTask() {
            @Override
            public void execute() {
                setTouchListener(group, touch);
                for (int i = 0; i < group.getChildCount(); i++) {
                    View v = group.getChildAt(i);
                    if (v instanceof ViewGroup) {
                        manager.attachLayoutListeners((ViewGroup) v, listener);
                    } else {
                        setTouchListener(v, touch);
                    }
                }
                // The same layout listener is attached to every nested group, again removed first
                // to avoid duplicates.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
    }

    /**
     * Set touch listener
     *
     * @param view         - the view to attach touch listener to
     * @param touchHandler - TouchHandler instance
     */
    private static void setTouchListener(View view, TouchListenerWrapper.TouchHandler touchHandler) {
        TouchBinder.bind(view, touchHandler);
    }

    /**
     * Handle touch. Saves details about the touch event into <code>lastTouch</code> property
     * when the hit test passes.
     *
     * @param event: parameters for the touch event.
     */
    void handleTouch(final MotionEvent event) {
        try {
            // The event is copied because the caller's MotionEvent may be reused after dispatch.
            // The copy is recycled in the finally block.
            final MotionEvent copy = MotionEvent.obtain(event);

            MainThreadPoster.runImmediately(new BackgroundTask() {
                // These keys are read by the nested decryptString below, not by the outer one.
                private static char keyA = '\u8058';
                private static char keyB = '\ue6de';
                private static char keyC = '\u9457';
                private static char keyD = '\ue67a';

                @Override
                public void execute() {
                    try {
                        // Raw screen coordinates are rounded, so a getRawX of 120.6 is stored as
                        // 121.
                        int x = Math.round(copy.getRawX());
                        int y = Math.round(copy.getRawY());
                        // Only touches that pass HitTester replace lastTouch. The stored value
                        // pairs the position with a wall-clock time and an elapsed-realtime time.
                        if (HitTester.contains(x, y)) {
                            CoreConfig touch = new CoreConfig(x, y, StringDecryptor.currentTimeMillis(), StringDecryptor.elapsedRealtime());
                            setLastTouch(touch);
                        } else {
                            // A rejected touch is logged with its x and y joined between decoded
                            // text fragments.
                            DebugLogger.forceError(decryptString("", 26 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), decryptString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 49).intern() + x + decryptString("", 1 - TextUtils.indexOf("", '0', 0)).intern() + y + decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern());
                        }
                    } catch (Throwable th) {
                        ErrorReporter.reportError(decryptString("", 26 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), decryptString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16).intern(), th, false);
                    } finally {
                        // Recycling in finally releases the copy on success, on rejection and on
                        // failure alike.
                        copy.recycle();
                    }
                }

                // Input is read two chars at a time and run through 16 rounds, with delta starting
                // at 58224 and dropping by 40503 each round. The keys come from this task's
                // fields, and char arithmetic wraps at 16 bits. The result is cut to len chars.
                // TeaState is shared with the outer decryptString, and its lock keeps the two from
                // running at once.
                private static String decryptString(String sample, int len) {
                    char[] input = sample != null ? sample.toCharArray() : null;
                    char[] output;
                    String str;
                    synchronized (TeaState.lock) {
                        output = new char[input.length];
                        TeaState.index = 0;
                        char[] block = new char[2];
                        while (TeaState.index < input.length) {
                            block[0] = input[TeaState.index];
                            block[1] = input[TeaState.index + 1];
                            int delta = 58224;
                            for (int round = 0; round < 16; round++) {
                                block[1] = (char) (block[1] - (((block[0] >>> 5) + keyC) ^ ((block[0] + delta) ^ ((block[0] << 4) + keyA))));
                                block[0] = (char) (block[0] - (((block[1] >>> 5) + keyB) ^ ((block[1] + delta) ^ ((block[1] << 4) + keyD))));
                                delta -= 40503;
                            }
                            output[TeaState.index] = block[0];
                            output[TeaState.index + 1] = block[1];
                            TeaState.index += 2;
                        }
                        str = new String(output, 0, len);
                    }
                    return str;
                }
            });
        } catch (Throwable th) {
            // Failures while copying or scheduling the touch are reported here, separately from
            // failures inside the task.
            ErrorReporter.reportError(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 26).intern(), decryptString("", 32 - TextUtils.indexOf("", "", 0, 0)).intern(), th, false);
        }
    }


    private static boolean hasOnlyTextChildren(ViewGroup group) {
        try {
            final int childCount = group.getChildCount();

            // An empty group returns false, so empty containers still get an overlay or handlers
            // and are covered once children arrive.
            if (childCount == 0) {
                return false;
            }

            boolean hasOnlyTextChildren = true;

            for (int i = 0; i < childCount; i++) {
                // The first child that is not a TextView ends the scan.
                if (!(group.getChildAt(i) instanceof TextView)) {
                    hasOnlyTextChildren = false;
                    break;
                }
            }

            return hasOnlyTextChildren;
        } catch (Throwable th) {
            // On any exception the error is logged and false is returned, so the group is still
            // processed.
            String tag = decryptString("", View.MeasureSpec.getSize(0) + 26).intern();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            DebugLogger.error(tag, decryptString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 52).intern(), th);
            return false;
        }
    }

    /**
     * Runs the same two-char, 16-round routine as the task's decryptString, but with the
     * class-level keys.
     */
    private static String decryptString(String sample, int len) {
        char[] input = sample != null ? sample.toCharArray() : null;
        char[] output;
        String str;
        synchronized (TeaState.lock) {
            output = new char[input.length];
            TeaState.index = 0;
            char[] block = new char[2];
            while (TeaState.index < input.length) {
                block[0] = input[TeaState.index];
                block[1] = input[TeaState.index + 1];
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - (((block[0] >>> 5) + keyC) ^ ((block[0] + delta) ^ ((block[0] << 4) + keyA))));
                    block[0] = (char) (block[0] - (((block[1] >>> 5) + keyB) ^ ((block[1] + delta) ^ ((block[1] << 4) + keyD))));
                    delta -= 40503;
                }
                output[TeaState.index] = block[0];
                output[TeaState.index + 1] = block[1];
                TeaState.index += 2;
            }
            str = new String(output, 0, len);
        }
        return str;
    }
}
