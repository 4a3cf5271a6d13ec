package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the demo app that the config's DMVER2 entry names, when that package is installed.
 */
class DemoListener extends AbstractActivityEventListener
{
	private final String apkName;

	DemoListener(String apkName)
	{
		this.apkName = apkName;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		HCApplication activity = HCApplication.getInstance();
		// Null when apkName is not installed or has no launcher activity; then nothing is started.
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(apkName);
		if (launch == null)
		{
			System.out.println("!!! DemoListener: " + apkName + " is not installed");
			return;
		}
		// Starts during the game's own onCreate, so the demo opens over the game.
		activity.startActivity(launch);
	}
}
