/*
 * Gathers the account safety settings of one namespace into a single object, with one nested
 * settings object per feature such as lock-out, password rules, login methods and IP locking. Each
 * property is a plain field with a getter and setter. None has an initializer, so any section left
 * unset stays null. The whole object serializes through StringHelper.toJsonString in toString.
 */
package com.taltevo.rest.user.safety;

import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class AccountSafetyDTO {
    @ApiModelProperty("域空间id")
    private Integer namespaceId;
    @ApiModelProperty("手机每日短信条数")
    private PhoneTimesForADayDTO phoneTimesForADay;
    @ApiModelProperty("账号未登录锁定配置")
    private AccountLockDTO accountLock;
    @ApiModelProperty("双重验证配置")
    private DoubleCheckDTO doubleCheck;
    @ApiModelProperty("pc后台未操作踢出配置")
    private LoginOvertimeDTO loginOvertime;
    @ApiModelProperty("异地登录配置")
    private LogonAreaDiffDTO logonAreaDiff;
    @ApiModelProperty("登录失败次数配置")
    private LogonFailedSettingDTO logonFailed;
    @ApiModelProperty("密码复杂度配置")
    private PasswordComplexDTO passwordComplex;
    @ApiModelProperty("新旧密码差异配置")
    private PasswordDiffDTO passwordDiff;
    @ApiModelProperty("密码更新提醒配置")
    private PasswordRenewDTO passwordRenew;
    @ApiModelProperty("登录方式配置")
    private LogonTypeDTO logonType;
    @ApiModelProperty("禁止登录配置")
    private RegistNotAllowedDTO registNotAllowed;
    @ApiModelProperty("禁止修改手机号")
    private ChangePhoneNotAllowedDTO changePhoneNotAllowed;
    @ApiModelProperty("人机校验配置")
    private UserMachineCheckDTO userMachineCheck;
    @ApiModelProperty("内网访问配置")
    private IntranetSegmentDTO intranetSegment;
    @ApiModelProperty("重置密码开启邮箱校验")
    private ResetPasswordEmailDTO resetPasswordEmail;
    @ApiModelProperty("手机号密码进行Rsa加密")
    private RsaEnableDTO rsaEnable;
    @ApiModelProperty("登录失败锁定IP")
    private LogonFailedLockIpDTO logonFailedLockIp;

    /**
     * The accessor names fix the bean property names that serializers and swagger read; renaming a
     * getter or setter pair changes the property name callers must use.
     */
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public PhoneTimesForADayDTO getPhoneTimesForADay() {
        return phoneTimesForADay;
    }

    /**
     * Setters store the reference they are given, so a nested settings object passed in can still
     * be changed by its caller afterwards.
     */
    public void setPhoneTimesForADay(PhoneTimesForADayDTO phoneTimesForADay) {
        this.phoneTimesForADay = phoneTimesForADay;
    }

    public AccountLockDTO getAccountLock() {
        return accountLock;
    }

    public void setAccountLock(AccountLockDTO accountLock) {
        this.accountLock = accountLock;
    }

    public DoubleCheckDTO getDoubleCheck() {
        return doubleCheck;
    }

    public void setDoubleCheck(DoubleCheckDTO doubleCheck) {
        this.doubleCheck = doubleCheck;
    }

    public LoginOvertimeDTO getLoginOvertime() {
        return loginOvertime;
    }

    public void setLoginOvertime(LoginOvertimeDTO loginOvertime) {
        this.loginOvertime = loginOvertime;
    }

    public LogonAreaDiffDTO getLogonAreaDiff() {
        return logonAreaDiff;
    }

    public void setLogonAreaDiff(LogonAreaDiffDTO logonAreaDiff) {
        this.logonAreaDiff = logonAreaDiff;
    }

    /**
     * The property is exposed as logonFailed even though its setting type and key use the longer
     * "logon failed setting" naming, so requests must use logonFailed.
     */
    public LogonFailedSettingDTO getLogonFailed() {
        return logonFailed;
    }

    public void setLogonFailed(LogonFailedSettingDTO logonFailed) {
        this.logonFailed = logonFailed;
    }

    public PasswordComplexDTO getPasswordComplex() {
        return passwordComplex;
    }

    public void setPasswordComplex(PasswordComplexDTO passwordComplex) {
        this.passwordComplex = passwordComplex;
    }

    public PasswordDiffDTO getPasswordDiff() {
        return passwordDiff;
    }

    public void setPasswordDiff(PasswordDiffDTO passwordDiff) {
        this.passwordDiff = passwordDiff;
    }

    public PasswordRenewDTO getPasswordRenew() {
        return passwordRenew;
    }

    public void setPasswordRenew(PasswordRenewDTO passwordRenew) {
        this.passwordRenew = passwordRenew;
    }

    public LogonTypeDTO getLogonType() {
        return logonType;
    }

    public void setLogonType(LogonTypeDTO logonType) {
        this.logonType = logonType;
    }

    public RegistNotAllowedDTO getRegistNotAllowed() {
        return registNotAllowed;
    }

    public void setRegistNotAllowed(RegistNotAllowedDTO registNotAllowed) {
        this.registNotAllowed = registNotAllowed;
    }

    public ChangePhoneNotAllowedDTO getChangePhoneNotAllowed() {
        return changePhoneNotAllowed;
    }

    public void setChangePhoneNotAllowed(ChangePhoneNotAllowedDTO changePhoneNotAllowed) {
        this.changePhoneNotAllowed = changePhoneNotAllowed;
    }

    public UserMachineCheckDTO getUserMachineCheck() {
        return userMachineCheck;
    }

    public void setUserMachineCheck(UserMachineCheckDTO userMachineCheck) {
        this.userMachineCheck = userMachineCheck;
    }

    public IntranetSegmentDTO getIntranetSegment() {
        return intranetSegment;
    }

    public void setIntranetSegment(IntranetSegmentDTO intranetSegment) {
        this.intranetSegment = intranetSegment;
    }

    public ResetPasswordEmailDTO getResetPasswordEmail() {
        return resetPasswordEmail;
    }

    public void setResetPasswordEmail(ResetPasswordEmailDTO resetPasswordEmail) {
        this.resetPasswordEmail = resetPasswordEmail;
    }

    public RsaEnableDTO getRsaEnable() {
        return rsaEnable;
    }

    public void setRsaEnable(RsaEnableDTO rsaEnable) {
        this.rsaEnable = rsaEnable;
    }

    public LogonFailedLockIpDTO getLogonFailedLockIp() {
        return logonFailedLockIp;
    }

    public void setLogonFailedLockIp(LogonFailedLockIpDTO logonFailedLockIp) {
        this.logonFailedLockIp = logonFailedLockIp;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the output includes the nested settings objects
     * as that helper renders them, including any null sections.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
