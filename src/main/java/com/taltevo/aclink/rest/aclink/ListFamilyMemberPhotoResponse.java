/*
 * Wraps a list of ListFamilyMemberPhotoDTO entries as a response, with toString producing JSON
 * through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFamilyMemberPhotoResponse {

	/**
	 * Package-access field, readable in this package without the getter.
	 */
	List<ListFamilyMemberPhotoDTO> members;
	
	public ListFamilyMemberPhotoResponse() {
	}

	public List<ListFamilyMemberPhotoDTO> getMembers() {
		return members;
	}

	public void setMembers(List<ListFamilyMemberPhotoDTO> members) {
		this.members = members;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
