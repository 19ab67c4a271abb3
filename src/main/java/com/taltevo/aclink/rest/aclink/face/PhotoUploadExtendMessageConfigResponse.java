/*
 * A response holding a single Byte extendMessage, which stays null until set because the field is
 * boxed; toString yields JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink.face;

import com.taltevo.util.StringHelper;

public class PhotoUploadExtendMessageConfigResponse {

    private Byte extendMessage;

    public Byte getExtendMessage() {
        return extendMessage;
    }

    public void setExtendMessage(Byte extendMessage) {
        this.extendMessage = extendMessage;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }


}
