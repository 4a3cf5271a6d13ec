package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the launcher activity's lifecycle events once registered with
 * {@link HCApplication#addListener}.
 */
public interface IActivityEventListener
{
	/**
	 * Run by whoever registers the listener, never by HCApplication.
	 */
	void onCreate(Bundle savedInstanceState);
	void onStart();
	void onResume();
	void onStop();
	void onDestroy();
	void onNewIntent(Intent intent);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onWindowFocusChanged(boolean hasFocus);
}
