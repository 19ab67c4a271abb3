package com.taltevo.android.message.conversation.data;

/**
 * One row of the session list: the session key, its title and icon, the last message and the unread count.
 */
public class MessageSnapshot {
    public long _id;
    public String key;
    public String messageType;
    public String title;
    public String content;
    public String icon;
    public long time;
    public int state;
    public boolean isMute;
    public int unreadCount;
}
