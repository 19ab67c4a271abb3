/*
 * Leaves a family through the "/family/leave" API; after the background result, it starts a data
 * sync and deletes that family's cached address.
 */
package com.taltevo.android.rest;

import android.content.Context;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.LeaveFamilyCommand;

public class LeaveFamilyRequest extends RestRequestBase {

    private long id;

    public LeaveFamilyRequest(Context context, LeaveFamilyCommand command) {
        super(context, command);
        // The id is kept here because the command is not read again in onBackgroundResult.
        this.id = command.getId();
        setApi("/family/leave");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        DataSync.startService(getContext(), 2);
        AddressCache.deleteById(getContext(), this.id);
    }
}
