package com.taltevo.aclink.rest.aclink.face;

public class PhotoExtendConfigDTO {
}
