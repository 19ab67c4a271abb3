package com.taltevo.android.message.conversation;

/**
 * The sessions of the signed-in user: it follows the session's uid, set at logon and reset at log-out.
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
}
