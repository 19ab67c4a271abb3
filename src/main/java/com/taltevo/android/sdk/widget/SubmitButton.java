package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.taltevo.android.R;

/**
 * A form's submit button with three states: 0 disabled (fields missing), 1 ready, 2 loading (its request is
 * running; the label reads "Loading…" and taps are ignored).
 */
public class SubmitButton extends AppCompatButton {

    private CharSequence label;
    private int state = 1;

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void updateState(int state) {
        if (this.state == 2 && state != 2) {
            setText(label);
        } else if (this.state != 2 && state == 2) {
            label = getText();
            setText(R.string.loading);
        }
        this.state = state;
        setEnabled(state == 1);
    }
}
