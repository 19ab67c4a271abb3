/*
 * A BottomSheetDialog whose content is built in the constructor: one centered row per item, then a
 * cancel row. Each item row dismisses the sheet and then reports its item; cancel only dismisses.
 * The listener can be set after construction, because each click reads the field when it happens.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, then a cancel row; a tap closes it.
 */
public class BottomDialog extends BottomSheetDialog {

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);
    }

    /**
     * Read at click time, so a listener set after construction still gets the clicks.
     */
    private OnBottomDialogClickListener listener;

    public BottomDialog(Context context, List<BottomDialogItem> items) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (final BottomDialogItem item : items) {
            // Non-null text takes priority; otherwise the textRes string resource is used.
            TextView tv = row(context, item.text != null ? item.text : context.getString(item.textRes));
            // Style 1 is drawn red; any other style is black.
            tv.setTextColor(item.style == 1 ? Color.RED : Color.BLACK);
            tv.setOnClickListener(v -> {
                // Dismissed before reporting, so the listener can open another dialog.
                dismiss();
                if (listener != null) {
                    listener.onClick(item);
                }
            });
            layout.addView(tv);
        }
        // Cancel only dismisses; no listener is told.
        TextView cancel = row(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel);
        setContentView(layout);
    }

    private static TextView row(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 40, 0, 40);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        this.listener = listener;
    }
}
