/*
 * Configures a REST request that sends a ListLocalServerByOrgCommand to the aclink
 * listLocalServerByOrg endpoint and parses the reply as ListLocalServerByOrgRestResponse; the
 * background-result override only defers to the base class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListLocalServerByOrgCommand;
import com.taltevo.rest.aclink.ListLocalServerByOrgRestResponse;

public class ListLocalServerByOrgRequest extends RestRequestBase {
	public ListLocalServerByOrgRequest(Context context, ListLocalServerByOrgCommand cmd) {
		super(context, cmd);
		setApi("/aclink/listLocalServerByOrg");
		setResponseClazz(ListLocalServerByOrgRestResponse.class);
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();
	}

}
