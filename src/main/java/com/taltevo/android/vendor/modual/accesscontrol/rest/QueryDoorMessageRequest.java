/*
 * Configures a REST request that sends a QueryDoorMessageCommand to the aclink queryMessages
 * endpoint, whose name differs from the command's. The reply is parsed as
 * QueryMessagesRestResponse, and the override adds no behaviour.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.QueryDoorMessageCommand;
import com.taltevo.rest.aclink.QueryMessagesRestResponse;

public class QueryDoorMessageRequest extends RestRequestBase {
	public QueryDoorMessageRequest(Context context, QueryDoorMessageCommand cmd) {
		super(context, cmd);
		setApi("/aclink/queryMessages");
		setResponseClazz(QueryMessagesRestResponse.class);
	}

	@Override
	protected void onBackgroundResult() {
		super.onBackgroundResult();
	}

}
