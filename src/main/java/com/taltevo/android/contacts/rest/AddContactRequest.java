package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contact.AddContactCommand;

/**
 * Adds a contact (name and phone) to an organization's contacts.
 */
public class AddContactRequest extends RestRequestBase {

    public AddContactRequest(Context context, AddContactCommand cmd) {
        super(context, cmd);
        setApi("/contact/addContact");
    }
}
