package com.taltevo.android.sdk.widget.dialog.timepicker;

/** Result of a TimePickerDialog. onConfirm returns true to close the dialog. */
public interface TimePickerDialogCallback {
    boolean onConfirm(String timeText, long timeStamp);

    void onClear();
}
