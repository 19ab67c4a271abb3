/*
 * One page of AesUserKeyDTO entries plus nextPageAnchor for anchor-based paging.
 * ListAdminAesUserKeyRestResponse and ListFacialRecognitionKeyByUserRestResponse both carry this
 * type as their payload.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListAesUserKeyByUserResponse {
    private List<AesUserKeyDTO> aesUserKeys;
    private Long nextPageAnchor;

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public void setAesUserKeys(List<AesUserKeyDTO> aesUserKeys) {
        this.aesUserKeys = aesUserKeys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
