package com.taltevo.aclink.rest.common;

public class PageParam {
}
