/*
 * Inflates the footer layout once, keeps its count text view, and on setCount fills it from the
 * total_count string resource formatted with the number.
 */
package com.taltevo.android.contacts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The footer of a contact list showing how many contacts it holds.
 */
public class ContactsListCountFooter {

    private final View mView;
    private final TextView mTvCount;

    public ContactsListCountFooter(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.list_footer_contacts_count, null);
        mTvCount = (TextView) mView.findViewById(R.id.contacts_count);
    }

    public View getView() {
        return mView;
    }

    public void setCount(int count) {
        // The context comes from the inflated view, so none is held separately.
        mTvCount.setText(mView.getContext().getString(R.string.total_count, count));
    }
}
