/*
 * Gives each of IActivityEventListener's eight events an empty body, so a subclass overrides only
 * the events it uses.
 */
package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * Does nothing on every event; listeners override the events they need.
 */
public abstract class AbstractActivityEventListener implements IActivityEventListener
{
	/**
	 * HCApplication never forwards onCreate; whoever registers the listener calls it directly.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {}
	@Override
	public void onStart() {}
	@Override
	public void onResume() {}
	@Override
	public void onStop() {}
	@Override
	public void onDestroy() {}
	@Override
	public void onNewIntent(Intent intent) {}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {}
}
