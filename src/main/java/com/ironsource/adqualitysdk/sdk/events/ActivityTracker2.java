/*
 * Turns raw activity lifecycle events into debounced pause and resume notifications for an
 * ActivityHandler. The constructor registers an adapter with the ActivityTracker singleton. A
 * pause schedules a notification 500 ms later on the main looper, and any other lifecycle event
 * that arrives first cancels it. onResumed is delivered only after a pause notification has
 * actually fired, and only once for each such notification. stop() cancels anything pending and
 * unregisters the adapter.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityTracker2
{
    ActivityHandler listener;
    private Handler handler;
    private ActivityLifecycleListener callbacks;

    /**
     * Set when a delayed pause notification runs, and consumed by the next resume. Example: a
     * pause at 0 ms and a resume at 200 ms cancels the runnable, so neither callback fires. A
     * pause at 0 ms and a resume at 800 ms gives onPaused at 500 ms and onResumed at 800 ms.
     */
    boolean resumedOnce = false;

    public ActivityTracker2(final ActivityHandler listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        callbacks = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityCreated (Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted (Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed (Activity activity) {
                if (resumedOnce) {
                    resumedOnce = false;
                    if (ActivityTracker2.this.listener != null)
                    {
                        ActivityTracker2.this.listener.onResumed(activity);
                    }
                }
                // Runs after the resumedOnce check, so it clears any pause runnable that is still
                // waiting without affecting the resume just delivered.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                // Deferred by 500 ms, so a pause followed quickly by another lifecycle event on
                // this tracker produces no callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resumedOnce = true;
                        if (ActivityTracker2.this.listener != null) {
                            ActivityTracker2.this.listener.onPaused(activity);
                        }
                    }
                }, 500L);
            }

            @Override
            public final void onActivityStopped (Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState (Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityDestroyed (Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance ().register (callbacks);
    }

    public final void stop()
    {
        // A null token removes every callback and message on this tracker's own handler, which
        // only ever holds pause runnables.
        handler.removeCallbacksAndMessages(null);
        // The null check makes repeated stop() calls no-ops after the first unregistration.
        if (callbacks != null) {
            ActivityTracker.getInstance ().unregister(callbacks);
            callbacks = null;
        }
    }
}
