/*
 * Hands the data payload of each incoming Firebase Cloud Messaging message to Tapjoy, along with
 * the application context, so that Tapjoy can handle its own push notifications.
 */
package com.jalrorel.game.free.darkages;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tapjoy.Tapjoy;

public class FCMMessageService extends FirebaseMessagingService {
    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Forward every incoming message payload to Tapjoy
        Tapjoy.setReceiveRemoteNotification(getApplicationContext(), remoteMessage.getData());
    }
}
