package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.ArrayList;

/**
 * The launcher activity. It registers MainActivityEventListener, which installs the other
 * listeners, and passes every lifecycle event on to all registered listeners in the order they
 * were added.
 */
public class HCApplication extends LoaderActivity
{
	private static HCApplication instance = null;

	private final ArrayList<IActivityEventListener> listeners = new ArrayList<IActivityEventListener>();

	public static HCApplication getInstance()
	{
		// Null until onCreate runs.
		return instance;
	}

	/**
	 * Registers a listener with the running activity. The caller runs the listener's onCreate
	 * itself; every later event reaches it from here.
	 */
	public static void addListener(IActivityEventListener listener)
	{
		// Only valid after onCreate has set instance.
		instance.listeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before main's onCreate, so listeners it installs can call addListener and
		// getInstance.
		instance = this;
		MainActivityEventListener main = new MainActivityEventListener();
		main.onCreate(savedInstanceState);
		// Added after its onCreate, so the listeners main installed come before it in the list and
		// get each event first.
		addListener(main);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The activity's own handling runs before the listeners in each event.
		for (IActivityEventListener l : listeners) l.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		for (IActivityEventListener l : listeners) l.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		for (IActivityEventListener l : listeners) l.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		for (IActivityEventListener l : listeners) l.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		for (IActivityEventListener l : listeners) l.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		for (IActivityEventListener l : listeners) l.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		for (IActivityEventListener l : listeners) l.onWindowFocusChanged(hasFocus);
	}
}
