/*
 * Adapts a plain identifier string to AppLovin's communicator subscriber interface. The id given
 * at construction is returned unchanged by getCommunicatorId, and incoming messages are ignored
 * because onMessageReceived has an empty body.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    private String communicatorId;

    CommunicatorSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    @Override
    public final String getCommunicatorId() {
        return this.communicatorId;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }
}
