/*
 * Wraps a list of FamilyMemberDTO relations from the doorAccess package as a response, printed as
 * JSON by toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.aclink.rest.doorAccess.FamilyMemberDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFamilyMemberRelationsResponse {

	/**
	 * Package-access field; setRelations stores the caller's list reference as given.
	 */
	List<FamilyMemberDTO> relations;
	
	public ListFamilyMemberRelationsResponse() {
	}

	public List<FamilyMemberDTO> getRelations() {
		return relations;
	}

	public void setRelations(List<FamilyMemberDTO> relations) {
		this.relations = relations;
	}	
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
