/*
 * Holds the settings for locking an IP after repeated login failures: an on/off status, the
 * counting window in minutes, the failure threshold and the ban length in minutes.
 */
package com.taltevo.rest.user.safety;

import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class LogonFailedLockIpDTO {
    @ApiModelProperty("开启状态")
    private Byte status = 0;
    @ApiModelProperty("统计时长分钟数")
    private Integer failedMinutes;
    @ApiModelProperty("失败次数")
    private Integer failedTimes;
    @ApiModelProperty("禁止登录分钟数")
    private Integer banedMinutes;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Integer getFailedMinutes() {
        return failedMinutes;
    }

    public void setFailedMinutes(Integer failedMinutes) {
        this.failedMinutes = failedMinutes;
    }

    public Integer getFailedTimes() {
        return failedTimes;
    }

    public void setFailedTimes(Integer failedTimes) {
        this.failedTimes = failedTimes;
    }

    public Integer getBanedMinutes() {
        return banedMinutes;
    }

    public void setBanedMinutes(Integer banedMinutes) {
        this.banedMinutes = banedMinutes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
