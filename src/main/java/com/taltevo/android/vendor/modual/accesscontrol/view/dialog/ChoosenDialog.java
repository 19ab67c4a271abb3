/*
 * The constructor turns each ChoosenItem's storey info into a label, marks a chosen item as
 * checked, and builds an AlertDialog; tapping a row dismisses the dialog and passes that item's
 * storey info, possibly null, to the callback.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.ArrayList;

/**
 * A single-choice list of floors; picking one reports its storey info and closes the dialog.
 */
public class ChoosenDialog {

    public interface ChoosenCallback {
        void choosenChange(DoorLinglingAuthStoreyInfo floor);
    }

    public static class ChoosenItem {
        private boolean choosen;
        private DoorLinglingAuthStoreyInfo storeyInfo;
        private Object obj;

        public void setChoosen(boolean choosen) {
            this.choosen = choosen;
        }

        public void setStoreyInfo(DoorLinglingAuthStoreyInfo storeyInfo) {
            this.storeyInfo = storeyInfo;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }

    private final AlertDialog mDialog;

    /**
     * items is read again on each tap, by index, so it must keep the order and size it had when
     * the dialog was built.
     */
    public ChoosenDialog(Context context, String title, final ArrayList<ChoosenItem> items, final ChoosenCallback callback) {
        String[] names = new String[items.size()];
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            DoorLinglingAuthStoreyInfo info = items.get(i).storeyInfo;
            // Display name if set, else the storey number, followed by "楼": storey 5 with no name
            // gives "5楼". A null info gives an empty label with no suffix.
            names[i] = info == null ? "" : (info.getDisplayName() != null ? info.getDisplayName() : info.getStorey() + "") + "楼";
            // If several items are chosen the last one is checked; if none is, checked stays -1
            // and no row is marked.
            if (items.get(i).choosen) {
                checked = i;
            }
        }
        mDialog = new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    // Dismissed before the callback runs, so the callback may show another dialog.
                    d.dismiss();
                    if (callback != null) {
                        callback.choosenChange(items.get(which).storeyInfo);
                    }
                }).create();
    }

    public void show() {
        mDialog.show();
    }
}
