/*
 * A mutable listing of building space for rent. It holds the id, the community it belongs to, a
 * subject line, an area and an amount as BigDecimal, and a byte status.
 */
package com.taltevo.rest.techpark.expansion;

import java.math.BigDecimal;

public class BuildingForRentDTO {

    private Long id;

    private Long communityId;

    private String subject;

    /**
     * BigDecimal keeps the area and the amount exact, so a value such as 120.50 does not pick up
     * the rounding error a double would add. Nothing here fixes the units or the scale.
     */
    private BigDecimal rentArea;

    private BigDecimal rentAmount;

    /**
     * A nullable Byte status; no enum for its values is declared in this class.
     */
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public BigDecimal getRentArea() {
        return rentArea;
    }

    public void setRentArea(BigDecimal rentArea) {
        this.rentArea = rentArea;
    }

    public BigDecimal getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(BigDecimal rentAmount) {
        this.rentAmount = rentAmount;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
