package com.taltevo.android.sdk.widget.dialog;

import java.io.Serializable;

/**
 * Names the result of choosing share targets among the user's contacts: a list of ShareContact under this class's
 * name.
 */
public class ShareToContactsActivity {

    /**
     * A share target: a user (type 1) or a group (type 2) by id.
     */
    public static class ShareContact implements Serializable {
        public Long id;
        public int type;
    }
}
