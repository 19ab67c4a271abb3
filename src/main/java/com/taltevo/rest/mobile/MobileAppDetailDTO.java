/*
 * Carries one mobile app's configuration as plain mutable properties: identity fields, Android and
 * iOS certificate, bundle and store settings, and id, key and secret strings for several
 * third-party services. It holds no logic; each getter returns its field as stored and each setter
 * overwrites it without validation or copying. Numeric fields use boxed types (Long, Byte,
 * Integer), so an unset value reads as null rather than zero.
 */
package com.taltevo.rest.mobile;

public class MobileAppDetailDTO {
    /**
     * Shared identity fields come first; id is a Long, so it stays null until assigned and never
     * defaults to 0.
     */
    private String code;
    private String name;
    private String iconUrl;
    private Long id;
    /**
     * icpUrl is stored apart from androidIcp and iosIcp below; none of the three is derived from
     * another, so each must be set on its own.
     */
    private String icpUrl;
    /**
     * appPkgName and appStoreId are plain strings with no format check, and nothing here ties
     * either value to the platform blocks that follow.
     */
    private String appPkgName;
    private String appStoreId;
    /**
     * The three Android certificate strings (plain, SHA-1, SHA-256) are independent; the class
     * never computes one from another, so updating one leaves the others unchanged unless they are
     * set too.
     */
    private String androidCertificate;

    private String androidSha1Certificate;
    private String androidSha256Certificate;
    private String androidRealm;
    private String androidIcp;

    /**
     * iOS block: team, auth key, ICP, realm, release and beta bundle ids, and the auth key's name,
     * URI and URL.
     */
    private String teamId;
    private String authKeyId;
    /**
     * authKeyFlag accepts any Byte or null; no range is enforced here, so the meaning of each
     * value is left to the code that reads it.
     */
    private Byte authKeyFlag;
    private String iosIcp;
    private String iosRealm;
    private String bundleId;
    /**
     * betaBundleId and bundleId are separate fields, so setting one never changes the other.
     */
    private String betaBundleId;
    /**
     * iosAuthKeyName, iosAuthKeyUri and iosAuthKeyUrl are stored independently; keeping them
     * consistent with each other is up to the caller.
     */
    private String iosAuthKeyName;
    private String iosAuthKeyUri;
    private String iosAuthKeyUrl;

    /**
     * Third-party credential groups follow, one per service, with differing field counts: GeTui
     * and Oppo have four, XiaoMi and MeiZu three, HuaWei and Wechat two, Tencent and Baidu one.
     */
    private String geTuiAppId;
    private String geTuiAppKey;
    private String geTuiAppSecret;
    private String geTuiMasterSecret;

    private String xiaoMiAppId;
    private String xiaoMiAppKey;
    private String xiaoMiAppSecret;

    private String huaWeiAppId;
    private String huaWeiAppSecret;

    private String oppoAppId;
    private String oppoAppKey;
    private String oppoAppSecret;
    private String oppoMasterSecret;

    private String meiZuAppId;
    private String meiZuAppKey;
    private String meiZuAppSecret;

    private String wechatAppId;
    private String wechatAppSecret;

    private String tencentAppId;

    private String baiduAppKey;


    /**
     * creatingFlag and namespaceId are boxed as well and receive no default, so a freshly built
     * object reports null for both.
     */
    private Byte creatingFlag;
    
    private Integer namespaceId;
    
    /**
     * Accessors follow JavaBean get/set naming for every field, which lets reflection-based
     * mappers fill and read this object. Their order does not match the field order, so search by
     * name when adding a field.
     */
    public String getIosAuthKeyName() {
        return iosAuthKeyName;
    }

    public void setIosAuthKeyName(String iosAuthKeyName) {
        this.iosAuthKeyName = iosAuthKeyName;
    }

    public String getIosAuthKeyUri() {
        return iosAuthKeyUri;
    }

    public void setIosAuthKeyUri(String iosAuthKeyUri) {
        this.iosAuthKeyUri = iosAuthKeyUri;
    }

    public String getIosAuthKeyUrl() {
        return iosAuthKeyUrl;
    }

    public void setIosAuthKeyUrl(String iosAuthKeyUrl) {
        this.iosAuthKeyUrl = iosAuthKeyUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns null until setId runs; assigning the result to a primitive long auto-unboxes it and
     * throws NullPointerException in that case.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * Accepts null, which clears a previously set namespace id.
     */
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIosRealm() {
        return iosRealm;
    }

    public void setIosRealm(String iosRealm) {
        this.iosRealm = iosRealm;
    }
    public String getAndroidRealm() {
        return androidRealm;
    }

    public void setAndroidRealm(String androidRealm) {
        this.androidRealm = androidRealm;
    }

    public String getAppPkgName() {
        return appPkgName;
    }

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public String getAndroidCertificate() {
        return androidCertificate;
    }

    public void setAndroidCertificate(String androidCertificate) {
        this.androidCertificate = androidCertificate;
    }

    public String getBundleId() {
        return bundleId;
    }

    /**
     * No check that bundleId differs from betaBundleId; both can hold the same string.
     */
    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getBetaBundleId() {
        return betaBundleId;
    }

    public void setBetaBundleId(String betaBundleId) {
        this.betaBundleId = betaBundleId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getAuthKeyId() {
        return authKeyId;
    }

    public void setAuthKeyId(String authKeyId) {
        this.authKeyId = authKeyId;
    }

    /**
     * Returns a Byte, not a byte: a caller comparing it with == against a byte literal unboxes it,
     * which throws NullPointerException when the flag is null.
     */
    public Byte getAuthKeyFlag() {
        return authKeyFlag;
    }

    public void setAuthKeyFlag(Byte authKeyFlag) {
        this.authKeyFlag = authKeyFlag;
    }

    public String getAppStoreId() {
        return appStoreId;
    }

    public void setAppStoreId(String appStoreId) {
        this.appStoreId = appStoreId;
    }

    public String getGeTuiAppId() {
        return geTuiAppId;
    }

    public void setGeTuiAppId(String geTuiAppId) {
        this.geTuiAppId = geTuiAppId;
    }

    public String getGeTuiAppKey() {
        return geTuiAppKey;
    }

    public void setGeTuiAppKey(String geTuiAppKey) {
        this.geTuiAppKey = geTuiAppKey;
    }

    public String getGeTuiAppSecret() {
        return geTuiAppSecret;
    }

    public void setGeTuiAppSecret(String geTuiAppSecret) {
        this.geTuiAppSecret = geTuiAppSecret;
    }

    public String getGeTuiMasterSecret() {
        return geTuiMasterSecret;
    }

    public void setGeTuiMasterSecret(String geTuiMasterSecret) {
        this.geTuiMasterSecret = geTuiMasterSecret;
    }

    public String getXiaoMiAppId() {
        return xiaoMiAppId;
    }

    public void setXiaoMiAppId(String xiaoMiAppId) {
        this.xiaoMiAppId = xiaoMiAppId;
    }

    public String getXiaoMiAppKey() {
        return xiaoMiAppKey;
    }

    public void setXiaoMiAppKey(String xiaoMiAppKey) {
        this.xiaoMiAppKey = xiaoMiAppKey;
    }

    public String getXiaoMiAppSecret() {
        return xiaoMiAppSecret;
    }

    public void setXiaoMiAppSecret(String xiaoMiAppSecret) {
        this.xiaoMiAppSecret = xiaoMiAppSecret;
    }

    public String getHuaWeiAppId() {
        return huaWeiAppId;
    }

    public void setHuaWeiAppId(String huaWeiAppId) {
        this.huaWeiAppId = huaWeiAppId;
    }

    public String getHuaWeiAppSecret() {
        return huaWeiAppSecret;
    }

    public void setHuaWeiAppSecret(String huaWeiAppSecret) {
        this.huaWeiAppSecret = huaWeiAppSecret;
    }

    public String getOppoAppId() {
        return oppoAppId;
    }

    public void setOppoAppId(String oppoAppId) {
        this.oppoAppId = oppoAppId;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public void setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public void setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
    }

    public String getOppoMasterSecret() {
        return oppoMasterSecret;
    }

    public void setOppoMasterSecret(String oppoMasterSecret) {
        this.oppoMasterSecret = oppoMasterSecret;
    }

    public String getMeiZuAppId() {
        return meiZuAppId;
    }

    public void setMeiZuAppId(String meiZuAppId) {
        this.meiZuAppId = meiZuAppId;
    }

    public String getMeiZuAppKey() {
        return meiZuAppKey;
    }

    public void setMeiZuAppKey(String meiZuAppKey) {
        this.meiZuAppKey = meiZuAppKey;
    }

    public String getMeiZuAppSecret() {
        return meiZuAppSecret;
    }

    public void setMeiZuAppSecret(String meiZuAppSecret) {
        this.meiZuAppSecret = meiZuAppSecret;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public void setWechatAppSecret(String wechatAppSecret) {
        this.wechatAppSecret = wechatAppSecret;
    }

    public String getBaiduAppKey() {
        return baiduAppKey;
    }

    public void setBaiduAppKey(String baiduAppKey) {
        this.baiduAppKey = baiduAppKey;
    }

    /**
     * Same null rule as getAuthKeyFlag: check for null before treating the flag as a byte value.
     */
    public Byte getCreatingFlag() {
        return creatingFlag;
    }

    public void setCreatingFlag(Byte creatingFlag) {
        this.creatingFlag = creatingFlag;
    }

	public String getAndroidSha1Certificate() {
		return androidSha1Certificate;
	}

	public void setAndroidSha1Certificate(String androidSha1Certificate) {
		this.androidSha1Certificate = androidSha1Certificate;
	}

	public String getAndroidSha256Certificate() {
		return androidSha256Certificate;
	}

	public void setAndroidSha256Certificate(String androidSha256Certificate) {
		this.androidSha256Certificate = androidSha256Certificate;
	}

    public String getTencentAppId() {
        return tencentAppId;
    }

    public void setTencentAppId(String tencentAppId) {
        this.tencentAppId = tencentAppId;
    }

    public String getIosIcp() {
        return iosIcp;
    }

    public void setIosIcp(String iosIcp) {
        this.iosIcp = iosIcp;
    }

    public String getAndroidIcp() {
        return androidIcp;
    }

    public void setAndroidIcp(String androidIcp) {
        this.androidIcp = androidIcp;
    }

    public String getIcpUrl() {
        return icpUrl;
    }

    public void setIcpUrl(String icpUrl) {
        this.icpUrl = icpUrl;
    }
}
