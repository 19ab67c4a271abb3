/*
 * Chooses and hosts one ContactsView and forwards fragment events to it. buildBundle writes the
 * arguments; onCreateView picks the view subclass from the ContactsType, inserts its view (the
 * first getView() also starts loading) and hooks the back key to it. Menu, activity-result and
 * destroy calls are passed on while the view exists, so the view lives and dies with this
 * fragment's view.
 */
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
 * Hosts the ContactsView of the ContactsType in its arguments (ENTERPRISE when none is given, as from a route) and
 * hands it the menu, result and back-key calls.
 */
public class NewContactsFragment extends BaseFragment {

    private static final String KEY_CONTACTS_TYPE = "contactsType";

    private ContactsView mContactsView;

    /**
     * A null isIndex is stored as false; a null organizationId is left out, so ContactsView falls
     * back to the workbench organization.
     */
    public static Bundle buildBundle(byte chooseFlag, Boolean isIndex, Long organizationId, String scene,
                                     String sceneToken, ContactsType type) {
        Bundle bundle = new Bundle();
        bundle.putByte("chooseFlag", chooseFlag);
        bundle.putBoolean(EnterpriseContactsView.KEY_INDEX, isIndex != null && isIndex);
        if (organizationId != null) {
            bundle.putLong("organizationId", organizationId);
        }
        bundle.putString("scene", scene);
        bundle.putString("sceneToken", sceneToken);
        bundle.putSerializable(KEY_CONTACTS_TYPE, type);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_contacts, container, false);
        ContactsActionBar actionBar = new ContactsActionBar((EditText) root.findViewById(R.id.et_search));
        // Missing arguments become an empty bundle, so the view uses its workbench and scene
        // defaults.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Only CONTACTS_SINGLE_CHOOSE picks the single-choice view; ENTERPRISE, null or a missing
        // type all give the enterprise view.
        if (args.getSerializable(KEY_CONTACTS_TYPE) == ContactsType.CONTACTS_SINGLE_CHOOSE) {
            mContactsView = new SingleChooseContactsView(this, actionBar, args);
        } else {
            mContactsView = new EnterpriseContactsView(this, actionBar, args);
        }
        ((FrameLayout) root.findViewById(R.id.layout_container)).addView(mContactsView.getView());
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When the contacts view does not consume the key, this callback turns itself off
                // and dispatches again, so the next handler (normally the activity's default)
                // runs; it then stays off for the rest of this view.
                if (!mContactsView.onBackPressed()) {
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu can be created before onCreateView has set the view, so the call is skipped
        // until then.
        if (mContactsView != null) {
            mContactsView.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The contacts view gets the item first; only when it declines does the default handling
        // run.
        return (mContactsView != null && mContactsView.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mContactsView != null) {
            mContactsView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // The view unregisters its cache observer and cancels its requests before the fragment's
        // view is torn down.
        if (mContactsView != null) {
            mContactsView.onDestroy();
        }
        super.onDestroyView();
    }
}
