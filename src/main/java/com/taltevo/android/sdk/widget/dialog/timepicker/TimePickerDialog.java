/*
 * Gathers its settings through chained setters (callback, clear button, start limit, initial time)
 * and builds a fresh dialog on each show call. show places a day wheel, an hour wheel and a minute
 * wheel in a row weighted 2:1:1 inside an AlertDialog. The confirm button gets its listener only
 * once the dialog is showing, so a click can be checked and the dialog kept open. The picked day
 * index, hour and minute are turned back into a timestamp and passed to the callback, whose answer
 * decides whether the dialog closes.
 */
package com.taltevo.android.sdk.widget.dialog.timepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.taltevo.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time picker: wheels for the day ("MM-dd E", a year of days from the start limit), the hour and the minute.
 * A time earlier than the start limit is refused with a toast and the dialog stays open.
 */
public class TimePickerDialog {

    public enum PickerType {
        MM_DD_E_HH_MM
    }

    /**
     * Number of day wheel entries; indexes run from 0 to 365.
     */
    private static final int DAYS = 366;
    /**
     * Milliseconds in a day; used only to turn the gap between two midnights into a count of days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Activity mActivity;
    private TimePickerDialogCallback mCallback;
    private boolean mShowClear = true;
    /**
     * Zero, the default, means no limit: the first day then comes from the initial time, and the
     * confirm check compares against 0.
     */
    private long mStartLimitTime;
    private long mInitialTime = System.currentTimeMillis();

    public TimePickerDialog(Activity activity, PickerType type) {
        mActivity = activity;
    }

    public TimePickerDialog setTimePickerDialogCallback(TimePickerDialogCallback callback) {
        mCallback = callback;
        return this;
    }

    public TimePickerDialog showClear(boolean showClear) {
        mShowClear = showClear;
        return this;
    }

    public TimePickerDialog setStartLimitTime(long startLimitTime) {
        mStartLimitTime = startLimitTime;
        return this;
    }

    public TimePickerDialog setInitialPickerTime(long initialTime) {
        mInitialTime = initialTime;
        return this;
    }

    public void show(Activity activity) {
        // The first wheel entry is midnight of the start limit's day, or of the initial time's day
        // when no positive limit is set.
        final long firstDay = startOfDay(mStartLimitTime > 0 ? mStartLimitTime : mInitialTime);
        String[] days = new String[DAYS];
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd E", Locale.getDefault());
        for (int i = 0; i < DAYS; i++) {
            // Days are stepped with Calendar.add rather than by adding DAY milliseconds, so each
            // entry falls on a real calendar day even when a day has 23 or 25 hours.
            days[i] = dayFormat.format(dayAt(firstDay, i).getTime());
        }
        Calendar initial = Calendar.getInstance();
        // Clamped so the starting point is never before the first wheel entry; an earlier initial
        // time opens on day 0 at 00:00.
        initial.setTimeInMillis(Math.max(mInitialTime, firstDay));
        // Day index is the rounded number of days between the two midnights, and rounding absorbs
        // a daylight-saving hour; for example, three days after the first day gives 3, and two
        // years after gives 365 because of the cap.
        final NumberPicker day = picker(0, DAYS - 1, (int) Math.min(DAYS - 1, Math.round((startOfDay(initial.getTimeInMillis()) - firstDay) / (double) DAY)));
        day.setDisplayedValues(days);
        final NumberPicker hour = picker(0, 23, initial.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = picker(0, 59, initial.get(Calendar.MINUTE));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        wheels.addView(hour, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(minute, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // The positive button starts with no listener; its real listener is set in the show
        // listener below.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(wheels)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null);
        if (mShowClear) {
            // Like other AlertDialog buttons with a listener, clear also closes the dialog.
            builder.setNeutralButton(R.string.time_picker_clear, (d, which) -> {
                if (mCallback != null) mCallback.onClear();
            });
        }
        final AlertDialog dialog = builder.create();
        // getButton returns null until the dialog is shown, so the listener is attached here;
        // replacing the listener also stops the automatic dismiss, which lets a refused time keep
        // the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Starts from midnight, so seconds and milliseconds are zero and only the minute
            // matters in the check below.
            Calendar picked = dayAt(firstDay, day.getValue());
            picked.set(Calendar.HOUR_OF_DAY, hour.getValue());
            picked.set(Calendar.MINUTE, minute.getValue());
            long time = picked.getTimeInMillis();
            // Compared by the minute, the finest unit the wheels show.
            if (time < mStartLimitTime - mStartLimitTime % 60000) {
                // For example, a limit of 10:30:45 is floored to 10:30:00, so 10:30 on that day is
                // accepted and 10:29 reaches this toast.
                Toast.makeText(mActivity, R.string.time_picker_earlier_than_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            String text = new SimpleDateFormat("MM-dd E HH:mm", Locale.getDefault()).format(new Date(time));
            // With no callback, confirm always closes the dialog; a callback that returns false
            // keeps it open.
            if (mCallback == null || mCallback.onConfirm(text, time)) {
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    /**
     * Pickers are created on the activity given to the constructor, not the one passed to show.
     */
    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private static Calendar dayAt(long firstDay, int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(firstDay);
        calendar.add(Calendar.DAY_OF_YEAR, index);
        return calendar;
    }

    /**
     * Midnight of the given instant in the device's default time zone.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
