package com.taltevo.rest.community;

public class CommunityInfoDTO {
}
