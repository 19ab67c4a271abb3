/*
 * Fixes the request paths of the person aggregation endpoints as string constants. Each path is
 * "/aggregation/person/" plus an operation name, and each constant name is that path upper-cased,
 * with underscores between segments and "_URL" appended. The fields are implicitly public static
 * final compile-time constants, so their values are inlined into referencing classes, and a
 * changed path reaches callers only after they are recompiled.
 */
package com.taltevo.aggregation.rest.aggregation;

public interface AggregationApiConstants {
    /**
     * The first block covers account and session actions: sign-up, logon and logoff, verification
     * codes, passwords and person info.
     */
    String AGGREGATION_PERSON_CANCELACCOUNT_URL = "/aggregation/person/cancelAccount";
    String AGGREGATION_PERSON_CHECKVERIFYCODE_URL = "/aggregation/person/checkVerifyCode";
    String AGGREGATION_PERSON_GETCURRENTPERSONINFO_URL = "/aggregation/person/getCurrentPersonInfo";
    String AGGREGATION_PERSON_GETPERSONINFO_URL = "/aggregation/person/getPersonInfo";
    String AGGREGATION_PERSON_GETUSERREGISTERSETTING_URL = "/aggregation/person/getUserRegisterSetting";
    String AGGREGATION_PERSON_LOGOFF_URL = "/aggregation/person/logoff";
    String AGGREGATION_PERSON_LOGON_URL = "/aggregation/person/logon";
    /**
     * The path keeps its mixed case, "PassWord" with a capital W, which the upper-case constant
     * name hides, so match it exactly when building a request by hand.
     */
    String AGGREGATION_PERSON_LOGONBYCODEANDPASSWORD_URL = "/aggregation/person/logonByCodeAndPassWord";
    String AGGREGATION_PERSON_RESENDVERIFICATIONCODE_URL = "/aggregation/person/resendVerificationCode";
    String AGGREGATION_PERSON_RESETPASSWORD_URL = "/aggregation/person/resetPassword";
    String AGGREGATION_PERSON_SENDVERIFICATIONCODE_URL = "/aggregation/person/sendVerificationCode";
    String AGGREGATION_PERSON_SETPASSWORD_URL = "/aggregation/person/setPassword";
    String AGGREGATION_PERSON_SETPERSONINFO_URL = "/aggregation/person/setPersonInfo";
    String AGGREGATION_PERSON_SIGNUP_URL = "/aggregation/person/signup";
    String AGGREGATION_PERSON_VERIFYANDLOGON_URL = "/aggregation/person/verifyAndLogon";
    String AGGREGATION_PERSON_VERIFYCODE_URL = "/aggregation/person/verifyCode";

    /**
     * The second block covers mini-program logon and phone binding, nearby communities and
     * addresses, the user's related communities, organizations and addresses, visits and domain
     * info.
     */
    String AGGREGATION_PERSON_AGGREGATIONMINIPROGRAMBINDPHONE_URL = "/aggregation/person/aggregationMiniProgramBindPhone";
    String AGGREGATION_PERSON_AGGREGATIONMINIPROGRAMLOGON_URL = "/aggregation/person/aggregationMiniProgramLogon";
    /**
     * This path and the next differ only by the "WithAggregation" suffix, so picking the wrong
     * constant reaches a different endpoint; the "WithAddress" pair below works the same way.
     */
    String AGGREGATION_PERSON_FINDNEARBYMIXCOMMUNITYWITHAGGREGATION_URL = "/aggregation/person/findNearbyMixCommunityWithAggregation";
    String AGGREGATION_PERSON_FINDNEARBYMIXCOMMUNITY_URL = "/aggregation/person/findNearbyMixCommunity";
    String AGGREGATION_PERSON_FINDUSERNEARBYADDRESS_URL = "/aggregation/person/findUserNearbyAddress";
    String AGGREGATION_PERSON_GETDOMAININFO_URL = "/aggregation/person/getDomainInfo";
    String AGGREGATION_PERSON_GETMINIPROGRAMBINDPHONE_URL = "/aggregation/person/getMiniProgramBindPhone";
    String AGGREGATION_PERSON_GETUSERRELATEDADDRESS_URL = "/aggregation/person/getUserRelatedAddress";
    String AGGREGATION_PERSON_GETUSERRELATEDCOMMUNITYWITHADDRESS_URL = "/aggregation/person/getUserRelatedCommunityWithAddress";
    String AGGREGATION_PERSON_GETUSERRELATEDCOMMUNITY_URL = "/aggregation/person/getUserRelatedCommunity";
    String AGGREGATION_PERSON_GETUSERRELATEDORGANIZATIONS_URL = "/aggregation/person/getUserRelatedOrganizations";
    String AGGREGATION_PERSON_GETUSERVISIT_URL = "/aggregation/person/getUserVisit";
    String AGGREGATION_PERSON_LISTALLCOMMUNITIES_URL = "/aggregation/person/listAllCommunities";
    String AGGREGATION_PERSON_LISTALLORGANIZATION_URL = "/aggregation/person/listAllOrganization";
    String AGGREGATION_PERSON_LISTUSERORGANIZATION_URL = "/aggregation/person/listUserOrganization";
    String AGGREGATION_PERSON_SENDCODEFORLOGON_URL = "/aggregation/person/sendCodeForLogon";
    String AGGREGATION_PERSON_SETUSERVISIT_URL = "/aggregation/person/setUserVisit";
}
