package com.taltevo.rest.aclink;

public class AclinkMgmtCommand {
}
