package com.taltevo.android.contacts.widget;

/**
 * How ContactWidget rows look and react: plain rows, rows with a call button, or rows with a check box for
 * choosing one or many contacts.
 */
public enum ContactViewType {
    NEIGHBOR, ENTERPRISECONTACT_WITH_CALL, CONTACTS_SINGLECHOOSE, NEIGHBOR_MULTICHOOSE
}
