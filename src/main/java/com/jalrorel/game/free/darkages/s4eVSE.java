/*
 * Bridges the game's activity to several helpers. At creation it stores the running LoaderActivity
 * and a version suffix in static fields, it forwards activity start and stop to tjMy, and its
 * public methods pass straight through to tjMy, AndroidNotifications, amplMy and maxMy. The static
 * ONA is the shared handle that tjMy and the version and permission methods here read, so onCreate
 * must run before any of them. MainActivityEventListener creates instances by reflection through
 * the no-argument constructor, and because all state is static, every instance sees the same
 * values.
 */
package com.jalrorel.game.free.darkages;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.jalrorel.sdk.android.AbstractActivityEventListener;
import com.ideaworks3d.marmalade.LoaderActivity;

public class s4eVSE extends AbstractActivityEventListener
{
    private static final String TAG = s4eVSE.class.getSimpleName();
    /**
     * Guards every debug log in this class; while it is false, only the calls around the logs run.
     */
    private static boolean needLog = false;
    
    /**
     * Set in onCreate from LoaderActivity.m_Activity and read by tjMy and by the package and
     * permission lookups here; it is null until then.
     */
    public static LoaderActivity ONA = null;
    /**
     * An underscore followed by the version code, for example "_57" for version code 57, or "_0"
     * when the lookup fails.
     */
    public static String xvost = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Must come before the version lookup on the next line, because getVersionCode reads ONA;
        // in the other order the first lookup would throw, the exception would be swallowed, and
        // the suffix would be "_0".
        ONA = LoaderActivity.m_Activity;
        xvost = "_" + getVersionCode();
        if (needLog) Log.i(TAG, "!!! onCreate ");
        if (needLog) Log.i(TAG, "!!! onCreate ---------------------");
    }

    @Override
    public void onStart()
    {
        // tjMy works through the static ONA, so this works from any instance, including the new
        // one MainActivityEventListener creates for each start and stop.
        tjMy.onStart();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        if (needLog) Log.i(TAG, "!!! Tapjoy.onNewIntent ");
    }

    @Override
    public void onStop()
    {
        tjMy.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (needLog) Log.i(TAG, "!!! onActivityResult ");
    }

    // ------------------------ Tapjoy ---------------------------------------------------
    public void s4eTapJoyStart()
    {
        if (needLog) Log.i(TAG, "!!! TJStart()");
        tjMy.s4eTapJoyStart();
    }
    public void s4eTapJoyRequestTJOF()
    {
        tjMy.s4eTapJoyRequestTJOF();
    }
    public void s4eTapJoyShowTJOF()
    {
        tjMy.s4eTapJoyShowTJOF();
    }
    public void s4eTapJoyRequestTJbalans()
    {
        tjMy.s4eTapJoyRequestTJbalans();
    }
    
    // ------------------------------AndroidNotifications--------------------------------------
    public void AndroidNotificationCreate(String title, int id, int delay_sec, String Text, String largeIcon, String smallIcon, String channel, int deadline, boolean ttt)
    {
        AndroidNotifications.AndroidNotificationCreate(title, id, delay_sec, Text, largeIcon, smallIcon, channel, deadline, ttt);
    }
    public void AndroidNotificationCancel(int id, int type)
    {
        AndroidNotifications.AndroidNotificationCancel(id, type);
    }

    // ------------------------------ Amplitude -----------------------------------------
    public void amplitudeStart(String api_key)
    {
        amplMy.amplitudeStart(api_key);
    }
    public void amplitudeSendEvent(String eventName, String eventProperties)
    {
        amplMy.amplitudeSendEvent(eventName, eventProperties);
    }
    public void amplitudeSendRevenueEvent(int toFloat)
    {
        amplMy.amplitudeSendRevenueEvent(toFloat);
    }
    
    //----------------------------------------------------------
    public void EnableNotifications33()
    {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on; on older versions
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // Asks only when the permission is not already granted, with request code 1.
            if (ActivityCompat.checkSelfPermission(ONA, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                ONA.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }
    //----------------------------------------------------------
    public int getVersionCode()
    {
        PackageInfo packageInfo;
        int versionCode = 0;
        try
        {
            packageInfo = ONA.getPackageManager().getPackageInfo(ONA.getPackageName(), 0);
            // The long version code is narrowed to int, so only its low 32 bits remain.
            versionCode = (int) (PackageInfoCompat.getLongVersionCode(packageInfo));
            if (needLog) Log.i(TAG, "!!! versionCode = " + versionCode);
        }
        catch (Exception e)
        {
        }
        // Returns 0 when ONA is null or the package lookup throws, since the exception is ignored.
        return versionCode;
    }
    //----------------------------------------------------------
    public String getVersionName()
    {
        PackageInfo packageInfo;
        String versionName = "";
        try
        {
            packageInfo = ONA.getPackageManager().getPackageInfo(ONA.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (needLog) Log.i(TAG, "!!! versionName = " + versionName);
        }
        catch (Exception e)
        {
        }
        // Returns the empty string when ONA is null or the package lookup throws.
        return versionName;
    }
    
    
    //---------------------------------- MAX -----------------------------------------------
    
    public void MAXStart()
    {
        if (needLog) Log.i(TAG, "!!! MAXStart()");
        maxMy.MAXStart();
    }
    public void MAXRewardedVideoShow(int randomID)
    {
        if (needLog) Log.i(TAG, "!!! Starting RW Ad... <" + randomID + ">");
        // Unlike the other forwarding methods, an exception from the ad call is printed here and
        // not passed on to the caller.
        try
        {
            maxMy.MAXRewardedVideoShow(randomID);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public boolean MAXIsRewardedVideoReady()
    {
        return maxMy.MAXIsRewardedVideoReady();
    }
    public void MAXdebug()
    {
        maxMy.MAXdebug();
    }
    //----------------------------------------------------------

    
    
}
