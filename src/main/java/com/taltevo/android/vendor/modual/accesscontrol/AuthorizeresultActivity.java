/*
 * Builds its layout in code from two int extras: a result line chosen by status and type, and a
 * Done button. The same extras decide the result code returned when Done is pressed.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * The outcome of an authorization (status 0 granted, 1 failed; type 0 in-app, 1 by SMS). Done
 * returns RESULT_OK, which closes the form that opened this screen.
 */
public class AuthorizeresultActivity extends BaseFragmentActivity {
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_TYPE = "type";

    public static void actionActivityForResult(Activity activity, int requestCode, int status, int type) {
        Intent intent = new Intent(activity, AuthorizeresultActivity.class);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing status defaults to 1, and any value other than 0 counts as failed.
        boolean ok = getIntent().getIntExtra(EXTRA_STATUS, 1) == 0;
        // A missing type defaults to 0; only exactly 1 selects the SMS title and wording.
        boolean sms = getIntent().getIntExtra(EXTRA_TYPE, 0) == 1;
        setTitle(sms ? "临时授权" : "授权");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView result = new TextView(this);
        result.setTextSize(20);
        result.setText(ok ? (sms ? "授权成功，已短信通知对方" : "授权成功") : "授权失败");
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            // Only a granted authorization returns RESULT_OK; any failure returns RESULT_CANCELED.
            setResult(ok ? RESULT_OK : RESULT_CANCELED);
            finish();
        });
        layout.addView(result);
        layout.addView(done);
        setContentView(layout);
    }
}
