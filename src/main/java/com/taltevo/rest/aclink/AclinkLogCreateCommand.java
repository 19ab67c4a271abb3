/*
 * Request data that sends a batch of AclinkLogItem records together in one list.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class AclinkLogCreateCommand {
    private List<AclinkLogItem> items;

    public List<AclinkLogItem> getItems() {
        return items;
    }

    public void setItems(List<AclinkLogItem> items) {
        this.items = items;
    }
}
