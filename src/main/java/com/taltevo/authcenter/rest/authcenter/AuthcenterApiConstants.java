/*
 * Collects the server paths of the authcenter endpoints as string constants. Each path begins with
 * /authcenter, and each constant is named by upper-casing the path, turning slashes into
 * underscores, dropping braces and adding _URL. The values hold only paths and no host, so a
 * caller has to join them to a base address. As interface fields they are implicitly public static
 * final, and a class that implements the interface can use them unqualified. They are sorted by
 * constant name.
 */
package com.taltevo.authcenter.rest.authcenter;

public interface AuthcenterApiConstants {
	/**
	 * Paths under the alipayauth segment: business and plain auth callbacks, phone binding and an
	 * auth check.
	 */
	public static final String AUTHCENTER_ALIPAYAUTH_AUTHCALLBACKFORBIZ_URL = "/authcenter/alipayauth/authCallbackForBiz";
	public static final String AUTHCENTER_ALIPAYAUTH_AUTHCALLBACK_URL = "/authcenter/alipayauth/authCallback";
	public static final String AUTHCENTER_ALIPAYAUTH_BINDPHONEFORALIPAY_URL = "/authcenter/alipayauth/bindPhoneForAliPay";
	public static final String AUTHCENTER_ALIPAYAUTH_CHECKAUTH_URL = "/authcenter/alipayauth/checkAuth";
	/**
	 * Paths under the appleauth segment: callback, binding, unbinding and the verification code
	 * sent for binding a phone.
	 */
	public static final String AUTHCENTER_APPLEAUTH_AUTHCALLBACKBYAPPLEACCOUNT_URL = "/authcenter/appleauth/authCallbackByAppleAccount";
	public static final String AUTHCENTER_APPLEAUTH_BINDPHONEBYAPPLEACCOUNT_URL = "/authcenter/appleauth/bindPhoneByAppleAccount";
	public static final String AUTHCENTER_APPLEAUTH_UNBINDPHONEBYAPPLEACCOUNT_URL = "/authcenter/appleauth/unbindPhoneByAppleAccount";
	public static final String AUTHCENTER_APPLEAUTH_VERIFICATIONCODEFORBINDPHONEBYAPPLEACCOUNT_URL = "/authcenter/appleauth/verificationCodeForBindPhoneByAppleAccount";
	/**
	 * Sits directly under /authcenter, outside any provider segment.
	 */
	public static final String AUTHCENTER_CREATEAPPKEYJWTTOKEN_URL = "/authcenter/createAppKeyJWTToken";
	/**
	 * Paths under the dingtalk segment, including a JS API ticket and an organization sync.
	 */
	public static final String AUTHCENTER_DINGTALK_CHECKUSERFIRSTUSER_URL = "/authcenter/dingtalk/checkUserFirstUser";
	public static final String AUTHCENTER_DINGTALK_GETDINGTALKJSAPITICKET_URL = "/authcenter/dingtalk/getDingTalkJsApiTicket";
	public static final String AUTHCENTER_DINGTALK_GETDINGTALKUSERINFO_URL = "/authcenter/dingtalk/getDingTalkUserInfo";
	public static final String AUTHCENTER_DINGTALK_SYNCORGANIZATIONFROMDINGTALK_URL = "/authcenter/dingtalk/syncOrganizationFromDingTalk";
	public static final String AUTHCENTER_FEISHU_GETSIGNATURE_URL = "/authcenter/feishu/getSignature";
	public static final String AUTHCENTER_FEISHU_LOGON_URL = "/authcenter/feishu/logon";
	/**
	 * Each of these four sits directly under /authcenter; the mixed casing such as "JWTtoken"
	 * cannot be rebuilt from the upper-cased name, so use the string as written.
	 */
	public static final String AUTHCENTER_GETJWTTOKEN_URL = "/authcenter/getJWTtoken";
	public static final String AUTHCENTER_GETTENCENTJWTTOKEN_URL = "/authcenter/getTencentJWTtoken";
	public static final String AUTHCENTER_GETTOKEN4THIRDPART_URL = "/authcenter/getToken4ThirdPart";
	public static final String AUTHCENTER_GETUSERLOGIN_URL = "/authcenter/getUserLogin";
	/**
	 * Several logon variants follow, each a separate endpoint; LOGON_URL and LOGONNEW_URL differ
	 * in the path, not only in the name.
	 */
	public static final String AUTHCENTER_INNERSIGNLOGON_URL = "/authcenter/innerSignLogon";
	public static final String AUTHCENTER_LOGOFF_URL = "/authcenter/logoff";
	public static final String AUTHCENTER_LOGONBYLEFU_URL = "/authcenter/logonByLeFu";
	public static final String AUTHCENTER_LOGONBYSIGNATURE_URL = "/authcenter/logonBySignature";
	public static final String AUTHCENTER_LOGONBYTJWXB_URL = "/authcenter/logonByTjwxb";
	public static final String AUTHCENTER_LOGONBYTOKEN_URL = "/authcenter/logonByToken";
	public static final String AUTHCENTER_LOGONNEW_URL = "/authcenter/logonNew";
	public static final String AUTHCENTER_LOGON_URL = "/authcenter/logon";
	/**
	 * Two paths under the oauth2api segment, one nested one level deeper under trd.
	 */
	public static final String AUTHCENTER_OAUTH2API_GETUSERINFO_URL = "/authcenter/oauth2api/getUserInfo";
	public static final String AUTHCENTER_OAUTH2API_TRD_USERINFO_URL = "/authcenter/oauth2api/trd/userInfo";
	/**
	 * Holds three {…} placeholders, so type, clientId and customPath must be replaced with real
	 * segments before sending; the plain form on the next line has none.
	 */
	public static final String AUTHCENTER_OPENAPI_SSO_LOGIN_TYPE_CLIENTID_CUSTOMPATH_URL = "/authcenter/openapi/sso/login/{type}/{clientId}/{customPath}";
	public static final String AUTHCENTER_OPENAPI_SSO_LOGIN_URL = "/authcenter/openapi/sso/login";
	public static final String AUTHCENTER_OPLOGON_URL = "/authcenter/opLogon";
	public static final String AUTHCENTER_REDIRECT_URL = "/authcenter/redirect";
	/**
	 * Create, delete, get, list and update paths for the same ssoDocking resource under the sso
	 * segment.
	 */
	public static final String AUTHCENTER_SSO_CREATESSODOCKING_URL = "/authcenter/sso/createSsoDocking";
	public static final String AUTHCENTER_SSO_DELETESSODOCKING_URL = "/authcenter/sso/deleteSsoDocking";
	public static final String AUTHCENTER_SSO_GETSSODOCKING_URL = "/authcenter/sso/getSsoDocking";
	public static final String AUTHCENTER_SSO_LISTSSODOCKING_URL = "/authcenter/sso/listSsoDocking";
	public static final String AUTHCENTER_SSO_UPDATESSODOCKING_URL = "/authcenter/sso/updateSsoDocking";
	public static final String AUTHCENTER_SZJSY_REDIRECTTOFLOWTASK_URL = "/authcenter/szjsy/redirectToFlowTask";
	public static final String AUTHCENTER_VALIDATETOKEN_URL = "/authcenter/validateToken";
	/**
	 * The path uses the camel-cased "weLink" segment while the constant name is upper case, so
	 * copy the string as written rather than derive it from the name.
	 */
	public static final String AUTHCENTER_WELINK_CHECKWELINKAUTH_URL = "/authcenter/weLink/checkWeLinkAuth";
	public static final String AUTHCENTER_WELINK_CREATEWELINKUSER_URL = "/authcenter/weLink/createWeLinkUser";
	public static final String AUTHCENTER_WELINK_SENDVERIFICATIONCODEFORBINDWELINKUSER_URL = "/authcenter/weLink/sendVerificationCodeForBindWeLinkUser";
	public static final String AUTHCENTER_WELINK_WELINKUSERBINDPHONE_URL = "/authcenter/weLink/weLinkUserBindPhone";
	/**
	 * The wxauth2 family has its own authCallback, authReq and checkAuth; these differ from the
	 * wxauth paths below only by the "2", so mixing them targets another endpoint.
	 */
	public static final String AUTHCENTER_WXAUTH2_AUTHCALLBACK_URL = "/authcenter/wxauth2/authCallback";
	public static final String AUTHCENTER_WXAUTH2_AUTHREQ_URL = "/authcenter/wxauth2/authReq";
	public static final String AUTHCENTER_WXAUTH2_CHECKAUTH_URL = "/authcenter/wxauth2/checkAuth";
	public static final String AUTHCENTER_WXAUTH_AUTHCALLBACKBYAPP_URL = "/authcenter/wxauth/authCallbackByApp";
	public static final String AUTHCENTER_WXAUTH_AUTHCALLBACKFORBIZ_URL = "/authcenter/wxauth/authCallbackForBiz";
	public static final String AUTHCENTER_WXAUTH_AUTHCALLBACK_URL = "/authcenter/wxauth/authCallback";
	public static final String AUTHCENTER_WXAUTH_AUTHREQ_URL = "/authcenter/wxauth/authReq";
	public static final String AUTHCENTER_WXAUTH_BINDPHONEBYMINI_URL = "/authcenter/wxauth/bindPhoneByMini";
	public static final String AUTHCENTER_WXAUTH_CHECKAUTHDZHUAKE_URL = "/authcenter/wxauth/checkAuthDzHuake";
	public static final String AUTHCENTER_WXAUTH_CHECKAUTH_URL = "/authcenter/wxauth/checkAuth";
	public static final String AUTHCENTER_WXAUTH_CHECKCORPAUTH_URL = "/authcenter/wxauth/checkCorpAuth";
	/**
	 * Spelled "corpAuthCallBack" with a capital B, unlike the other authCallback paths; the string
	 * must be copied exactly.
	 */
	public static final String AUTHCENTER_WXAUTH_CORPAUTHCALLBACK_URL = "/authcenter/wxauth/corpAuthCallBack";
	public static final String AUTHCENTER_WXAUTH_CORPAUTHREQ_URL = "/authcenter/wxauth/corpAuthReq";
	/**
	 * The getCorp paths fetch access tokens, signatures and suite tickets, each under the wxauth
	 * segment.
	 */
	public static final String AUTHCENTER_WXAUTH_GETCORPACCESSTOKEN_URL = "/authcenter/wxauth/getCorpAccessToken";
	public static final String AUTHCENTER_WXAUTH_GETCORPSIGNATURE_URL = "/authcenter/wxauth/getCorpSignature";
	public static final String AUTHCENTER_WXAUTH_GETCORPWXSUITEACCESSTOKEN_URL = "/authcenter/wxauth/getCorpWxSuiteAccessToken";
	public static final String AUTHCENTER_WXAUTH_GETCORPWXSUITETICKET_URL = "/authcenter/wxauth/getCorpWxSuiteTicket";
	public static final String AUTHCENTER_WXAUTH_GETUSERBYOFFICEACOUNT_URL = "/authcenter/wxauth/getUserByOfficeAcount";
	public static final String AUTHCENTER_WXAUTH_MINIPROGRAMLOGON_URL = "/authcenter/wxauth/miniProgramLogon";
}
