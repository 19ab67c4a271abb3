/*
 * Holds a list of items that starts empty; setItems swaps in the given list itself instead of
 * copying it.
 */
package com.taltevo.android.sdk.widget.dialog.model;

import java.util.ArrayList;
import java.util.List;

/** One row of a BottomGridDialog. */
public class Column {
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
