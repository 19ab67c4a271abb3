/*
 * Attaches a PhotoUploadExtendMessageConfigResponse payload to the RestResponseBase envelope. The
 * config travels in the response field alongside whatever the base class carries.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.aclink.rest.aclink.face.PhotoUploadExtendMessageConfigResponse;
import com.taltevo.rest.RestResponseBase;

public class PhotoExtendMessageConfigRestResponse extends RestResponseBase {
    private PhotoUploadExtendMessageConfigResponse response;

    public PhotoUploadExtendMessageConfigResponse getResponse() {
        return response;
    }

    public void setResponse(PhotoUploadExtendMessageConfigResponse response) {
        this.response = response;
    }
}
