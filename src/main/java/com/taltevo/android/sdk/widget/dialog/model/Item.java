package com.taltevo.android.sdk.widget.dialog.model;

/** One target of a BottomGridDialog: an id reported on tap, an icon and a label. */
public class Item {
    public int id;
    public int iconRes;
    public int textRes;

    public Item(int id, int iconRes, int textRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }
}
