package com.taltevo.aclink.rest.visitorsys;

public class ContentServerEnvDTO {
}
