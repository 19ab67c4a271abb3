/*
 * Builds a plain Dialog in code. Each Column becomes a horizontal row of equal-width cells, each
 * cell an icon above a label, followed by a cancel line. The window is then pinned to the bottom
 * at full width. A cell tap dismisses the dialog and passes the item's id to the listener given at
 * construction.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.model.Column;
import com.taltevo.android.sdk.widget.dialog.model.Item;

import java.util.List;

/**
 * Bottom sheet showing each Column as a row of icon + label targets and a cancel line. A tap dismisses the sheet
 * and reports the item's id.
 */
public class BottomGridDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public BottomGridDialog(Activity activity, List<Column> columns, OnItemClickListener listener) {
        super(activity);
        // Must come before setContentView; the platform rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels: a density of 3 gives 48.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (Column column : columns) {
            LinearLayout row = new LinearLayout(activity);
            row.setPadding(0, padding, 0, padding);
            for (final Item item : column.getItems()) {
                LinearLayout cell = new LinearLayout(activity);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView icon = new ImageView(activity);
                icon.setImageResource(item.iconRes);
                // The icon takes the cell's pressed state, so a state-list icon reacts to a tap
                // anywhere in the cell.
                icon.setDuplicateParentStateEnabled(true);
                cell.addView(icon);
                TextView label = new TextView(activity);
                label.setText(item.textRes);
                label.setTextColor(activity.getResources().getColor(R.color.sdk_color_black_light));
                cell.addView(label);
                cell.setOnClickListener(v -> {
                    dismiss();
                    // The listener is called with no null check, so one must be given.
                    listener.onItemClick(item.id);
                });
                // Zero width with weight 1 shares the row equally: 4 items get a quarter each,
                // whatever the label lengths.
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(row);
        }
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, padding, 0, padding);
        // Cancel only dismisses; the listener is not told.
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        // Window sizing follows setContentView, which puts the content into the window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width instead of the dialog's default width; the height wraps the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
