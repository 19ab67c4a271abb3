/*
 * Checks the message screens against the StubServer that StandInTestBase starts, logged on as user
 * 1. listSessions fetches the session list over the REST layer and waits, by idling the main
 * looper, until its callback fires. The tests feed that list to SessionAdapter, drive the say-hi
 * dialog and open a conversation, then read rows, badges and the server's message table. They rely
 * on the server's seeded data: two sessions, the second with user 2 and two unread messages.
 */
package com.taltevo.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.message.rest.MessageCommand;
import com.taltevo.android.message.rest.MessageRequest;
import com.taltevo.android.message.session.SessionAdapter;
import com.google.gson.JsonObject;
import com.taltevo.android.sdk.widget.dialog.HiDialog;
import com.taltevo.android.sdk.widget.viewbadger.BadgeView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionListTest extends StandInTestBase {

    /**
     * Returns the sessions the server lists, in its order. On a REST error the callback only sets
     * the flag, so the list comes back empty and the caller's assertions fail rather than hang.
     */
    private List<MessageSnapshot> listSessions() throws Exception {
        final List<MessageSnapshot> snapshots = new ArrayList<>();
        // One-element arrays let the anonymous callback record results that this method reads
        // after await, since a captured local cannot be reassigned from inside it.
        final boolean[] done = {false};
        MessageRequest request = new MessageRequest(context, MessageRequest.API_LIST_SESSIONS,
                new MessageCommand(null, null, null, null));
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The cast holds because the request was built for API_LIST_SESSIONS.
                snapshots.addAll(((MessageRequest.ListSessionsRestResponse) response).getResponse());
                done[0] = true;
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                done[0] = true;
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        // await idles the main looper, where the response is delivered; its 20 s deadline turns a
        // lost response into a failure.
        await(() -> done[0]);
        return snapshots;
    }

    /**
     * The BadgeView is taken as the last child of the frame that holds the avatar. The row layout
     * must keep the badge after the avatar, or the cast throws.
     */
    private static BadgeView badgeOf(View row) {
        ViewGroup avatarFrame = (ViewGroup) row.findViewById(R.id.img_avatar).getParent();
        return (BadgeView) avatarFrame.getChildAt(avatarFrame.getChildCount() - 1);
    }

    @Test
    public void showsTheStandInSessionsWithUnreadBadges() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionAdapter adapter = new SessionAdapter(activity);
        // The adapter gets a new list holding the same snapshots, so later changes to the returned
        // list do not reach it.
        adapter.setMessageSnapshots(new ArrayList<>(listSessions()));
        assertEquals(2, adapter.getCount());

        // With a null convertView each call inflates a fresh row; the FrameLayout serves only as
        // the parent for layout params.
        View group = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Garden Park Neighbours", ((TextView) group.findViewById(R.id.tv_target_name)).getText().toString());
        // Row 0 is the group session, and its badge stays hidden.
        assertEquals(View.GONE, badgeOf(group).getVisibility());

        View user = adapter.getView(1, null, new FrameLayout(activity));
        assertEquals("Han Meimei", ((TextView) user.findViewById(R.id.tv_target_name)).getText().toString());
        assertEquals("Are you there?", ((TextView) user.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, badgeOf(user).getVisibility());
        // The badge text is row 1's unread count, here 2.
        assertEquals("2", badgeOf(user).getText().toString());
    }

    @Test
    public void theSayHiDialogSendsItsTextAsAMessageAndNotAnEmptyOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] done = {0};
        // The listener increments done[0] each time the dialog reports a send.
        HiDialog dialog = new HiDialog(activity, new HiDialog.Item(null, "Han Meimei", null, 2), () -> done[0]++);
        dialog.show();
        // A click while the text is empty must neither close the dialog nor call the listener.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, done[0]);

        ((EditText) dialog.findViewById(R.id.et_content)).setText("Hi, neighbour");
        // Robolectric's SystemClock.sleep moves the test clock 600 ms forward, so the second click
        // does not come at the same instant as the first.
        SystemClock.sleep(600);
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, done[0]);
        // Sending is asynchronous. The session between users 1 and 2 held two messages, so a third
        // row under key U1-2 marks the new one, stored with the logged-on uid 1 as sender.
        await(() -> server.state().findAll("messages", "sessionKey", "U1-2").size() == 3);
        List<JsonObject> messages = server.state().findAll("messages", "sessionKey", "U1-2");
        assertEquals("Hi, neighbour", messages.get(2).get("body").getAsString());
        assertEquals(1, messages.get(2).get("senderUid").getAsLong());
    }

    @Test
    public void theConversationShowsTheMessagesMarksThemReadAndSendsText() throws Exception {
        // Type 1 with id 2 selects the conversation with user 2, the second row of the session
        // list.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putLong("id", 2);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // conversation() only starts the activity from caller; the started intent is taken back
        // and run through a full activity lifecycle below.
        ConversationActivity.conversation(caller, bundle);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        final ListView messages = (ListView) screen.findViewById(R.id.list_messages);
        // The two earlier messages load asynchronously. Once they show, the session's unread count
        // of 2 must have dropped to 0 on the server, read back through listSessions.
        await(() -> messages.getAdapter().getCount() == 2);
        assertEquals(0, listSessions().get(1).unreadCount);

        ((EditText) screen.findViewById(R.id.et_content)).setText("On my way");
        screen.findViewById(R.id.btn_send).performClick();
        // The sent text appears as a third item whose toString ends with the body.
        await(() -> messages.getAdapter().getCount() == 3);
        assertTrue(messages.getAdapter().getItem(2).toString().endsWith("On my way"));
    }
}
