/*
 * Wraps a MessageCommand as a REST request to one of the four API paths. The path given to the
 * constructor also picks how the reply is parsed: the two list endpoints get typed list responses,
 * and send and delete keep the base class's response type. ConversationActivity tells replies
 * apart by these response classes.
 */
package com.taltevo.android.message.rest;

import android.content.Context;

import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * The messaging API: send a message, list a session's messages (marking them read), list the user's sessions and
 * delete a session.
 */
public class MessageRequest extends RestRequestBase {

    public static final String API_SEND = "/message/sendMessage";
    public static final String API_LIST_MESSAGES = "/message/listMessages";
    public static final String API_LIST_SESSIONS = "/message/listSessions";
    public static final String API_DELETE_SESSION = "/message/deleteSession";

    public MessageRequest(Context context, String api, MessageCommand cmd) {
        super(context, cmd);
        setApi(api);
        // Only the list endpoints set a response class; any other path, send and delete among
        // them, leaves RestRequestBase's own choice.
        if (API_LIST_MESSAGES.equals(api)) {
            setResponseClazz(ListMessagesRestResponse.class);
        } else if (API_LIST_SESSIONS.equals(api)) {
            setResponseClazz(ListSessionsRestResponse.class);
        }
    }

    /**
     * One message as listMessages returns it; ConversationActivity shows senderName, body and
     * createTime formatted by MessageUtils.getTime.
     */
    public static class MessageDTO {
        public Long senderUid;
        public String senderName;
        public String body;
        public long createTime;
    }

    public static class ListMessagesRestResponse extends RestResponseBase {
        /**
         * The list can be null, and readers check for that before iterating.
         */
        private List<MessageDTO> response;

        public List<MessageDTO> getResponse() {
            return response;
        }
    }

    public static class ListSessionsRestResponse extends RestResponseBase {
        private List<MessageSnapshot> response;

        public List<MessageSnapshot> getResponse() {
            return response;
        }
    }
}
