/*
 * Extends RestResponseBase with a list of RegionDTO entries that can be set; the getter returns
 * the stored list itself.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListRegionRestResponse extends RestResponseBase {

    private List<RegionDTO> response;

    public List<RegionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionDTO> response) {
        this.response = response;
    }
}
