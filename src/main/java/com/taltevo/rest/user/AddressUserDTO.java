package com.taltevo.rest.user;

import java.util.List;

/**
 * One address of the user: a family or an organization (company), with its sites.
 */
public class AddressUserDTO {
    private Long id;
    private String name;
    private String aliasName;
    private Byte status;
    private Byte type;
    private List<AddressSiteDTO> addressSiteDtos;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getType() {
        return type;
    }

    public List<AddressSiteDTO> getAddressSiteDtos() {
        return addressSiteDtos;
    }
}
