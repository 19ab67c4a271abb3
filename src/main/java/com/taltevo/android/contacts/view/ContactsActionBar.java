/*
 * Wraps one EditText used as a search field. A TextWatcher sends the trimmed text to a single
 * listener after every edit; openSearch shows the box, focuses it and asks for the soft keyboard,
 * and closeSearch empties and hides it. Because clearing is itself an edit, closing also reports
 * an empty keyword, which makes ContactsView go back to the unfiltered list.
 */
package com.taltevo.android.contacts.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The search box of a contacts screen: opened in place of the search hint, it reports each typed keyword to the
 * listener; closing it clears the keyword.
 */
public class ContactsActionBar {

    private final EditText mEtSearch;
    /**
     * Holds a single listener, which a later call replaces; while it is null, edits are not
     * reported.
     */
    private OnSearchListener mOnSearchListener;

    public ContactsActionBar(EditText searchBox) {
        mEtSearch = searchBox;
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnSearchListener != null) {
                    // Fires on every change, including programmatic ones; for example "  ann " is
                    // reported as "ann", and whitespace alone as "".
                    mOnSearchListener.onSearch(s.toString().trim());
                }
            }
        });
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mOnSearchListener = listener;
    }

    public void openSearch() {
        mEtSearch.setVisibility(View.VISIBLE);
        mEtSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, in which case the box is still shown and focused
        // without the keyboard.
        if (imm != null) {
            imm.showSoftInput(mEtSearch, 0);
        }
    }

    public void closeSearch() {
        // Clearing happens before hiding and triggers afterTextChanged, so the listener hears the
        // empty keyword.
        mEtSearch.setText("");
        mEtSearch.setVisibility(View.GONE);
    }

    public interface OnSearchListener {
        void onSearch(String keyword);
    }
}
