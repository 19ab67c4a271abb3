/*
 * Transfer object for one door access entry: identity, names, duration and count limits, and Byte
 * switches for amount and duration. The group, group-id and hardware-id responses in this package
 * return lists of it. Every field is a nullable wrapper and the class applies no logic.
 */
package com.taltevo.rest.aclink;

public class DoorAccessDTO {
    private Long id;
    private String name;
    private String displayName;
    private Integer maxDuration;
    private Integer maxCount;
    /**
     * The field, getter and setter all share this spelling, and the JavaBean property name comes
     * from the getter, so renaming any one of them changes the property name that bean tools see.
     */
    private Integer defualtInvalidDuration;
    /**
     * Byte flags rather than boolean, like enableDuration; this class does not define their codes.
     */
    private Byte enableAmount;
    private Byte enableDuration;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public Integer getDefualtInvalidDuration() {
        return defualtInvalidDuration;
    }

    public void setDefualtInvalidDuration(Integer defualtInvalidDuration) {
        this.defualtInvalidDuration = defualtInvalidDuration;
    }

    public Byte getEnableAmount() {
        return enableAmount;
    }

    public void setEnableAmount(Byte enableAmount) {
        this.enableAmount = enableAmount;
    }

    public Byte getEnableDuration() {
        return enableDuration;
    }

    public void setEnableDuration(Byte enableDuration) {
        this.enableDuration = enableDuration;
    }
}
