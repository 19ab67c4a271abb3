/*
 * Brief health record with an id, a level byte, a source-type byte and a system isolation start
 * time, each of them nullable; toString renders it with StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.ncp.health;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class NcpHealthBriefInfoDTO {

    private Long id;
    /**
     * 健康码等级
     */
    private Byte level;

    /**
     * 系统隔离起始时间
     */
    private Timestamp sysIsolateStartTime;

    /**
     * 来源
     */
    private Byte sourceType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Byte getLevel() {
        return level;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }

    public Timestamp getSysIsolateStartTime() {
        return sysIsolateStartTime;
    }

    /**
     * Stores the given Timestamp reference as is, so later changes to that mutable object show
     * through getSysIsolateStartTime.
     */
    public void setSysIsolateStartTime(Timestamp sysIsolateStartTime) {
        this.sysIsolateStartTime = sysIsolateStartTime;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }
}
