package com.jalrorel.hcsdk;

import android.app.Activity;

import com.jalrorel.sdk.android.HCApplication;

/**
 * Gives the game's bridges the running activity.
 */
public final class Game
{
	public static Activity getActivity()
	{
		// Null until HCApplication's onCreate has run.
		return HCApplication.getInstance();
	}
}
