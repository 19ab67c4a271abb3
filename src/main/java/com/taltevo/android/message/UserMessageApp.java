package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * The logged-on user's messaging: its session manager follows the session's uid (set at logon, 0 at log-out).
 */
public class UserMessageApp {

    private final MessageSessionManager mMessageSessionManager;

    public UserMessageApp(Context context) {
        mMessageSessionManager = new MessageSessionManager(LocalPreferences.getUid(context));
    }

    public MessageSessionManager getMessageSessionManager() {
        return mMessageSessionManager;
    }
}
