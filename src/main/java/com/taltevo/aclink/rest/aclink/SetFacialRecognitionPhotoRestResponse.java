package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SetFacialRecognitionPhotoRestResponse extends RestResponseBase {
}
