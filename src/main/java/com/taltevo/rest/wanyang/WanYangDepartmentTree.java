/*
 * Holds one department record as plain strings and nests child records of the same type in a list,
 * so a whole hierarchy can be built or read as one object graph. Fields are package-private, so
 * code in this package can bypass the accessors.
 */
package com.taltevo.rest.wanyang;

import com.taltevo.util.StringHelper;

import java.util.List;

public class WanYangDepartmentTree {
    String IS_DELETED;
    String IS_ENABLE;
    String depName;
    String ehrDeptId;
    String ehrSuperDeptId;
    String lastUpdateTime;

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Child nodes; left null until setTrees is called, so callers walking the tree must handle a
     * null list as well as an empty one.
     */
    List<WanYangDepartmentTree> trees;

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

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getEhrDeptId() {
        return ehrDeptId;
    }

    public void setEhrDeptId(String ehrDeptId) {
        this.ehrDeptId = ehrDeptId;
    }

    public String getEhrSuperDeptId() {
        return ehrSuperDeptId;
    }

    public void setEhrSuperDeptId(String ehrSuperDeptId) {
        this.ehrSuperDeptId = ehrSuperDeptId;
    }

    public List<WanYangDepartmentTree> getTrees() {
        return trees;
    }

    public void setTrees(List<WanYangDepartmentTree> trees) {
        this.trees = trees;
    }

    /**
     * Delegates the text form to StringHelper.toJsonString on the whole object.
     */
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
