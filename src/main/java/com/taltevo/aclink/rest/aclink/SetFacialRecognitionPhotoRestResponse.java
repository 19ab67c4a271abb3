package com.taltevo.aclink.rest.aclink;

public class SetFacialRecognitionPhotoRestResponse {
}
