/*
 * Provides a static helper that raises the soft keyboard; focus is requested first because the
 * input method acts on the focused view, and a missing input service is quietly skipped.
 */
package com.taltevo.android.sdk.widget.expression;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SmileyUtils {

    /** Focuses the field and opens the soft keyboard for it. */
    public static void showKeyBoard(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
