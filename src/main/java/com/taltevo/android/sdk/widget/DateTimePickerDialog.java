/*
 * Builds an alert dialog that stacks a date picker over a 24-hour time picker, both seeded from a
 * private copy of the given calendar. Confirm writes the pickers' values into that copy and then
 * tells the listener, so getCalendar is read inside onConfirmClicked. Cancel leaves the copy
 * unchanged.
 */
package com.taltevo.android.sdk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Picks a date and a time to the minute. getCalendar holds the last confirmed choice.
 */
public class DateTimePickerDialog {

    public interface OnConfirmClickedListener {
        void onConfirmClicked();

        void onCancelClicked();
    }

    private final AlertDialog mDialog;
    private final Calendar mCalendar;

    public DateTimePickerDialog(Context context, final OnConfirmClickedListener listener, String title, Calendar calendar) {
        // Cloned, so the caller's calendar is never changed; without one, the dialog starts at the
        // current time.
        mCalendar = calendar == null ? Calendar.getInstance() : (Calendar) calendar.clone();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        // No change listener: the pickers' values are read only when confirm is pressed.
        datePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        // 24-hour view, so getHour returns 0 to 23, matching HOUR_OF_DAY.
        timePicker.setIs24HourView(true);
        timePicker.setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(mCalendar.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton("确定", (d, w) -> {
                    // Month is zero-based in both DatePicker and Calendar. Seconds become 0;
                    // milliseconds keep their old value.
                    mCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    if (listener != null) {
                        listener.onConfirmClicked();
                    }
                })
                .setNegativeButton("取消", (d, w) -> {
                    if (listener != null) {
                        listener.onCancelClicked();
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public Calendar getCalendar() {
        return mCalendar;
    }
}
