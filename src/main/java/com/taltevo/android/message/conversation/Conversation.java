/*
 * Sends text to a session and lists its messages through one path. send asks the session for its
 * destination as the current user sees it, then builds a MessageRequest with that channel and the
 * session key. The callback set by setRestCallback is attached to each request made after it.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.rest.MessageCommand;
import com.taltevo.android.message.rest.MessageRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.messaging.MessageChannel;

/**
 * The messages of one session of the signed-in user: sends text to the session's destination (its group, or the
 * other user) and lists the messages.
 */
public class Conversation {

    private final Context mContext;
    private final MessageSession mSession;
    private RestCallback mCallback;

    public Conversation(Context context, MessageSession session) {
        mContext = context;
        mSession = session;
    }

    public void setRestCallback(RestCallback callback) {
        mCallback = callback;
    }

    public void sendText(String text) {
        send(MessageRequest.API_SEND, text);
    }

    public void listMessages() {
        // Listing carries no text.
        send(MessageRequest.API_LIST_MESSAGES, null);
    }

    private void send(String api, String text) {
        // The uid of the logged-on user's session manager; getDestination uses it to pass over the
        // sender's own channel.
        long uid = TaltevoApp.getUserMessageApp().getMessageSessionManager().getUid();
        MessageChannel dst = mSession.getDestination(uid);
        // The session needs at least one participant, because with none getDestination returns
        // null and dst is dereferenced here.
        MessageRequest request = new MessageRequest(mContext, api,
                new MessageCommand(dst.getChannelType(), dst.getChannelToken(), mSession.getSessionIdentifier(), text));
        request.setRestCallback(mCallback);
        RestRequestManager.addRequest(request.call(), mContext);
    }
}
