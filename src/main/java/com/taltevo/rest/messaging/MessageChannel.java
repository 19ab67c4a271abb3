/*
 * Pairs a channel type string with a channel token. Both are set once in the constructor and have
 * no setters.
 */
package com.taltevo.rest.messaging;

public class MessageChannel {
    private String channelType;
    private String channelToken;

    public MessageChannel(String channelType, String channelToken) {
        this.channelType = channelType;
        this.channelToken = channelToken;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChannelToken() {
        return channelToken;
    }
}
