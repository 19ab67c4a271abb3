package com.taltevo.rest.aclink;

/** A message that the server builds for a door's lock and the phone hands on over Bluetooth: body is Base64. */
public class DoorMessage {
    private Long doorId;
    private String body;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
