/*
 * Read-only bean exposing an address id; it has no setter.
 */
package com.taltevo.rest.address;

public class ApartmentDTO {
    private Long addressId;

    public Long getAddressId() {
        return addressId;
    }
}
