package com.taltevo.android.user.account.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.taltevo.android.R;

/**
 * An eye icon beside a password field: a tap shows the password as text, another hides it again. The icon is
 * faded while the password is hidden.
 */
public class SeePasswordToggleView extends AppCompatImageView {

    private EditText editText;

    public SeePasswordToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_see_password);
        setAlpha(0.4f);
        setOnClickListener(v -> toggle());
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    private void toggle() {
        if (editText == null) {
            return;
        }
        setSelected(!isSelected());
        setAlpha(isSelected() ? 1f : 0.4f);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (isSelected()
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        editText.setSelection(editText.length());
    }
}
