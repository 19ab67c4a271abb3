package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * response is 1 when the user has a WeChat account bound, else 0.
 */
public class CheckUserWechatBindingStatusRestResponse extends RestResponseBase {

    private Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
