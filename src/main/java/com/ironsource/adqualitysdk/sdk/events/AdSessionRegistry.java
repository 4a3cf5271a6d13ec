/*
 * Keeps a map of ad sessions keyed by id and answers whether any of them is active. addSession
 * fills the map, isIdle scans a snapshot of it under the object lock, and getSessionId looks a
 * session up by key and returns its own id.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdSessionRegistry {
    Map<String, AdSession> sessions = new HashMap();

    public AdSessionRegistry() {
        new Handler(Looper.getMainLooper());
    }

    final void addSession(String sessionId) {
        // A second call with the same id replaces the earlier session.
        this.sessions.put(sessionId, new AdSession(sessionId));
    }

    public final synchronized boolean isIdle() {
        // Scans a copy of the values; with no sessions the method returns true.
        Iterator iterator = new ArrayList<AdSession>(this.sessions.values()).iterator();
        while (iterator.hasNext()) {
            if (!((AdSession) iterator.next()).isActive()) continue;
            return false;
        }
        return true;
    }

    final String getSessionId(String requestId) {
        AdSession adSession;
        // Returns null when the map field is null or holds no entry for requestId.
        if (this.sessions != null) {
            adSession = this.sessions.get(requestId);
        } else return null;
        if (adSession != null) {
            String string = adSession.getId();
            return string;
        }
        return null;
    }

    public static interface SessionListener
            extends SessionEventSource {
    }

}
