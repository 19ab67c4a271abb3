/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the address of a fix, taken
 * from Android's android.location.Address. See LocationClient.
 */
package com.baidu.location;

public class Address {

    public final String country;
    public final String countryCode;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String streetNumber;

    Address(android.location.Address address) {
        country = address.getCountryName();
        countryCode = address.getCountryCode();
        province = address.getAdminArea();
        city = address.getLocality();
        cityCode = address.getPostalCode();
        district = address.getSubLocality();
        street = address.getThoroughfare();
        streetNumber = address.getSubThoroughfare();
    }
}
