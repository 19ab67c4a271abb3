package com.taltevo.android.app;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.MessagePreference;

/**
 * The message client's link to the session's message access points. The message (IM) service itself is not
 * rebuilt: this plain stand-in keeps whether the client is connected, which needs a logged-on session with access
 * points.
 */
public class ClientController {

    private boolean mConnected;

    public void connect() {
        mConnected = LogonHelper.isLoggedIn()
                && MessagePreference.checkAccessPoints(LocalPreferences.getAccessPoints(TaltevoApp.getContext()));
    }

    /** clearSession: the session ended (log-out), rather than the app only going away. */
    public void disconnect(boolean clearSession) {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }
}
