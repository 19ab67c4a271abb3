/*
 * Launched for a result through FragmentLaunch with a user id, a detail id and a watermark in its
 * arguments. On view creation it looks up the contact in ContactCache by the detail id and shows
 * the display name as the title and name, plus the phone. When the cache has no such contact, the
 * layout appears with its fields left as inflated.
 */
package com.taltevo.android.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.widget.module.Contact;

/**
 * A contact's card, opened from a contact list: the cached contact of the detail id, with its name and phone.
 */
public class ContactInfoFragment extends BaseFragment {

    public static void newInstance(Fragment fragment, Long userId, Long detailId, String waterMask, int requestCode) {
        Bundle bundle = new Bundle();
        // A null userId is stored as 0.
        bundle.putLong("userId", userId == null ? 0 : userId);
        // detailId is unboxed, so it must not be null or a NullPointerException is thrown.
        bundle.putLong("detailId", detailId);
        bundle.putString("waterMask", waterMask);
        FragmentLaunch.launchForResult(fragment, ContactInfoFragment.class.getName(), bundle, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_info, container, false);
        Contact contact = ContactCache.getContactByDetailId(getActivity(), getArguments().getLong("detailId"));
        if (contact != null) {
            setTitle(contact.getDisplayName());
            ((TextView) view.findViewById(R.id.tv_name)).setText(contact.getDisplayName());
            ((TextView) view.findViewById(R.id.tv_phone)).setText(contact.getPhone());
        }
        return view;
    }
}
