/*
 * A mutable bean that describes one shop on a community map: its id, avatar URL, name, contact
 * phone, the building and apartment it is in, its type, its business hours and a description.
 * Every field is a nullable reference with a plain getter and setter.
 * GetCommunityMapShopDetailByIdRestResponse carries it as its payload.
 */
package com.taltevo.rest.community_map;

public class CommunityMapShopDetailDTO {

    private Long id;

    private String shopAvatarUrl;

    private String shopName;

    private String contactPhone;

    /**
     * The building and apartment are given by name as free text, not by id.
     */
    private String buildingName;

    private String apartmentName;

    private String shopType;

    /**
     * Business hours are stored as an unparsed string, so this class checks no format.
     */
    private String businessHours;

    private String description;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShopAvatarUrl() {
        return shopAvatarUrl;
    }

    public void setShopAvatarUrl(String shopAvatarUrl) {
        this.shopAvatarUrl = shopAvatarUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
