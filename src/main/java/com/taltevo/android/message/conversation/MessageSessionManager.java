/*
 * Builds MessageSession objects whose participants are USER or GROUP channels, with each id turned
 * into a string token. The uid in mUid is the own side of user-to-user sessions and can be swapped
 * through setUid without making a new manager. Each getter builds a new session and looks nothing
 * up.
 */
package com.taltevo.android.message.conversation;

import com.taltevo.android.message.client.MessageSession;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the sessions of the signed-in user (uid, set at logon and reset at logoff) with other users and groups.
 */
public class MessageSessionManager {

    private long mUid;

    public MessageSessionManager(long uid) {
        mUid = uid;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    /**
     * Participants are [own user, target user], both USER channels; for example, mUid 7 and target
     * 9 give tokens "7" then "9".
     */
    public MessageSession getUserToUserSession(long targetUid) {
        return session(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(mUid)),
                new MessageChannel(ChannelType.USER.getCode(), String.valueOf(targetUid)));
    }

    /**
     * The user channel comes from the uid argument, not from mUid, so the caller picks whose side
     * of the group session this is.
     */
    public MessageSession getUserToGroupSession(long uid, Long groupId) {
        return session(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(uid)),
                new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));
    }

    public MessageSession getGroupSession(Long groupId) {
        return session(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));
    }

    /**
     * Copies the varargs into a new ArrayList in the given order, so the session gets a list it
     * can hold rather than the varargs array.
     */
    private static MessageSession session(MessageChannel... channels) {
        List<MessageChannel> participants = new ArrayList<>();
        for (MessageChannel channel : channels) {
            participants.add(channel);
        }
        MessageSession session = new MessageSession();
        session.setParticipants(participants);
        return session;
    }
}
