package com.taltevo.android.sdk.widget.dialog;

/** A choice of a BottomDialog; style 1 draws it as a warning. */
public class BottomDialogItem {
    public int id;
    public String text;
    public int textRes;
    public int style;

    public BottomDialogItem(int id, String text, int style) {
        this.id = id;
        this.text = text;
        this.style = style;
    }

    public BottomDialogItem(int id, int textRes, int style) {
        this.id = id;
        this.textRes = textRes;
        this.style = style;
    }

    public int getId() {
        return id;
    }
}
