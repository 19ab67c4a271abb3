/*
 * Holds a list of BannerDTO items that can be set; the getter returns the stored list itself.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.banner.BannerDTO;

import java.util.List;

public class ListBannersResponse {

    private List<BannerDTO> dtos;

    public List<BannerDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<BannerDTO> dtos) {
        this.dtos = dtos;
    }
}
