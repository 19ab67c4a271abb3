/*
 * Holds the filters and paging values of a workbench sign-record query as a plain mutable bean
 * that callers fill through setters and read through getters. The sign-time bounds can arrive
 * either as two separate strings or as one range list, and the getters decide which source wins.
 */
package com.taltevo.rest.service_custom_protocol;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 查询工作台签署记录的command对象
 */
public class ListProtocolSignRecordWorkBenchCommand {

    private Integer pageNumber;//当前页数
    private String signTimeStart;//查询起开始时间
    private String signTimeEnd;//查询起结束时间
    /**
     * When non-null, this list takes priority over signTimeStart and signTimeEnd: index 0 is read
     * as the start and index 1 as the end.
     */
    private List<String> signTimeRange;//查询时间范围
    private Integer pageSize;//每页显示页面数
    private String signScene;//签署场景
    private Long protocolBaseId;//协议基础Id
    private String phone;//手机号搜索字段
    private Integer namespaceId;//域空间id
    private Long organizationId;//项目空间id
    private Long appId;//appId

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Returns the range's first element whenever signTimeRange is set, even if signTimeStart was
     * also set; for example, range ["a","b"] with signTimeStart "c" yields "a". An empty range
     * list makes get(0) throw IndexOutOfBoundsException.
     */
    public String getSignTimeStart() {
        if(signTimeRange != null){
            return signTimeRange.get(0);
        }
        return signTimeStart;
    }

    /**
     * Mirrors getSignTimeStart using index 1, so a one-element range still yields a start but
     * throws IndexOutOfBoundsException here. With no range, the separately set signTimeEnd is
     * returned, which may be null.
     */
    public String getSignTimeEnd() {
        if(signTimeRange != null){
            return signTimeRange.get(1);
        }
        return signTimeEnd;
    }

    public void setSignTimeEnd(String signTimeEnd) {
        this.signTimeEnd = signTimeEnd;
    }

    public void setSignTimeStart(String signTimeStart) {
        this.signTimeStart = signTimeStart;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change what the two time
     * getters return.
     */
    public List<String> getSignTimeRange() {
        return signTimeRange;
    }

    public void setSignTimeRange(List<String> signTimeRange) {
        this.signTimeRange = signTimeRange;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getSignScene() {
        return signScene;
    }

    public void setSignScene(String signScene) {
        this.signScene = signScene;
    }

    public Long getProtocolBaseId() {
        return protocolBaseId;
    }

    public void setProtocolBaseId(Long protocolBaseId) {
        this.protocolBaseId = protocolBaseId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
