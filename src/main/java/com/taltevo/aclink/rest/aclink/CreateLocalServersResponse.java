/*
 * Response wrapper that carries a single AclinkServerDTO for a local-server creation call, with no
 * other fields.
 */
package com.taltevo.aclink.rest.aclink;

public class CreateLocalServersResponse {
    private AclinkServerDTO aclinkServerDto;

    public AclinkServerDTO getAclinkServerDto() {
        return aclinkServerDto;
    }

    public void setAclinkServerDto(AclinkServerDTO aclinkServerDto) {
        this.aclinkServerDto = aclinkServerDto;
    }
}
