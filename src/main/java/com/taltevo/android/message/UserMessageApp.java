package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.rest.MessageCommand;
import com.taltevo.android.message.rest.MessageRequest;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * The logged-on user's messaging: its session manager follows the session's uid (set at logon, 0 at log-out).
 */
public class UserMessageApp {

    private final Context mContext;
    private final MessageSessionManager mMessageSessionManager;

    public UserMessageApp(Context context) {
        mContext = context;
        mMessageSessionManager = new MessageSessionManager(LocalPreferences.getUid(context));
    }

    public MessageSessionManager getMessageSessionManager() {
        return mMessageSessionManager;
    }

    /**
     * Clears the messages of the session from the user's session list.
     */
    public void deleteMessage(String sessionIdentifier) {
        MessageRequest request = new MessageRequest(mContext, MessageRequest.API_DELETE_SESSION,
                new MessageCommand(null, null, sessionIdentifier, null));
        RestRequestManager.addRequest(request.call(), this);
    }
}
