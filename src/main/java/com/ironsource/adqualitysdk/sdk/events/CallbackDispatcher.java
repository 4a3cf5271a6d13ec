/*
 * Keeps a singleton map of keyed tasks and hands them to a worker thread, either on the next
 * Choreographer frame or all at once through flush. Every map change goes through
 * MainThreadPoster.runImmediately. Each registration can trigger one frame dispatch of every
 * pending task, and a task stays in the map until it is unregistered or flushed.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class CallbackDispatcher
{
	private static CallbackDispatcher instance;
	public synchronized static CallbackDispatcher getInstance() {
		if (instance == null) {
			instance = new CallbackDispatcher();
		}
		return instance;
	}

	HashMap<Key, BackgroundTask> pending;
	/**
	 * Prevents dispatch passes from stacking up. It is cleared at the start of a pass, so a later
	 * register can schedule another one.
	 */
	boolean scheduled;
	Choreographer.FrameCallback frameCallback;
	ActivityLifecycleAdapter callbackHolder;
	Handler handler;

	private CallbackDispatcher()
	{
		pending = new HashMap<Key, BackgroundTask>();
		handler = new Handler(Looper.getMainLooper());
	}

	private HashMap<Key, BackgroundTask> getPendingCopy ()
	{
		// Iterating over a copy keeps the loops unaffected if register or unregister changes the
		// map while tasks are being posted.
		return new HashMap<Key, BackgroundTask>(pending);
	}

	// Schedules one dispatch of the pending tasks unless one is already scheduled.
	private void scheduleFrame ()
	{
		if (!scheduled && !getPendingCopy ().isEmpty ()) {
			scheduled = true;
			MainThreadPoster.runImmediately (new BackgroundTask () {
				@Override
				public final void execute ()
				{
					scheduled = false;
					for (BackgroundTask task : getPendingCopy ().values ())
					{
						// Each task gets its own FrameTask, which moves it to the worker thread
						// when the frame fires. Choreographer.getInstance() is bound to the
						// calling thread's Looper.
						Choreographer.getInstance ().postFrameCallback (new FrameTask (task));
					}
				}
			});
			return;
		}
	}

	public final synchronized void flush ()
	{
		MainThreadPoster.runImmediately (new BackgroundTask () {
			@Override
			public final void execute ()
			{
				for (BackgroundTask task : getPendingCopy ().values ())
				{
					MainThreadPoster.postToWorkerThread (task);
				}
				// Cleared after posting, so flushed tasks are not sent again by later frame
				// passes.
				pending.clear ();
			}
		});
	}

	public final void register(final Key key) {
		MainThreadPoster.runImmediately(new BackgroundTask() {
			@Override
			public final void execute() {
				// Registering an existing key replaces its task rather than adding a duplicate.
				pending.put(key, key.task);
				scheduleFrame();
			}
		});
	}
	
	public final void unregister(final Key key) {
		MainThreadPoster.runImmediately(new BackgroundTask() {
			@Override
			public final void execute() {
				pending.remove(key);
			}
		});
	}

}
