package com.taltevo.android.message.client;

import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation between message channels (users and groups). Its type follows from the participants, and its
 * identifier is the session key: "G" + group id for group sessions, "U" + the two user ids for a user-to-user one.
 */
public class MessageSession {

    private List<MessageChannel> participants = new ArrayList<>();

    public List<MessageChannel> getParticipants() {
        return participants;
    }

    public void setParticipants(List<MessageChannel> participants) {
        this.participants = participants;
    }

    public MessageSessionType getSessionType() {
        int users = 0;
        boolean group = false;
        for (MessageChannel channel : participants) {
            if (ChannelType.GROUP.getCode().equals(channel.getChannelType())) {
                group = true;
            } else {
                users++;
            }
        }
        if (group) {
            return users > 0 ? MessageSessionType.U2G_SESSION : MessageSessionType.GROUP_SESSION;
        }
        return MessageSessionType.U2U_SESSION;
    }

    /**
     * The channel the messages of this session are sent to: the group, or else the last user participant that is
     * not the sender.
     */
    public MessageChannel getDestination(long uid) {
        MessageChannel dst = null;
        for (MessageChannel channel : participants) {
            if (ChannelType.GROUP.getCode().equals(channel.getChannelType())) {
                return channel;
            }
            if (!String.valueOf(uid).equals(channel.getChannelToken()) || dst == null) {
                dst = channel;
            }
        }
        return dst;
    }

    public String getSessionIdentifier() {
        List<Long> users = new ArrayList<>();
        for (MessageChannel channel : participants) {
            if (ChannelType.GROUP.getCode().equals(channel.getChannelType())) {
                return "G" + channel.getChannelToken();
            }
            users.add(Long.valueOf(channel.getChannelToken()));
        }
        java.util.Collections.sort(users);
        StringBuilder key = new StringBuilder("U");
        for (Long user : users) {
            key.append(key.length() > 1 ? "-" : "").append(user);
        }
        return key.toString();
    }
}
