/*
 * The payload is a bare List of AddressUserDTO rather than a wrapper object, exposed through a
 * getter only.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListUserAddressesRestResponse extends RestResponseBase {
    private List<AddressUserDTO> response;

    public List<AddressUserDTO> getResponse() {
        return response;
    }
}
