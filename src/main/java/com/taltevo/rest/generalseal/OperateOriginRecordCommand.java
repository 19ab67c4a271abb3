/*
 * Carries a request to act on the sign record named by signRecordId, with an automatic flag and
 * the seal name and seal company name. toString delegates to JsonHelper.toJson.
 */
package com.taltevo.rest.generalseal;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

import java.io.Serializable;

public class OperateOriginRecordCommand implements Serializable {

    private static final long serialVersionUID = 8766078170852360463L;

    private Long signRecordId;

    /**
     * Primitive boolean, so it defaults to false when never set and cannot be null, unlike the
     * boxed signRecordId.
     */
    private boolean autoFlag;
    
    private String sealName;
    
    private String sealCompanyName;

    public Long getSignRecordId() {
        return signRecordId;
    }

    public void setSignRecordId(Long signRecordId) {
        this.signRecordId = signRecordId;
    }

    public boolean isAutoFlag() {
        return autoFlag;
    }

    public void setAutoFlag(boolean autoFlag) {
        this.autoFlag = autoFlag;
    }

	public String getSealName() {
		return sealName;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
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
