package com.taltevo.android.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The base of the app's screens: its title from the "displayName" extra, its requests (cancelled when it goes), a
 * progress dialog, tips, the soft keyboard, menu clicks at most one per {@link #MILD_INTERVAL_MS}, and EventBus for
 * screens with {@link Subscribe} methods.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    public static final String KEY_DISPLAY_NAME = "displayName";
    private static final long MILD_INTERVAL_MS = 500;

    protected String mActionBarTitle;
    private ProgressDialog mProgressDialog;
    private ZlNavigationBar mNavigationBar;
    private boolean mDisconnectMessageClientOnPause = true;
    private long mLastMenuClickTime = Long.MIN_VALUE / 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBarTitle = getIntent().getStringExtra(KEY_DISPLAY_NAME);
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RestRequestManager.cancelAll(this);
        hideProgress();
        super.onDestroy();
    }

    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != BaseFragmentActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The screen's navigation bar, when it set one. */
    public ZlNavigationBar getNavigationBar() {
        return mNavigationBar;
    }

    public void setNavigationBar(ZlNavigationBar navigationBar) {
        mNavigationBar = navigationBar;
    }

    /** A screen that disconnects the message client itself (at log-out) turns this off. */
    public void setDisconnectMessageClientOnPause(boolean disconnect) {
        mDisconnectMessageClientOnPause = disconnect;
    }

    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    public void executeCancel(Request request) {
        if (request != null) {
            request.cancel();
        }
    }

    protected void showProgress() {
        showProgress((String) null);
    }

    protected void showProgress(int msgRes) {
        CharSequence msg = getResources().getText(msgRes, null);
        showProgress(msg == null ? null : msg.toString());
    }

    protected void showProgress(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    protected void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** A tip at the top of the screen, long when it must be read. */
    public void showTopTip(String tip, boolean longTip, int type) {
        Toast toast = Toast.makeText(this, tip, longTip ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    public void showWarningTopTip(String tip) {
        showTopTip(tip, false, 0);
    }

    public void showWarningTopTip(int tipRes) {
        showWarningTopTip(getString(tipRes));
    }

    public void hideSoftInputFromWindow() {
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastMenuClickTime < MILD_INTERVAL_MS) {
            return true;
        }
        mLastMenuClickTime = now;
        return onOptionsItemMildSelected(item) || super.onOptionsItemSelected(item);
    }

    /** A menu click that passed the interval; the home button goes back through {@link #onHomeBackClick()}. */
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home && onHomeBackClick();
    }

    protected boolean onHomeBackClick() {
        finish();
        return true;
    }
}
