/*
 * The constructor fills the given container with four rows of three equally weighted buttons; each
 * click goes to onKey, which edits the text of whichever field attachTo set last. The container's
 * visibility is the only state that tells whether the keyboard is showing.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A numeric keyboard built into the given container: digits 0-9 and a delete key, typing into the attached
 * CodeInputEditText. The container shows while a field is attached.
 */
public class CodeInputKeyboardUtil {

    private static final String DELETE = "⌫";
    /**
     * The blank key is added but disabled; it fills the bottom-left slot so that 0 stays in the
     * middle column.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};

    private final View keyboardLayout;
    private CodeInputEditText editText;

    public CodeInputKeyboardUtil(Activity activity, View keyboardLayout) {
        this.keyboardLayout = keyboardLayout;
        // The keyboard layout must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup container = (ViewGroup) keyboardLayout;
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(activity);
            for (String key : row) {
                Button button = new Button(activity);
                button.setText(key);
                button.setEnabled(!key.isEmpty());
                button.setOnClickListener(v -> onKey(key));
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            container.addView(line);
        }
    }

    private void onKey(String key) {
        // Clicks before any field is attached are ignored.
        if (editText == null) {
            return;
        }
        int length = editText.getText().length();
        if (DELETE.equals(key)) {
            if (length > 0) {
                // Delete always removes the last character, wherever the cursor is, and does
                // nothing on an empty field.
                editText.getText().delete(length - 1, length);
            }
        } else {
            // Digits always go at the end; once the field holds CODE_LENGTH characters, its length
            // filter drops them.
            editText.getText().append(key);
        }
    }

    public boolean isShowKeyboard() {
        return keyboardLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces any earlier field, so later keys go only to this one.
     */
    public void attachTo(CodeInputEditText editText) {
        this.editText = editText;
        editText.requestFocus();
        keyboardLayout.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardLayout.setVisibility(View.GONE);
    }
}
