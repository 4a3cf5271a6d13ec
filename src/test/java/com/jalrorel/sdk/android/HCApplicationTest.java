/*
 * Starts HCApplication under Robolectric with different contents of the config resource and checks
 * what startup does with them. It checks which listener class is installed from AUTOAEL, whether
 * the system bars are hidden per HIDENAV, and which launcher activity is started from DMVER2. Each
 * test edits the resource file on disk, and the shipped bytes are written back afterwards.
 */
package com.jalrorel.sdk.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HCApplicationTest
{
	/** The AUTOAEL listener that the tests' configs name. */
	public static class Recorder extends AbstractActivityEventListener
	{
		/**
		 * Static, so the listener that HCApplication creates itself writes where the test reads;
		 * it is cleared before each test.
		 */
		static final List<String> events = new ArrayList<String>();
		@Override public void onCreate(Bundle b) { events.add("create"); }
		@Override public void onResume() { events.add("resume"); }
	}

	/**
	 * The three flags set when the navigation and status bars are hidden; tests mask with them and
	 * ignore all other bits.
	 */
	static final int HIDDEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	private File config;
	private byte[] shipped;

	@Before
	public void keepShippedConfig() throws Exception
	{
		// Resolves the config through the class path to a file, which works only while the
		// resource is a plain file and not inside an archive.
		config = new File(Strings.class.getResource("/dnach").toURI());
		shipped = Files.readAllBytes(config.toPath());
		Recorder.events.clear();
	}

	@After
	public void restoreShippedConfig() throws Exception
	{
		// Writes back the saved bytes even when a test deleted the file, which recreates it.
		Files.write(config.toPath(), shipped);
	}

	private static int uiFlags(HCApplication a)
	{
		return a.getWindow().getDecorView().getSystemUiVisibility();
	}

	@Test
	public void startReadsConfigAndInstallsAutoListener() throws Exception
	{
		Files.writeString(config.toPath(), "HIDENAV=true\nAUTOAEL=" + Recorder.class.getName() + "\nDMVER2=com.example.demo\n");
		ComponentName demo = new ComponentName("com.example.demo", "com.example.demo.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// Registers a launcher activity for the DMVER2 package so that startup has an activity to
		// start.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(demo);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(demo, launcher);

		HCApplication a = Robolectric.buildActivity(HCApplication.class).setup().get();
		assertSame(a, HCApplication.getInstance());
		assertEquals(List.of("create", "resume"), Recorder.events);
		assertEquals(HIDDEN, uiFlags(a) & HIDDEN);
		assertEquals(demo, shadowOf(a).getNextStartedActivity().getComponent());
	}

	@Test
	public void noConfigKeepsDefaults() throws Exception
	{
		config.delete();
		HCApplication a = Robolectric.buildActivity(HCApplication.class).setup().get();
		// Even with no config the bars are hidden, so hiding is the default.
		assertEquals(HIDDEN, uiFlags(a) & HIDDEN);
		assertNull(Strings.getProperty("AUTOAEL"));
	}

	@Test
	public void unknownAutoListenerLetsStartupGoOn() throws Exception
	{
		Files.writeString(config.toPath(), "HIDENAV=false\nAUTOAEL=com.jalrorel.NoSuchListener\n");
		HCApplication a = Robolectric.buildActivity(HCApplication.class).setup().get();
		// A class name that cannot be loaded leaves the activity resumed instead of stopping
		// startup.
		assertTrue(a.isResumed());
		assertEquals(0, uiFlags(a) & HIDDEN);
	}
}
