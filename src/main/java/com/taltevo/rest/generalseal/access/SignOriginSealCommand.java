/*
 * Carries a request to sign one or more origin seals, listed by id in originSealIds, together with
 * a push URL, the seal name and seal company name and a SignContractReq.Signer. toString delegates
 * to JsonHelper.toJson.
 */
package com.taltevo.rest.generalseal.access;

import com.taltevo.rest.generalseal.access.bestsign.SignContractReq;
import com.taltevo.tachikoma.commons.util.json.JsonHelper;

import java.util.List;

public class SignOriginSealCommand {

    /**
     * The setter stores the given list reference with no copy or null check, so changes made
     * through either reference are seen by the other.
     */
    private List<String> originSealIds;

    private String pushUrl;

    private String sealName;

    private String sealCompanyName;

    private SignContractReq.Signer signer;

    public List<String> getOriginSealIds() {
        return originSealIds;
    }

    public void setOriginSealIds(List<String> originSealIds) {
        this.originSealIds = originSealIds;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public SignContractReq.Signer getSigner() {
        return signer;
    }

    public void setSigner(SignContractReq.Signer signer) {
        this.signer = signer;
    }

    public String getSealCompanyName() {
        return sealCompanyName;
    }

    public void setSealCompanyName(String sealCompanyName) {
        this.sealCompanyName = sealCompanyName;
    }

    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
