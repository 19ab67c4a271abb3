/*
 * Holds one locate result as plain fields, filled one setter at a time and read back through
 * getters for the locate type, coordinates and address. Nothing here checks or converts a value,
 * so each field holds what its setter was last given, or the Java default if it was never set.
 */
package com.taltevo.android.sdk.map;

import java.util.ArrayList;

/**
 * One result of a locate, as LocationService hands it on: the type (61 GPS, 161 network and 66 offline are fixes,
 * the others failures), the coordinates and, for a network fix, the address.
 */
public class LocationMsg {

    /**
     * The other fields mean something only when this is a fix type; after a failure, latitude and
     * longitude stay 0.0 unless a setter filled them.
     */
    private int locateType;
    /**
     * Kept as the string it was given; nothing here parses it.
     */
    private String locateTime;
    private double latitude;
    private double longitude;
    private float radius;
    /**
     * setPoiList stores the caller's list itself, so later changes to that list show up here.
     */
    private ArrayList<LocationPoi> poiList;
    private String address;
    private String country;
    private String countryCode;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String describe;

    public int getLocateType() {
        return locateType;
    }

    public void setLocateType(int locateType) {
        this.locateType = locateType;
    }

    public void setLocateTime(String locateTime) {
        this.locateTime = locateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setPoiList(ArrayList<LocationPoi> poiList) {
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
