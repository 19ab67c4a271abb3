/*
 * Builds a REST request that sends a GetPhotoAuditConfigCommand to the photo extend message config
 * API and decodes the reply as PhotoExtendMessageConfigRestResponse.
 */
package com.taltevo.aclink.rest.aclink

import android.content.Context

import com.taltevo.aclink.rest.aclink.face.GetPhotoAuditConfigCommand
import com.taltevo.android.volley.vendor.RestRequestBase

class PhotoExtendMessageConfigRequest : RestRequestBase {

    constructor(context: Context, command: GetPhotoAuditConfigCommand) : super(context, command) {
        setApi("/aclink/photoExtendMessageConfig")
        setResponseClazz(PhotoExtendMessageConfigRestResponse::class.java)
    }
}
