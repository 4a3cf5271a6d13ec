/*
 * Runs the base setup of the app's main activity. On create it reads an app config through
 * Strings, applies sticky immersive mode, and registers extra activity listeners with
 * HCApplication: any listener named in the config, a demo listener, an optional play-services
 * listener and s4eVSE. Each optional listener is loaded by reflection in its own try block, so a
 * missing class only prints an error. Later start, stop and new-intent events are passed to s4eVSE
 * by creating a new instance each time, not through the one registered at creation.
 */
package com.jalrorel.sdk.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MainActivityEventListener extends AbstractActivityEventListener
{
	/**
	 * Converted by Strings.utfBytes2String into the name of the config file read in initAppConfig.
	 */
	private final static byte[] MIDLET_APP_CONFIG = { 0, 6, '/', 'd', 'n', 'a', 'c', 'h' };
	
	private String demoApkName = null;
	/**
	 * Replaced during onCreate by the config's HIDENAV value, which defaults to true.
	 */
	private boolean hideSystemUI = true;
	
	private final void initAppConfig(Bundle savedInstanceState)
	{
		// Reading appConfig
		try{
			Strings.reset();
			// UTF read mode stays off while the config file is read and is switched back on at the
			// end of this method.
			Strings.setUTFReadMode(false);
			Strings.readFile(Strings.utfBytes2String(MIDLET_APP_CONFIG, true), null, null, null);
		}
		catch(Exception e){
			System.out.println("!!! no " + MIDLET_APP_CONFIG);
		}
		
		// Properties are read even when the file read failed, from whatever Strings holds after
		// the reset.
		try{
			// load DMVER2 apk if any
			demoApkName = Strings.getProperty("DMVER2");
			
			try // init custom own event listener
			{
				String userEventListener = Strings.getProperty("AUTOAEL");
				if(userEventListener != null && userEventListener.length() > 0)
				{
					// The AUTOAEL class needs a public no-argument constructor and must implement
					// IActivityEventListener; its onCreate runs before it is registered, and any
					// error, a bad cast included, is printed and skipped.
					Class<?> cls = Class.forName(userEventListener);
					if (cls != null)
					{
						IActivityEventListener l = (IActivityEventListener)cls.newInstance();
						l.onCreate(savedInstanceState);
						HCApplication.addListener(l);
					}
				}
			}
			catch(Throwable t){
				System.out.println("!!! MainActivityEventListener: AUTOAEL error");
				t.printStackTrace();
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		hideSystemUI = Strings.getProperty("HIDENAV", true);
		
		Strings.setUTFReadMode(true);
	}
	
	private final void fixAsyncTask()
	{
	}
	
    private final void checkSystemUIState()
    {
    	// Re-applied on resume and whenever focus returns, so the bars are hidden again each time;
    	// any failure is printed and ignored.
    	if(hideSystemUI)
    	{
        	try
        	{
				// Hide the system bars in sticky immersive mode
				int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE 
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION 
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        		HCApplication.getInstance().
        			getWindow().getDecorView().setSystemUiVisibility(flags);
			} catch (Throwable e) {
				e.printStackTrace();
			}
    	}
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		System.out.println("!!! [HCSDK] Activity - onCreate(" + savedInstanceState + ")");
		
		fixAsyncTask();
		// The config must be read first, because checkSystemUIState reads hideSystemUI and the
		// demo step below reads demoApkName.
		initAppConfig(savedInstanceState);
		checkSystemUIState();
		
		if(demoApkName != null && demoApkName.length() > 0)
		{
			// A demo listener is added only when the config names a DMVER2 apk.
			DemoListener demo = new DemoListener(demoApkName);
			demo.onCreate(null);
			HCApplication.addListener(demo);
		}
		
		// extensions activity listeners
		try
		{
			Class<?> cls = Class.forName("com.ideaworks3d.marmalade.s3eGooglePlayServices.s3eGooglePlayServicesActivity");
			if (cls != null)
			{
				IActivityEventListener l = (IActivityEventListener)cls.newInstance();
				l.onCreate(savedInstanceState);
				HCApplication.addListener(l);
			}
		}
		catch(Throwable t)
		{
			System.out.println("!!! MainActivityEventListener: s3eGooglePlayServices error");
			t.printStackTrace();
		}
		
		try
		{
			// s4eVSE.onCreate sets the static activity handle that its other methods and tjMy
			// depend on, so this registration must succeed before those run.
			Class<?> cls = Class.forName("com.jalrorel.game.free.darkages.s4eVSE");
			if (cls != null)
			{
				IActivityEventListener l = (IActivityEventListener)cls.newInstance();
				l.onCreate(savedInstanceState);
				HCApplication.addListener(l);
			}
		}
		catch(Throwable t)
		{
			System.out.println("MainActivityEventListener: s4eVSE init class error");
			t.printStackTrace();
		}
		
	}
	
	@Override
	public void onDestroy() {
		System.out.println("!!! [HCSDK] Activity - onDestroy()");
	}

	@Override
	public void onResume() {
		System.out.println("!!! [HCSDK] Activity - onResume()");
		checkSystemUIState();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		System.out.println("!!! [HCSDK] Activity - onWindowFocusChanged(" + hasFocus + ")");
		if(hasFocus)
			checkSystemUIState();
	}

	@Override
	public void onNewIntent(Intent intent) {
		
		try{
			Class<?> cls = Class.forName("com.jalrorel.game.free.darkages.s4eVSE");
			if (cls != null){
				// A new instance for each event; this works because s4eVSE keeps its state in
				// static fields and forwards to static helpers.
				IActivityEventListener l = (IActivityEventListener)cls.newInstance();
				l.onNewIntent(intent);
			}
		}catch(Throwable t){
			System.out.println("!!! MainActivityEventListener  onNewIntent  : s4eVSE error");
			t.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		
		try
		{
			Class<?> cls = Class.forName("com.jalrorel.game.free.darkages.s4eVSE");
			if (cls != null)
			{
				IActivityEventListener l = (IActivityEventListener)cls.newInstance();
				l.onStop();
			}
		}
		catch(Throwable t)
		{
			System.out.println("!!! MainActivityEventListener  onStop  : s4eVSE error");
			t.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		
		try
		{
			Class<?> cls = Class.forName("com.jalrorel.game.free.darkages.s4eVSE");
			if (cls != null)
			{
				IActivityEventListener l = (IActivityEventListener)cls.newInstance();
				l.onStart();
			}
		}
		catch(Throwable t)
		{
			System.out.println("!!! MainActivityEventListener  onStart  : s4eVSE error");
			t.printStackTrace();
		}
	}
	
}
