/*
 * Holds one person record as plain strings, similar in shape to the member record but with a state
 * field and without the part-time job fields. Every accessor stores or returns the field as is,
 * and toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.wanyang;

import com.taltevo.util.StringHelper;

public class WanYangUser {
    String IS_DELETED;
    String IS_ENABLE;
    String ehrDeptId;
    String ehrPersonID;
    String lastUpdateTime;
    String personMainPostID;
    String personName;
    /**
     * Distinct from personMainPostID; the two fields can hold different values.
     */
    String personPostID;
    String phoneNo;
    /**
     * Free-text status kept beside the IS_ENABLE and IS_DELETED strings; none of the three is
     * checked against the others here.
     */
    String state;

    public String getPersonPostID() {
        return personPostID;
    }

    public void setPersonPostID(String personPostID) {
        this.personPostID = personPostID;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonMainPostID() {
        return personMainPostID;
    }

    /**
     * The parameter is named personPostID, but the value goes into personMainPostID; the
     * personPostID field is set only through setPersonPostID.
     */
    public void setPersonMainPostID(String personPostID) {
        this.personMainPostID = personPostID;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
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

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    public String getIS_ENABLE() {
        return IS_ENABLE;
    }

    public void setIS_ENABLE(String IS_ENABLE) {
        this.IS_ENABLE = IS_ENABLE;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
