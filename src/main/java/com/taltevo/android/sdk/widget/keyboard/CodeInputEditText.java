/*
 * Turns off the system keyboard on focus and caps the text at CODE_LENGTH characters with a length
 * filter. Showing the replacement keyboard is left to whoever sets the Callback, which is called
 * each time a touch is released. The completion listener is called from afterTextChanged and
 * receives the full text.
 */
package com.taltevo.android.sdk.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for an SMS code typed on CodeInputKeyboardUtil's keyboard instead of the system one. A touch asks for
 * that keyboard; the listener is told once all CODE_LENGTH digits are in.
 */
public class CodeInputEditText extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    private Callback callback;
    private InputCodeCompleteListener inputCodeCompleteListener;

    public CodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focus alone no longer raises the system keyboard; the Callback is expected to show the
        // custom one.
        setShowSoftInputOnFocus(false);
        // The filter is set on the field's Editable, so text appended by the custom keyboard is
        // also cut at CODE_LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on any change that leaves exactly CODE_LENGTH characters, such as typing
                // the sixth digit; deleting back to five does not fire it.
                if (s.length() == CODE_LENGTH && inputCodeCompleteListener != null) {
                    inputCodeCompleteListener.onInputCodeComplete(s.toString());
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setInputCodeCompleteListener(InputCodeCompleteListener listener) {
        this.inputCodeCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs once per gesture, when it is released; super still handles the event, so the field
        // still takes focus and places the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
            callback.showKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Asked to show the custom keyboard when the field is tapped.
     */
    public interface Callback {
        void showKeyboard();
    }

    /**
     * Receives the code once it reaches CODE_LENGTH characters.
     */
    public interface InputCodeCompleteListener {
        void onInputCodeComplete(String inputCode);
    }
}
