package com.taltevo.android.contacts.type;

/**
 * Which contacts screen NewContactsFragment shows.
 */
public enum ContactsType {
    ENTERPRISE, CONTACTS_SINGLE_CHOOSE
}
