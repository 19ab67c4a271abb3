/*
 * Configures a REST request that sends a SetFacialRecognitionPhotoCommand to the aclink
 * setFacialRecognitionPhoto endpoint.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.SetFacialRecognitionPhotoCommand;

public class SetFacialRecognitionPhotoRequest extends RestRequestBase {
	public SetFacialRecognitionPhotoRequest(Context context, SetFacialRecognitionPhotoCommand cmd) {
		super(context, cmd);
		setApi("/aclink/setFacialRecognitionPhoto");
		// No typed payload is read back, so the reply is parsed into the plain RestResponseBase
		// rather than a dedicated response class.
		setResponseClazz(RestResponseBase.class);
	} 
 
	@Override
	protected void onBackgroundResult() {
    	super.onBackgroundResult();
	}

}
