/*
 * Holds no state of its own; unlike its neighbours, it hands RestRequestBase no command object,
 * only the context, and then sets the path and the reply class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

/**
 * Posts to /aclink/listFacialRecognitionPhotoByUser; the reply is read as ListFacialRecognitionPhotoByUserRestResponse.
 */
public class ListFacialRecognitionPhotoByUserRequest extends RestRequestBase {
	/**
	 * Takes no command, so the single-argument base constructor is used and the request carries no
	 * command object.
	 */
	public ListFacialRecognitionPhotoByUserRequest(Context context) {
		super(context);
		setApi("/aclink/listFacialRecognitionPhotoByUser");
		setResponseClazz(ListFacialRecognitionPhotoByUserRestResponse.class);
	}
}
