package com.taltevo.aclink.rest.visitorsys;

public class UserAuthOrgsAndCustomersDTO {
}
