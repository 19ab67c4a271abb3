/*
 * Base request for open-API asset commands. It adds a project id and a third-party system code to
 * the owner identity fields it inherits, and Bean Validation rejects either one when it is null or
 * empty.
 */
package com.taltevo.propertymgr.rest.openapi;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

public class AssetOpenApiBaseCommand extends OwnerIdentityBaseCommand {

    @ApiModelProperty(value = "项目id", required = true)
    @NotEmpty
    private String communityId;

    @ApiModelProperty(value = "第三方系统代码")
    @NotEmpty
    private String srcSystem;


    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getSrcSystem() {
        return srcSystem;
    }

    public void setSrcSystem(String srcSystem) {
        this.srcSystem = srcSystem;
    }
}
