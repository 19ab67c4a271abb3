/*
 * Shows a single contact administrator passed in as JSON. The launcher puts the JSON and the
 * organization id into the intent; onCreate parses the JSON into a SceneContactDTO and shows its
 * contact name in a plain TextView that fills the screen.
 */
package com.taltevo.android.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneContactDTO;

/**
 * The contacts administrators of an organization: shows the administrator the screen was opened with.
 */
public class AdminManageActivity extends BaseFragmentActivity {

    public static void actionActivityForResult(Fragment fragment, String sceneContactJson, int requestCode,
                                               long organizationId) {
        // Started from a fragment, so the result returns to that fragment's onActivityResult under
        // requestCode.
        Intent intent = new Intent(fragment.getContext(), AdminManageActivity.class);
        intent.putExtra("sceneContact", sceneContactJson);
        intent.putExtra("organizationId", organizationId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvAdmin = new TextView(this);
        SceneContactDTO admin = GsonHelper.fromJson(getIntent().getStringExtra("sceneContact"), SceneContactDTO.class);
        // When parsing yields no object, the TextView is shown with no text.
        tvAdmin.setText(admin == null ? null : admin.getContactName());
        setContentView(tvAdmin);
    }
}
