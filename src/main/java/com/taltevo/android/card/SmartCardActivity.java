/*
 * Shows the signed-in user's avatar, name and a QR code, and lets the user choose whether the card
 * opens at app start. Between onResume and onPause a Timer rebuilds the code at once and then
 * every 30 seconds, posting each run to the UI thread. Each code joins three parts, all from the
 * startup config loaded in onCreate: a value derived from the user id, a time-based key, and
 * strings from each configured card handler. The "more" menu and its bottom dialog read and write
 * per-user flags through CardPreferences.
 */
package com.taltevo.android.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.card.module.SmartCardBusinessController;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.tools.ToastManager;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections.CollectionUtils;

/**
 * 我的一卡通，显示二维码并每 30 秒刷新一次
 */
public class SmartCardActivity extends BaseFragmentActivity {

    private static final String TAG = SmartCardActivity.class.getSimpleName();

    /**
     * Ids of the two bottom-dialog items; the click handler switches on these to know which
     * setting to save.
     */
    private static final int OPEN_AUTO_INDEX = 0;
    private static final int CLOSE_AUTO_INDEX = 1;

    private Toolbar toolbar;
    private CircleImageView imgAvatar;
    private TextView tvName;
    private ImageView imgQr;

    /**
     * Cached when the menu is built, so a tap can tell whether this is the user's first use of
     * "more".
     */
    private boolean checkedMore;//是否点过更多
    private GetUserConfigAfterStartupResponse configAfterStartupResponse;

    private Timer timer;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SmartCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card);
        StatusBarCompat.setStatusTextColor(this, true);
        initViews();
        initToolbar();
        // The config is loaded here, before onResume starts the timer, so the first QR code
        // already sees it.
        configAfterStartupResponse = LocalPreferences.getUserConfig(this);
    }

    @Override
    protected void onDestroy() {
        StatusBarCompat.setStatusTextColor(this, false);
        super.onDestroy();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        imgAvatar = (CircleImageView) findViewById(R.id.img_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        imgQr = (ImageView) findViewById(R.id.img_qr);
        findViewById(R.id.tv_available_rang).setOnClickListener(mildClickListener);
        // Avatar and name are set only when a cached user exists; otherwise the layout's defaults
        // stay.
        UserInfo userInfo = UserCacheSupport.get(this);
        if (userInfo != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.card_mine_avatar_defaut_icon, userInfo.getAvatarUrl());
            tvName.setText(userInfo.getNickName());
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setTitle("我的一卡通");
        toolbar.setNavigationIcon(R.drawable.card_navigaticon_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Timer is made on each resume because onPause cancels the old one, and a cancelled
        // Timer cannot be scheduled again.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, but createQrCode sets a bitmap on
                // imgQr, so the work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        createQrCode();
                    }
                });
            }
        }, 0, 30 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the background Timer thread while the screen is hidden. Setting the
        // field to null avoids a second cancel.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        // The flag is read again on every rebuild, so after invalidateOptionsMenu the icon shows
        // the saved state.
        checkedMore = CardPreferences.isClickedMore(this);
        getMenuInflater().inflate(R.menu.menu_more, menu);
        MenuItem more = menu.findItem(R.id.menu_more);
        // The highlighted icon shows only until the user has tapped "more" once.
        more.setIcon(checkedMore ? R.drawable.card_navigaticon_more : R.drawable.card_navigaticon_more_highlight_btn);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_more:
                if (!checkedMore) {
                    // Saving the flag and invalidating the menu on the first tap rebuilds the menu
                    // with the plain icon.
                    CardPreferences.saveClickedMore(this, true);
                    invalidateOptionsMenu();
                }
                showMoreDialog();
                break;
            default:
                result = super.onOptionsItemMildSelected(item);
                break;
        }
        return result;
    }

    // menu 底部弹窗
    private void showMoreDialog() {
        ArrayList<BottomDialogItem> items = new ArrayList<>();
        // The dialog offers one item, the opposite of the current setting, so a tap always flips
        // it.
        boolean autoOpenCard = CardPreferences.isAutoOpen(this);
        if (autoOpenCard) {
            items.add(new BottomDialogItem(CLOSE_AUTO_INDEX, "启动 App 后不打开一卡通", 1));
        } else {
            items.add(new BottomDialogItem(OPEN_AUTO_INDEX, "启动 App 后默认打开一卡通", 0));
        }
        BottomDialog dialog = new BottomDialog(this, items);
        dialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch (item.getId()) {
                    case OPEN_AUTO_INDEX:
                        // The choice is saved under a key tied to the current user id, so each
                        // user keeps their own setting.
                        CardPreferences.saveAutoOpen(SmartCardActivity.this, true);
                        ToastManager.show(SmartCardActivity.this, "已开启");
                        break;
                    case CLOSE_AUTO_INDEX:
                        CardPreferences.saveAutoOpen(SmartCardActivity.this, false);
                        ToastManager.show(SmartCardActivity.this, "已设置");
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_available_rang:
                    // With no startup config there is no link, so the tap does nothing.
                    if(configAfterStartupResponse != null){
                        UrlHandler.redirect(SmartCardActivity.this, configAfterStartupResponse.getSmartCardDescLink());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void createQrCode() {
        String keyTOTP = createKeyTOTP();
        String randomUID = createRandomUID(keyTOTP);
        // If no key could be made, createRandomUID gets "" and returns null. Then both parts are
        // empty, and the code holds only the handler strings.
        String qrCode = (randomUID == null ? "" : randomUID) + keyTOTP;
        String business = "";
        if (configAfterStartupResponse != null && CollectionUtils.isNotEmpty(configAfterStartupResponse.getSmartCardhandlers())) {
            List<SmartCardHandler> smartCardHandlers = configAfterStartupResponse.getSmartCardhandlers();
            for (SmartCardHandler handler : smartCardHandlers) {
                String data = SmartCardBusinessController.getBusiness(handler.getModuleId(), handler.getAppOriginId(), handler.getData());
                // Handlers that return null or "" add nothing. A handler whose module id is not
                // known falls back to DEFAULT.
                if(!TextUtils.isEmpty(data)){
                    business += SmartCardBusinessController.getBusiness(handler.getModuleId(), handler.getAppOriginId(), handler.getData());
                }
            }
        }
        qrCode += business;
        // When every part is empty, the previous bitmap stays on screen.
        if (!TextUtils.isEmpty(qrCode)) {
            Bitmap bmp = Encoder.createQRCodeBitmap(qrCode, 400, 0, false, null, 0, false);
            imgQr.setImageBitmap(bmp);
        }
    }

    /*************************
     * SmartCard
     ************************/
    private String createKeyTOTP() {
        String keyTOTP = "";
        // With no config or no smart card key, the key stays "", which makes createRandomUID
        // return null.
        if (configAfterStartupResponse != null && configAfterStartupResponse.getSmartCardKey() != null) {
            ELog.d(TAG, "smartCardId = " + configAfterStartupResponse.getSmartCardId());
            long curTime = System.currentTimeMillis();
            ELog.d(TAG, "curTime = " + curTime);
            // Passes the card key, the current time in milliseconds, 30, "8" and "HmacSHA1" to
            // TOTP.generateTOTP.
            keyTOTP = TOTP.generateTOTP(configAfterStartupResponse.getSmartCardKey(), curTime, 30, "8", "HmacSHA1");
        }
        ELog.d(TAG, "keyTOTP = " + keyTOTP);
        return keyTOTP;
    }

    private String createRandomUID(String key) {
        try {
            long uid = LocalPreferences.getUid(this);
            // A key that does not parse as a long, such as "", throws here. The catch below then
            // returns null.
            long tmp = Long.parseLong(key);
            // XOR with the uid ties the number to the user and changes as the key changes.
            // Example: key 12345678 and uid 1 give 12345679.
            tmp ^= uid;
            String tmpStr = String.valueOf(tmp);
            // Results shorter than 9 characters are left-padded with zeros, so 12345679 becomes
            // "012345679". Longer results are kept as they are.
            if (tmpStr.length() < 9) {
                tmpStr = "000000000".substring(0, 9 - tmpStr.length()) + tmp;
            }
            // A leading "1" is added, so the example ends as "1012345679".
            tmpStr = "1" + tmpStr;
            ELog.d(TAG, "uid = " + uid);
            ELog.d(TAG, "randomUIDStr = " + tmpStr);
            return tmpStr;
        } catch (Exception e) {
            ELog.d(TAG, "createRandomUID  " + e.toString());
        }
        return null;
    }

}
