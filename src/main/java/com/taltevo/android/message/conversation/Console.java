package com.taltevo.android.message.conversation;

import android.app.Activity;

/**
 * Drives the conversation of a config's session from a screen.
 */
public class Console {

    private final Conversation mConversation;

    public Console(Activity activity, ConversationConfig config) {
        mConversation = new Conversation(activity, config.messageSession);
    }

    public Conversation getConversation() {
        return mConversation;
    }
}
