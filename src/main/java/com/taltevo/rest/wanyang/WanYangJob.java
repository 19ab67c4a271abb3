/*
 * Carries one job or post record as plain strings, with get/set pairs and a toString that hands
 * the object to StringHelper.toJsonString. Nothing is parsed or validated: timestamps, flags and
 * IDs stay as text, so callers compare and convert them themselves.
 */
package com.taltevo.rest.wanyang;

import com.taltevo.util.StringHelper;

public class WanYangJob {
    String IS_DELETED;
    String IS_ENABLE;
    /**
     * Spelled ehrDepId here, while the department and member classes use ehrDeptId, so mapping
     * code must call getEhrDepId on this class.
     */
    String ehrDepId;
    String lastUpdateTime;
    String postCode;
    String postID;
    String postName;
    String standardPostId;
    /**
     * A single string, not a nested list as in the department tree; linking a post to its parent
     * is left to the caller.
     */
    String superPost;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getEhrDepId() {
        return ehrDepId;
    }

    public void setEhrDepId(String ehrDepId) {
        this.ehrDepId = ehrDepId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostID() {
        return postID;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getSuperPost() {
        return superPost;
    }

    public void setSuperPost(String superPost) {
        this.superPost = superPost;
    }

    public String getStandardPostId() {
        return standardPostId;
    }

    public void setStandardPostId(String standardPostId) {
        this.standardPostId = standardPostId;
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

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
