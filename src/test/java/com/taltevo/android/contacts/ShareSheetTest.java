/*
 * Tests the share dialog. It offers two targets, and tapping the first starts ShareActivity with
 * the share key, the channel and a cleaned summary, then dismisses the dialog. The built
 * ShareActivity reports the outcome on a local broadcast that carries the share id given to the
 * dialog.
 */
package com.taltevo.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.GridView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.sdk.widget.dialog.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    @Test
    public void theWeChatItemHandsTheShareToShareActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The summary is padded and wrapped in a p tag. The expected "Summary" extra shows that it
        // is trimmed and the tags are removed.
        ShareDialog dialog = new ShareDialog(activity, 7, "Title", "  <p>Summary</p> ", "http://example.test/post/7", null);
        dialog.show();
        GridView grid = (GridView) dialog.findViewById(R.id.share_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 0 is the first target in the grid.
        grid.performItemClick(null, 0, 0);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(ShareDialog.POST_SHARE_TO_WECHAT, share.getIntExtra(ShareActivity.KEY_SHARE_KEY, -1));
        assertEquals("wechatMessage", share.getStringExtra("key_channel"));
        assertEquals("Summary", share.getStringExtra("subContent"));
        assertFalse(dialog.isShowing());

        // The stand-in share target reports the share as done on the app's share broadcast.
        final List<Intent> results = new ArrayList<>();
        // The receiver is registered before ShareActivity is built, so the broadcast sent during
        // its setup is caught.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.yjtc.taltevo.localaction.wx_share"));
        Robolectric.buildActivity(ShareActivity.class, share).setup();
        assertEquals(1, results.size());
        // 7 is the id passed to the dialog's constructor. The status is 0 for the completed share.
        assertEquals(7, results.get(0).getIntExtra("share_id_key", -1));
        assertEquals(0, results.get(0).getIntExtra("share_status_key", -1));
    }
}
