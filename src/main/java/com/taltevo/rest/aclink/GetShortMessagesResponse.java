/*
 * Holds the short messages as a plain list of strings, null until set.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class GetShortMessagesResponse {
    private List<String> messages;

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }
}
