package com.taltevo.android.message.session;

import android.app.Activity;

import com.taltevo.android.message.ContactChooseForNewSessionActivity;
import com.taltevo.android.modual.address.standard.AddressModel;

import java.util.ArrayList;

public class SessionUtils {

    /**
     * Opens the choice of the members of a new session among the contacts of the address; the chosen contacts come
     * back to the activity under requestCode.
     */
    public static void pickMemberForNewSession(Activity activity, int requestCode, AddressModel model,
                                               ArrayList<String> attachMemberIds) {
        ContactChooseForNewSessionActivity.actionActivityForResult(activity, requestCode, model, attachMemberIds);
    }
}
