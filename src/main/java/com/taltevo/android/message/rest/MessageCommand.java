package com.taltevo.android.message.rest;

/**
 * Names a message session of the user, by the channel it talks to (a user or a group), or by its key; carries the
 * text of a message to send.
 */
public class MessageCommand {
    private String dstChannelType;
    private String dstChannelToken;
    private String sessionKey;
    private String body;

    public MessageCommand(String dstChannelType, String dstChannelToken, String sessionKey, String body) {
        this.dstChannelType = dstChannelType;
        this.dstChannelToken = dstChannelToken;
        this.sessionKey = sessionKey;
        this.body = body;
    }
}
