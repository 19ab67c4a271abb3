/*
 * Holds the detail of one origin seal as flat fields: ids, title, send, deadline and finish times
 * as boxed Longs, a status string and a single OriginSealSigner. toString delegates to
 * JsonHelper.toJson.
 */
package com.taltevo.rest.generalseal.access;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class GetOriginSealDetailResponse {

    private String originSealId;

    private String templateId;

    /**
     * Boxed Long, so a time that was never set stays null rather than zero.
     */
    private Long finishTime;

    private String originSealName;

    private Long signDeadline;

    private Long sendTime;

    /**
     * Status is a free string with no link in this class to SignRecordStatus or SignerStatus, so
     * any value is accepted.
     */
    private String status;

    /**
     * Holds one signer only, unlike ContractOverviewRes, which keeps a list of OriginSealSigner.
     */
    private OriginSealSigner originSealSigner;


    public String getOriginSealId() {
        return originSealId;
    }

    public void setOriginSealId(String originSealId) {
        this.originSealId = originSealId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public String getOriginSealName() {
        return originSealName;
    }

    public void setOriginSealName(String originSealName) {
        this.originSealName = originSealName;
    }

    public Long getSignDeadline() {
        return signDeadline;
    }

    public void setSignDeadline(Long signDeadline) {
        this.signDeadline = signDeadline;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OriginSealSigner getOriginSealSigner() {
        return originSealSigner;
    }

    public void setOriginSealSigner(OriginSealSigner originSealSigner) {
        this.originSealSigner = originSealSigner;
    }

    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
