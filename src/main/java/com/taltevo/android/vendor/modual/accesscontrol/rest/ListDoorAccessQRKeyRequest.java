package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

/**
 * Posts to /aclink/listDoorAccessQRKey for the user's QR keys. isInitLoad marks the first load of
 * a screen.
 */
public class ListDoorAccessQRKeyRequest extends RestRequestBase {
	private boolean initLoad;

	public ListDoorAccessQRKeyRequest(Context context) {
		super(context);
		setApi("/aclink/listDoorAccessQRKey");
		setResponseClazz(ListDoorAccessQRKeyRestResponse.class);
	}

	public boolean isInitLoad() {
		return initLoad;
	}

	public void setInitLoad(boolean initLoad) {
		this.initLoad = initLoad;
	}
}
