/*
 * An empty screen that only shows the company title; actionActivity starts it with a plain intent.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.router.EmptyScreenActivity;

/**
 * The company authentication screen, as far as AddAddressByTypeActivity opens it: its title only.
 */
public class EnterpriseAuthByEmailActivity extends EmptyScreenActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, EnterpriseAuthByEmailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.address_add_company);
    }
}
