/*
 * Stand-in for the receiver of Huawei's legacy HMS push agent (com.huawei.hms.support.api.push.PushReceiver), which
 * no registry serves; the push service itself is not rebuilt. A subclass that the app declares in its manifest for
 * the actions below gets each broadcast as the callback it overrides: ACTION_TOKEN (the token in EXTRA_TOKEN) as
 * onToken, ACTION_MESSAGE (the bytes in EXTRA_MESSAGE) as onPushMsg, ACTION_STATE (EXTRA_STATE) as onPushState and
 * ACTION_EVENT (an Event's name in EXTRA_EVENT) as onEvent; each callback gets the broadcast's extras.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.hms.support.api.push.action.TOKEN";
    public static final String ACTION_MESSAGE = "com.huawei.hms.support.api.push.action.MESSAGE";
    public static final String ACTION_STATE = "com.huawei.hms.support.api.push.action.STATE";
    public static final String ACTION_EVENT = "com.huawei.hms.support.api.push.action.EVENT";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_EVENT = "event";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case ACTION_TOKEN:
                onToken(context, extras.getString(EXTRA_TOKEN), extras);
                break;
            case ACTION_MESSAGE:
                onPushMsg(context, extras.getByteArray(EXTRA_MESSAGE), extras);
                break;
            case ACTION_STATE:
                onPushState(context, extras.getBoolean(EXTRA_STATE));
                break;
            case ACTION_EVENT:
                onEvent(context, Event.valueOf(extras.getString(EXTRA_EVENT)), extras);
                break;
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
