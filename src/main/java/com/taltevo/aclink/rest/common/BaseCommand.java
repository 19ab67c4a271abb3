package com.taltevo.aclink.rest.common;

public class BaseCommand {
}
