/*
 * Collects the string keys that identify each account safety setting, one constant per feature.
 * Interface fields are implicitly public, static and final, so these are compile-time constants
 * usable in switch cases and annotations.
 */
package com.taltevo.rest.user.safety;

/**
 * Most keys end in ".setting", but PHONE_TIMES_DAY, REGIST_NOT_ALLOWED and
 * CHANGE_PHONE_NOT_ALLOWED do not, so code that matches keys by that suffix would miss these
 * three.
 */
public interface AccountSafetyType {

    /**
     * 账号锁定配置
     */
    String ACCOUNT_LOCK_SETTING = "account.lock.setting";

    /**
     * 双重验证配置
     */
    String DOUBLE_CHECK_SETTING = "double.check.setting";

    /**
     * 登录超时配置
     */
    String LOGIN_OVERTIME_SETTING = "login.overtime.setting";

    /**
     * 异地登录配置
     */
    String LOGON_AREA_DIFF_SETTING = "logon.area.diff.setting";

    /**
     * 登录失败配置
     */
    String LOGON_FAILED_SETTING = "logon.failed.setting";

    /**
     * 密码复杂度配置
     */
    String PASSWORD_COMPLEX_SETTING = "password.complex.setting";

    /**
     * 密码差异配置
     */
    String PASSWORD_DIFF_SETTING = "password.diff.setting";

    /**
     * 密码更新配置
     */
    String PASSWORD_RENEW_SETTING = "password.renew.setting";

    /**
     * 手机短信每日次数
     */
    String PHONE_TIMES_DAY = "sms.verify.phone.timesForADay";

    /**
     * 用户登录类型
     */
    String LOGON_TYPE_SETTING = "logon.type.setting";

    /**
     * 禁止注册
     */
    String REGIST_NOT_ALLOWED = "regist.not.allowed";

    /**
     * 禁止修改手机号
     */
    String CHANGE_PHONE_NOT_ALLOWED = "change.phone.not.allowed";

    /**
     * 人机校验
     */
    String USER_MACHINE_CHECK_SETTING = "user.machine.check.setting";

    /**
     * 内网校验
     */
    String INTRANET_SEGMENT_SETTING = "intranet.segment.setting";

    /**
     * 重置密码邮箱校验
     */
    String RESET_PASSWORD_EMAIL_SETTING = "reset.password.email.setting";

    /**
     * 手机号Rsa加密
     */
    String RSA_ENABLE = "rsa.enable.setting";

    /**
     * 登录失败锁定IP
     */
    String LOGON_FAILED_LOCK_IP = "logon.failed.lock.ip.setting";




}
