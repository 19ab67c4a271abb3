/*
 * Collects a name and a phone number and sends them as an AddContactCommand for the organization
 * passed in the intent. On success it finishes with RESULT_OK; on error it stays open so the user
 * can try again. The progress indicator follows the request state reported through RestCallback.
 */
package com.taltevo.android.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.rest.AddContactRequest;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contact.AddContactCommand;

/**
 * Adds a contact to an organization: name and phone (prefilled when given); RESULT_OK once the server has it.
 */
public class ContactEditActivity extends BaseFragmentActivity implements RestCallback {

    private EditText mEtName;
    private EditText mEtPhone;

    /**
     * name and phone only prefill the fields and may be null; organizationId travels in the intent
     * until submit() reads it.
     */
    public static void actionActivityForResult(Fragment fragment, String name, String phone, long organizationId,
                                               int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ContactEditActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("organizationId", organizationId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_edit);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtName.setText(getIntent().getStringExtra("name"));
        mEtPhone.setText(getIntent().getStringExtra("phone"));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Both fields are required; when either is empty, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(mEtName.getText()) || TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.contacts_edit_incomplete);
            return;
        }
        AddContactCommand cmd = new AddContactCommand();
        // A missing extra becomes organization id 0.
        cmd.setOrganizationId(getIntent().getLongExtra("organizationId", 0));
        cmd.setContactName(mEtName.getText().toString().trim());
        // The phone number is sent as the contact token.
        cmd.setContactToken(mEtPhone.getText().toString().trim());
        AddContactRequest request = new AddContactRequest(this, cmd);
        // The callback is set before call(), so every state change and the result reach this
        // activity.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Does nothing else, so the activity stays open with the user's input still in the fields.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator is shown only while the request is RUNNING and hidden for every
        // other state.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
