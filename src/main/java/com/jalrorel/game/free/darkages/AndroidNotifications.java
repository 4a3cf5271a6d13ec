/*
 * Schedules local notifications with AlarmManager and shows them from a broadcast receiver when
 * the alarm fires. AndroidNotificationCreate packs every display setting into the alarm intent's
 * extras. Receiver reads them back, creates the channel if needed and posts the notification under
 * the same id. AndroidNotificationCancel rebuilds that intent through alarmIntent to find a
 * waiting alarm, and cancels a shown notification by id, so the id ties all three together.
 */
package com.jalrorel.game.free.darkages;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

//=========================================================================================================

/**
 * Local notifications. Each is scheduled with an alarm that fires Receiver, declared in the
 * manifest, so it is shown delay_sec seconds later even when the app is no longer running.
 */
public final class AndroidNotifications
{
    private static final String TAG = AndroidNotifications.class.getSimpleName();
    /**
     * Left false, so the Log.i calls in this class run only if it is changed.
     */
    private static boolean needLog = false;

    /** AndroidNotificationCancel's types. */
    public static final int CANCEL_PENDING = 0;
    public static final int CANCEL_SHOWN = 1;
    public static final int CANCEL_BOTH = 2;

    //-----------------------------------------------------------------------------------
    /**
     * deadline: seconds that the shown notification stays before it is withdrawn, 0 for no limit.
     * ttt: tap to take the player into the game; the notification then goes away.
     */
    public static void AndroidNotificationCreate(String title, int id, int delay_sec, String Text, String largeIcon, String smallIcon, String channel, int deadline, boolean ttt)
    {
        if (needLog) Log.i(TAG, "!!! AndroidNotificationCreate " + id + " in " + delay_sec + " s");
        Intent intent = alarmIntent(s4eVSE.ONA, id)
                .putExtra("title", title).putExtra("text", Text)
                .putExtra("largeIcon", largeIcon).putExtra("smallIcon", smallIcon)
                .putExtra("channel", channel).putExtra("deadline", deadline).putExtra("ttt", ttt);
        // Both the request code and the action carry id, so each id gets its own PendingIntent.
        // Creating again with the same id reuses it: FLAG_UPDATE_CURRENT swaps in the new extras,
        // and set replaces the earlier alarm.
        PendingIntent alarm = PendingIntent.getBroadcast(s4eVSE.ONA, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) s4eVSE.ONA.getSystemService(Context.ALARM_SERVICE);
        // Elapsed time counts from boot including sleep, and WAKEUP wakes the device to deliver
        // the alarm. The long multiply keeps large delays from overflowing int; for example,
        // 3,000,000 s gives 3,000,000,000 ms. set is inexact, so the alarm may fire somewhat late.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay_sec * 1000L, alarm);
    }
    //-----------------------------------------------------------------------------------
    /**
     * type: CANCEL_PENDING cancels the notification still waiting for its alarm, CANCEL_SHOWN the
     * one on screen, CANCEL_BOTH both.
     */
    public static void AndroidNotificationCancel(int id, int type)
    {
        if (type == CANCEL_PENDING || type == CANCEL_BOTH)
        {
            // FLAG_NO_CREATE returns null instead of making a new PendingIntent, so an id never
            // scheduled, or already cancelled, is skipped. Extras are left off because intent
            // matching ignores them.
            PendingIntent alarm = PendingIntent.getBroadcast(s4eVSE.ONA, id, alarmIntent(s4eVSE.ONA, id), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (alarm != null)
            {
                ((AlarmManager) s4eVSE.ONA.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
                // Cancelling the PendingIntent as well as the alarm means a later NO_CREATE lookup
                // for this id finds nothing.
                alarm.cancel();
            }
        }
        if (type == CANCEL_SHOWN || type == CANCEL_BOTH)
            NotificationManagerCompat.from(s4eVSE.ONA).cancel(id);
    }
    //-----------------------------------------------------------------------------------
    private static Intent alarmIntent(Context context, int id)
    {
        // Create and Cancel must build the same action, since the action is what keeps intents for
        // different ids apart.
        return new Intent(context, Receiver.class).setAction("notification " + id).putExtra("id", id);
    }
    //-----------------------------------------------------------------------------------
    private static int drawable(Context context, String name)
    {
        int res = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // A null name, or one with no matching drawable, falls back to the app icon.
        return res != 0 ? res : R.drawable.icon;
    }
    //-----------------------------------------------------------------------------------
    /** Shows the notification when its alarm fires. */
    public static class Receiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            int id = intent.getIntExtra("id", 0);
            String channel = intent.getStringExtra("channel");
            NotificationManagerCompat nm = NotificationManagerCompat.from(context);
            // The channel is created on first use, named after its own id, with default
            // importance.
            if (nm.getNotificationChannelCompat(channel) == null)
                nm.createNotificationChannel(new NotificationChannelCompat.Builder(channel, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(channel).build());

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("text"))
                    .setSmallIcon(drawable(context, intent.getStringExtra("smallIcon")))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), drawable(context, intent.getStringExtra("largeIcon"))));
            int deadline = intent.getIntExtra("deadline", 0);
            // For example, a deadline of 30 withdraws the notification after 30000 ms; 0 or less
            // sets no timeout.
            if (deadline > 0) builder.setTimeoutAfter(deadline * 1000L);
            if (intent.getBooleanExtra("ttt", false))
            {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // Tapping opens the app's launcher activity, and auto-cancel then removes the
                // notification.
                builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE)).setAutoCancel(true);
            }
            if (needLog) Log.i(TAG, "!!! showing notification " + id);
            nm.notify(id, builder.build());
        }
    }
    //-----------------------------------------------------------------------------------
}
//=========================================================================================================
