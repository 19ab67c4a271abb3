/*
 * Response wrapper holding a list of UserAuthOrgsAndCustomersDTO entries, rendered through
 * JsonHelper.toJson in toString.
 */
package com.taltevo.aclink.rest.visitorsys;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

import java.util.List;

public class ListUserOrganizationsAndCustomersResponse {

    /**
     * The field is public as well as exposed through the getter and setter, so callers can assign
     * it directly without going through setCustomers.
     */
    public List<UserAuthOrgsAndCustomersDTO> customers;

    public ListUserOrganizationsAndCustomersResponse() {

    }

    public List<UserAuthOrgsAndCustomersDTO> getCustomers() {
        return customers;
    }

    public void setCustomers(List<UserAuthOrgsAndCustomersDTO> customers) {
        this.customers = customers;
    }

    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
