/*
 * Request naming the one door id whose messages are queried.
 */
package com.taltevo.rest.aclink;

public class QueryDoorMessageCommand {
    private Long doorId;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
}
