/*
 * Configures a REST request that sends an AclinkSyncTimerCommand to the aclink syncTimer endpoint
 * and parses the reply as SyncTimerRestResponse. The background override simply calls the base
 * implementation.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkSyncTimerCommand;
import com.taltevo.rest.aclink.SyncTimerRestResponse;

public class SyncTimerRequest extends RestRequestBase {
	public SyncTimerRequest(Context context, AclinkSyncTimerCommand cmd) {
		super(context, cmd);
		setApi("/aclink/syncTimer");
		setResponseClazz(SyncTimerRestResponse.class);
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();
	}

}
