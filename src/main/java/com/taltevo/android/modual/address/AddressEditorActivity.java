package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.router.EmptyScreenActivity;

/**
 * The apartment claim screen, as far as AddAddressByTypeActivity opens it: its title only.
 */
public class AddressEditorActivity extends EmptyScreenActivity {

    public static void claim(Activity activity) {
        activity.startActivity(new Intent(activity, AddressEditorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.address_add_apartment);
    }
}
