/*
 * Request to turn one charging item on or off within a project. Unlike the other open API commands
 * here, it extends OwnerIdentityBaseCommand and declares its own communityId. That id must be
 * non-empty, along with the CHARGING_ITEM-signed item code.
 */
package com.taltevo.propertymgr.rest.openapi.chargingItem;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Range;

@ApiModel
public class SwitchChargingItemOpenCommand extends OwnerIdentityBaseCommand {

    @OpenApiEncryptField(sign = EncryptFieldSign.CHARGING_ITEM)
    @NotEmpty
    @ApiModelProperty(value = "收费项目编码", required = true)
    private String uniqueCode;

    /**
     * Project id sent as a String and required. It carries no OpenApiEncryptField sign, unlike the
     * item code.
     */
    @NotEmpty
    @ApiModelProperty(value = "项目id", required = true)
    private String communityId;

    @NotNull
    @ApiModelProperty(value = "开启/关闭开关", required = true)
    @Range(min=0, max=1)
    private Byte selectedFlag;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
