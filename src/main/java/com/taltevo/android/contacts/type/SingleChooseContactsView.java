/*
 * Lets the user pick contacts from an organization's list and returns the picks to the calling
 * activity. The launcher starts the contacts fragment for a result. The widget tracks choices
 * itself, so the row callbacks are empty, and the submit menu item puts the widget's choose map in
 * the result intent and finishes. Grouped data shows the index bar, flat lists hide it, and the
 * footer shows the widget's count.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleChooseContactsView extends ContactsView {

    private static final String TAG = SingleChooseContactsView.class.getSimpleName();
    /**
     * Intent extra key for the chosen contacts, returned as a HashMap keyed by string.
     */
    public static final String CONTACTS_MAP = "contacts";

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;

    /**
     * The result reaches the caller's onActivityResult under requestCode. isIndex is fixed to
     * false and both scene fields are null.
     */
    public static void actionSingleChooseContacts(Activity activity, int requestCode, long organizationId) {

        Bundle bundle = NewContactsFragment.buildBundle((byte) 1, false, organizationId, null, null,ContactsType.CONTACTS_SINGLE_CHOOSE);
        FragmentLaunch.launchForResult(activity, NewContactsFragment.class.getName(), bundle, requestCode);
    }

    public SingleChooseContactsView(Fragment fragment, ContactsActionBar actionBar, Bundle bundle){
        super(fragment, actionBar, bundle);
    }

    @Override
    protected View loadView() {
        mContactWidget = new ContactWidget(mActivity, ContactViewType.CONTACTS_SINGLECHOOSE);
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> contactMap) {
        // Null input becomes empty, so the footer shows 0.
        if (contactMap == null) {
            contactMap = new HashMap<>();
        }

        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(contactMap);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> contacts) {
        if (contacts == null) {
            contacts = new ArrayList<>();
        }

        // Flat lists hide the index bar, while the map overload shows it.
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(contacts);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    /**
     * Left empty because the row type is fixed at CONTACTS_SINGLECHOOSE in loadView.
     */
    @Override
    protected void updateContactViewType() {
    }

    /**
     * Clicks, checks and long clicks are not handled here. Selection state lives in the widget and
     * is read on submit.
     */
    @Override
    public void onItemClick(int position, long id, Contact contact) {

    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean isChecked) {

    }

    @Override
    public void onItemLongClick(int position, long id, Contact contact) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contacts_choose, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_action_submit:
                Intent intent = new Intent();
                Map<String, Contact> contactMap = mContactWidget.getChooseMap();
                // With nothing chosen, the screen stays open and no result is set, but the item
                // still counts as handled.
                if (contactMap.size() > 0) {
                    // The map is cast to HashMap so it can be stored as a Serializable extra.
                    intent.putExtra(CONTACTS_MAP, (HashMap) contactMap);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }

                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }


}
