package com.taltevo.android.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.services.GetUserInfoService;
import com.huawei.hms.support.api.push.PushReceiver;

import java.io.UnsupportedEncodingException;

@SuppressWarnings("ALL")
public class HuaweiPushRevicer extends PushReceiver {

    public static final String TAG = HuaweiPushRevicer.class.getSimpleName();
    public static String TOKEN = "";

    /**
     * 当心跳或连接被关闭时调用，可以感知通道连接的状态
     * @param context 应用程序上下文
     * @param pushState true-连上服务器, false-断开服务器
     */
    @Override
    public void onPushState(Context context, boolean pushState) {}

    /**
     * 收到push token时调用
     * @param context 应用程序上下文
     * @param token push token
     * @param extras 扩展参数
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        TOKEN = token;

        // The identity is stored with a channel prefix, so a token "abc" is saved as "huawei:abc".
        PushPreferences.savePushIdentify("huawei:" + token);

        // start GetUserInfoService
        GetUserInfoService.startService(context, 1);
        // stop push service
        TaltevoApp.getInstance().stopPushService();
    }

    /**
     * 收到透传，返回true表示已经做了处理，返回false表示未处理
     * @param context 应用程序上下文
     * @param msg 下发透传消息
     * @param bundle 扩展参数
     * @return true-已处理; false-未处理
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returning false reports every pass-through message as unhandled.
        return false;
    }

    /**
     * 通知栏消息被打开或通知按钮被点击时取消对应通知
     * @param context           应用程序上下文
     * @param event             事件类型
     * @param extras            扩展参数，此处为透传消息
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        ELog.e(TAG, "onEvent... extras:" + extras);
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing id reads as 0, and 0 is never passed to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String message = extras.getString("pushMsg");
        }
        // The superclass sees every event, including those not matched above.
        super.onEvent(context, event, extras);
    }
}
