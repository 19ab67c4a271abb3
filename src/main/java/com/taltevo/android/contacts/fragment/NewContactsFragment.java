package com.taltevo.android.contacts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.type.ContactsType;
import com.taltevo.android.contacts.type.ContactsView;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.contacts.type.SingleChooseContactsView;
import com.taltevo.android.contacts.view.ContactsActionBar;

/**
 * Hosts the contacts screen named by the "contactsType" argument (a ContactsView) and hands it the menu, results
 * and the back key.
 */
public class NewContactsFragment extends BaseFragment {

    private static final String KEY_CONTACTS_TYPE = "contactsType";

    private ContactsView mContactsView;

    public static Bundle buildBundle(byte chooseMode, Boolean isIndex, Long organizationId, String scene, String sceneToken,
                                     ContactsType type) {
        Bundle bundle = new Bundle();
        bundle.putByte("chooseMode", chooseMode);
        if (isIndex != null) {
            bundle.putBoolean(EnterpriseContactsView.KEY_INDEX, isIndex);
        }
        if (organizationId != null) {
            bundle.putLong("organizationId", organizationId);
        }
        bundle.putString("scene", scene);
        bundle.putString("sceneToken", sceneToken);
        bundle.putString(KEY_CONTACTS_TYPE, type.name());
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_contacts, container, false);
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        ContactsActionBar actionBar = new ContactsActionBar((EditText) view.findViewById(R.id.et_search));
        if (ContactsType.CONTACTS_SINGLE_CHOOSE.name().equals(bundle.getString(KEY_CONTACTS_TYPE))) {
            mContactsView = new SingleChooseContactsView(this, actionBar, bundle);
        } else {
            mContactsView = new EnterpriseContactsView(this, actionBar, bundle);
        }
        ((FrameLayout) view.findViewById(R.id.layout_container)).addView(mContactsView.getView());
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!mContactsView.onBackPressed()) {
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContactsView.initData();
    }

    @Override
    public void onDestroyView() {
        mContactsView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mContactsView.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return mContactsView.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mContactsView.onActivityResult(requestCode, resultCode, data);
    }
}
