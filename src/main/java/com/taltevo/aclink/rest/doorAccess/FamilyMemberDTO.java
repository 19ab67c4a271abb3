package com.taltevo.aclink.rest.doorAccess;

public class FamilyMemberDTO {
}
