package com.taltevo.propertymgr.rest.openapi.billItem;

import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 *
 * <ul>
 *     <li>apartmentName: 房屋名称</li>
 *     <li>uniqueCode: 房屋唯一编码</li>
 * </ul>
 */
@ApiModel("房间信息")
public class ApartmentDTO {

    /**
     * Only uniqueCode carries the APARTMENT sign: the name is plain text. required = true only
     * shapes the Swagger docs; no validation annotation enforces it, so null passes.
     */
    @ApiModelProperty(value = "房间名称",required = true)
    private String apartmentName;

    @OpenApiEncryptField(sign = EncryptFieldSign.APARTMENT)
    @ApiModelProperty(value = "房间唯一编码",required = true)
    private String uniqueCode;

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
