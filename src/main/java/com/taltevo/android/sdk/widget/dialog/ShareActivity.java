package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Stand-in for the share screen, whose targets (WeChat and Moments) are outside SDKs that are not here: it takes
 * the share (key, channel, id and content), reports it shared (share_status_key 0) with its id and channel on the
 * local broadcast com.yjtc.taltevo.localaction.wx_share, which is where the app hears share results, and closes.
 */
public class ShareActivity extends Activity {

    public static final String KEY_SHARE_KEY = "share_key";

    public static void action(Context context, int key, String postJson) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SHARE_KEY, key);
        bundle.putString("postJson", postJson);
        action(context, bundle);
    }

    public static void action(Context context, boolean isWeb, int id, int key, String channel, String title,
                              String subContent, String contentUrl, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWeb", isWeb);
        bundle.putInt("share_id_key", id);
        bundle.putInt(KEY_SHARE_KEY, key);
        bundle.putString("key_channel", channel);
        bundle.putString("title", title);
        bundle.putString("subContent", subContent);
        bundle.putString("contentUrl", contentUrl);
        bundle.putString("imgUrl", imgUrl);
        action(context, bundle);
    }

    public static void action(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle share = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Intent result = new Intent("com.yjtc.taltevo.localaction.wx_share");
        result.putExtra("share_id_key", share.getInt("share_id_key"));
        result.putExtra("key_channel", share.getString("key_channel"));
        result.putExtra("share_status_key", 0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        finish();
    }
}
