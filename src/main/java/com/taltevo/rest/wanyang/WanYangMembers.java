/*
 * Holds one person's membership record as plain strings: department, main and other post IDs, a
 * part-time job code and ID, name, phone and status flags. Accessors only move references in and
 * out, and toString passes the whole object to StringHelper.toJsonString. Fields are
 * package-private, so other classes in this package can read or write them directly.
 */
package com.taltevo.rest.wanyang;

import com.taltevo.util.StringHelper;

public class WanYangMembers {
    String IS_DELETED;
    String IS_ENABLE;
    String ehrDeptId;
    String ehrPersonID;
    /**
     * Kept as text with no format enforced, so any comparison on it is a string comparison unless
     * the caller parses it first.
     */
    String lastUpdateTime;
    String personMainPostID;
    String personName;
    /**
     * The part-time job code and ID are independent fields; setting one never updates the other or
     * personPostID.
     */
    String personPartTimeJobCode;
    String personPartTimeJobId;
    String personPostID;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Declared apart from the other fields but is an ordinary package-private field with its own
     * accessors below, left null until setPhoneNo runs.
     */
    String phoneNo;
    
    
    public String getPersonPartTimeJobCode() {
		return personPartTimeJobCode;
	}

	public void setPersonPartTimeJobCode(String personPartTimeJobCode) {
		this.personPartTimeJobCode = personPartTimeJobCode;
	}

	public String getPersonPostID() {
		return personPostID;
	}

	public void setPersonPostID(String personPostID) {
		this.personPostID = personPostID;
	}

	public String getEhrPersonID() {
        return ehrPersonID;
    }

    public void setEhrPersonID(String ehrPersonID) {
        this.ehrPersonID = ehrPersonID;
    }

    public String getEhrDeptId() {
        return ehrDeptId;
    }

    public void setEhrDeptId(String ehrDeptId) {
        this.ehrDeptId = ehrDeptId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getIS_ENABLE() {
        return IS_ENABLE;
    }

    public void setIS_ENABLE(String IS_ENABLE) {
        this.IS_ENABLE = IS_ENABLE;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    public String getPersonMainPostID() {
        return personMainPostID;
    }

    public void setPersonMainPostID(String personMainPostID) {
        this.personMainPostID = personMainPostID;
    }

    public String getPersonPartTimeJobId() {
        return personPartTimeJobId;
    }

    public void setPersonPartTimeJobId(String personPartTimeJobId) {
        this.personPartTimeJobId = personPartTimeJobId;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
