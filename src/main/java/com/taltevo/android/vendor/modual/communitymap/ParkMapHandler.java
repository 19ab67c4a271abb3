/*
 * Builds the community map's shop-detail request, sets this handler as its callback and hands it
 * to call(). The RestCallback methods forward to onComplete, onError and the abstract
 * onStateChanged, which a subclass supplies. Completion is always reported as handled, while the
 * error result is whatever onError returns.
 */
package com.taltevo.android.vendor.modual.communitymap;

import android.app.Activity;

import com.taltevo.android.vendor.modual.communitymap.rest.GetCommunityMapShopDetailByIdRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdCommand;

/** Builds the community map's requests and registers itself as their callback. */
public abstract class ParkMapHandler extends RequestHandler implements RestCallback {

    public ParkMapHandler(Activity context) {
        super(context);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        // Always true, whatever onComplete does.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // The error result comes from onError.
        return onError(request, errCode, errDesc);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    /**
     * namespaceId is a primitive int. ownerType and ownerId are boxed and passed as given, so they
     * may be null. shopId becomes the command's id.
     */
    public void getCommunityMapShopDetailById(int namespaceId, Byte ownerType, Long ownerId, long shopId) {
        GetCommunityMapShopDetailByIdCommand cmd = new GetCommunityMapShopDetailByIdCommand();
        cmd.setNamespaceId(namespaceId);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setId(shopId);
        GetCommunityMapShopDetailByIdRequest request = new GetCommunityMapShopDetailByIdRequest(context, cmd);
        request.setRestCallback(this);
        call(request.call());
    }
}
