package com.taltevo.android.vendor.modual.communityforum;

import static com.taltevo.android.vendor.ModulesTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.modual.communityforum.fragment.ArticleDetailFragment;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The comments of post 1000 of the stand-in (two, one of them Li Lei's), as Li Lei, opened by its route from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailFragmentTest {

    private StubServer server;
    private ArticleDetailFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = ModulesTestSupport.startLoggedOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.open(new Route(main, "zl://post/detail?forumId=1&topicId=1000"));
        // Router.open only starts an intent and Robolectric does not launch it, so the intent is
        // taken from MainActivity's shadow and built explicitly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), intent.getComponent().getClassName());
        PostDetailActivity screen = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        fragment = (ArticleDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        await(() -> count().equals("评论 2"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String count() {
        return fragment.binding.tvCommentCount.getText().toString();
    }

    private String row(int position) {
        ListView list = fragment.binding.listComments;
        // The row is rendered through the adapter, so it need not be on screen; each row is a
        // single TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private void send(String text) {
        fragment.inputView.getEditText().setText(text);
        fragment.inputView.getView().findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void listsAddsAndDeletesComments() throws Exception {
        // Row 1 holds an existing comment, while new comments go to row 0.
        assertEquals("Han Meimei: Great news", row(1));
        send("Count me in");
        // The sent comment appears at row 0 at once, as bare text, before the server answers; once
        // the count reaches 3, the row also shows the author's name.
        assertEquals("Count me in", row(0));
        await(() -> count().equals("评论 3"));
        assertEquals(3, fragment.binding.listComments.getAdapter().getCount());
        assertEquals("Li Lei: Count me in", row(0));
        assertEquals(3, server.state().findAll("forumComments", "postId", 1000).size());

        ListView list = fragment.binding.listComments;
        // The long-click listener is called directly for row 0, the comment just added, and the
        // confirm dialog's positive button deletes it on the server.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> count().equals("评论 2"));
        assertNull(server.state().find("forumComments", "content", "Count me in"));
    }

    @Test
    public void anImproperCommentShowsTheDialogAndStaysUnsent() throws Exception {
        send("cheap scam here");
        await(() -> ShadowDialog.getLatestDialog() != null && ModulesTestSupport.findViewByText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "内容包含不当言论") != null);
        // The rejected comment stays at the top of the list with a failure suffix, and the count
        // remains 2.
        assertEquals("cheap scam here (发送失败)", row(0));
        assertEquals("评论 2", count());
    }
}
