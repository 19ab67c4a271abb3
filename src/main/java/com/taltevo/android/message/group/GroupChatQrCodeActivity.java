package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.router.EmptyScreenActivity;

/**
 * The QR code of a family or group, as far as the family detail screen opens it: its title only.
 */
public class GroupChatQrCodeActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context, String json, int type) {
        Intent intent = new Intent(context, GroupChatQrCodeActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
