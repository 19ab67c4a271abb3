/*
 * Types the reply as ListBannersRestResponse so onBackgroundResult can cast it and hand its DTOs
 * to StandardBannerCache once the base handling is done.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.rest.launchpadbase.ListBannersRestResponse;

/** Fetches the banners of a launchpad item group and caches them under the api key. */
public class ListBannersRequest extends RestRequestBase {

    public ListBannersRequest(Context context, ListBannersCommand command) {
        super(context, command);
        setApi("/launchpadbase/listBanners");
        setResponseClazz(ListBannersRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListBannersRestResponse response = (ListBannersRestResponse) getRestResponse();
        // Without an inner response the cache is left untouched; an inner response is passed on
        // even if its DTO list is null or empty.
        if (response.getResponse() != null) {
            StandardBannerCache.update(getContext(), getApiKey(), response.getResponse().getDtos());
        }
    }
}
