/*
 * Response carrying a list of ManageDepartmentDTO entries, with toString producing JSON via
 * StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListManageDepartmentResponse {
	private List<ManageDepartmentDTO> departmentList;

	public List<ManageDepartmentDTO> getDepartmentList() {
		return departmentList;
	}

	/**
	 * Stores the list reference as given, so later changes to that list show through the getter.
	 */
	public void setDepartmentList(List<ManageDepartmentDTO> departmentList) {
		this.departmentList = departmentList;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
