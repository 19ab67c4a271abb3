/*
 * Checks the session keys and types MessageSessionManager produces for the uid it holds.
 * User-to-user keys name both uids, and group keys name the group. The tests also check the
 * destination for each session and that setUid changes the keys of later sessions.
 */
package com.taltevo.android.message;

import static org.junit.Assert.assertEquals;

import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.client.MessageSessionType;
import com.taltevo.android.message.conversation.MessageSessionManager;

import org.junit.Test;

/** Session types and keys: the stand-in files messages under the same keys ("U" + both users, "G" + group). */
public class MessageSessionTest {

    @Test
    public void sessionsAreTypedAndKeyedByTheirParticipants() {
        // The manager holds uid 7, which the user-to-user sessions below pair with.
        MessageSessionManager manager = new MessageSessionManager(7);
        MessageSession toUser = manager.getUserToUserSession(3);
        assertEquals(MessageSessionType.U2U_SESSION, toUser.getSessionType());
        // Uids 3 and 7 give the key "U3-7". After setUid(12), uids 3 and 12 give "U3-12".
        assertEquals("U3-7", toUser.getSessionIdentifier());
        // The destination token is the other user's uid.
        assertEquals("3", toUser.getDestination(7).getChannelToken());

        MessageSession toGroup = manager.getUserToGroupSession(7, 900L);
        assertEquals(MessageSessionType.U2G_SESSION, toGroup.getSessionType());
        assertEquals("G900", toGroup.getSessionIdentifier());
        assertEquals("group", toGroup.getDestination(7).getChannelType());

        // A group session has the same key, "G900", as the user-to-group session; only the type
        // differs.
        assertEquals(MessageSessionType.GROUP_SESSION, manager.getGroupSession(900L).getSessionType());
        assertEquals("G900", manager.getGroupSession(900L).getSessionIdentifier());

        manager.setUid(12);
        assertEquals("U3-12", manager.getUserToUserSession(3).getSessionIdentifier());
        // A session with one's own uid still builds, and its token is that uid.
        assertEquals("12", manager.getUserToUserSession(12).getDestination(12).getChannelToken());
    }
}
